/*
 * Drives the courier screens reached from the Mine tab: the two tabs of enabled and disabled
 * couriers, switching a courier's state, deleting one, adding and editing through
 * AddPersonActivity, and paging. Each action goes through the UI and is then checked against the
 * served couriers list through Data and against the names the rows show. The manage field holds
 * the list screen that openCouriers opens and that rows, names and openAdd read, so openCouriers
 * must run first. Results from the add/edit screen are handed to manage by hand with
 * receiveResult, and the list is checked after settle.
 */
package com.misanix.supplysecretary.diliveryman;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs P1-P5: the couriers of Mine's courier entry. Data: couriers K1 马小军 and K2 林大伟 enabled, K3 黄志明 disabled.
 */
public class CourierTest extends StandInTest {
    /**
     * List screen read by the helpers; it stays null until openCouriers runs.
     */
    ManagePersonActivity manage;

    /** Home, Mine tab, the courier entry: the courier screen, loaded. */
    void openCouriers() throws Exception {
        manage = fromMine(R.id.rl_guanli, ManagePersonActivity.class);
    }

    /** The rows of pager page i (0 enabled, 1 disabled): row j at adapter position j + 1, after the refresh header. */
    List<View> rows(int page) {
        ViewPager vp = manage.findViewById(R.id.vp_manager_person);
        // Both tabs use the list id rc_manager_person, so page picks the tab and the same lookup
        // works for each.
        return laidOutRows(page(vp, page).getView().findViewById(R.id.rc_manager_person), R.id.item_person_tv_name);
    }

    List<String> names(int page) {
        List<String> out = new ArrayList<>();
        // Keeps the rows' screen order, so list equality checks order as well as membership.
        for (View row : rows(page)) {
            out.add(text(row, R.id.item_person_tv_name));
        }
        return out;
    }

    static JsonObject courier(String id) {
        // Reads the courier's current record from the served data; after a delete the lookup
        // yields null, which p3 asserts.
        return Data.byId(server().list("couriers"), id);
    }

    /** Taps the confirm button of the dialog shown (dialog_close_payword). */
    static void confirm() throws Exception {
        click(dialog(), R.id.tv_sure);
        settle();
    }

    /** Fills the add/edit form; area = index in the area picker, or -1 to leave it. */
    static void fill(AddPersonActivity a, String name, String phone, String account, String pass, int area) throws Exception {
        type(a, R.id.add_person_et_name, name);
        type(a, R.id.add_person_et_phone, phone);
        type(a, R.id.add_person_et_account, account);
        type(a, R.id.add_person_et_pass, pass);
        // With area -1 the picker is never opened; otherwise the address field opens it and item
        // area is tapped, so index 2 picks the third entry.
        if (area >= 0) {
            a.findViewById(R.id.add_person_et_send_address).performClick();
            settle();
            shadowOf(alert()).clickOnItem(area);
        }
    }

    AddPersonActivity openAdd() throws Exception {
        openCouriers();
        manage.findViewById(R.id.tv_bar_right).performClick();
        // peekNextStartedActivity reads the started add intent without removing it from the
        // shadow's queue.
        return open(AddPersonActivity.class, shadowOf(manage).peekNextStartedActivity());
    }

    @Test
    public void p1_enabledAndDisabledCouriers() throws Exception {
        openCouriers();
        assertEquals(Arrays.asList("马小军", "林大伟"), names(0));
        assertEquals("状态：启用", text(rows(0).get(0), R.id.item_person_tv_state));
        assertEquals(Arrays.asList("黄志明"), names(1));
        assertEquals("启用", text(rows(1).get(0), R.id.item_person_tv_use));
    }

    @Test
    public void p2_disableAfterConfirm_enableAtOnce() throws Exception {
        openCouriers();
        // The stored hash is kept before the toggle to prove that changing the state leaves the
        // password alone.
        String pass = Data.str(courier("K1"), "passwordMd5");
        rows(0).get(0).findViewById(R.id.item_person_tv_use).performClick();
        // Disabling needs the dialog's confirm; enabling further down takes effect with no dialog,
        // after settle alone.
        confirm();
        assertEquals("更新成功", toast());
        assertFalse(Data.bool(courier("K1"), "enabled"));
        assertEquals(pass, Data.str(courier("K1"), "passwordMd5"));
        assertEquals(Arrays.asList("林大伟"), names(0));
        ((ViewPager) manage.findViewById(R.id.vp_manager_person)).setCurrentItem(1);
        settle();
        // The newly disabled courier comes first on tab 1, so the enable button used next is on
        // row 1.
        assertEquals(Arrays.asList("马小军", "黄志明"), names(1));
        rows(1).get(1).findViewById(R.id.item_person_tv_use).performClick();
        settle();
        assertTrue(Data.bool(courier("K3"), "enabled"));
        assertEquals(Arrays.asList("马小军"), names(1));
    }

    @Test
    public void p3_deleteAfterConfirm() throws Exception {
        openCouriers();
        // Row 1 of the enabled tab is K2, the record expected to be gone after the confirm.
        rows(0).get(1).findViewById(R.id.tv_delete_person).performClick();
        confirm();
        assertEquals("删除成功", toast());
        assertNull(courier("K2"));
        assertEquals(Arrays.asList("马小军"), names(0));
    }

    @Test
    public void p4_addWithTheAreaPicker() throws Exception {
        AddPersonActivity add = openAdd();
        // Area index 2 shows its picker entry in the address field and is saved as areaIds "3".
        fill(add, "周小兵", "13655550009", "zxb09", "654321", 2);
        assertEquals("拱墅区", text(add.getWindow().getDecorView(), R.id.add_person_et_send_address));
        add.findViewById(R.id.add_person_cb_used).performClick();
        add.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        JsonObject k = Data.find(server().list("couriers"), "userName", "zxb09");
        assertEquals("周小兵", Data.str(k, "name"));
        // The server keeps an MD5 of the password; the case-insensitive compare accepts either hex
        // case.
        assertTrue(Data.md5("654321").equalsIgnoreCase(Data.str(k, "passwordMd5")));
        assertEquals("3", Data.str(k, "areaIds"));
        assertTrue(Data.bool(k, "enabled"));
        assertEquals(103, shadowOf(add).getResultCode());
        // Robolectric does not deliver a finished activity's result by itself, so code 103 and the
        // add screen's intent are passed to manage, which must then list the new courier last.
        shadowOf(manage).receiveResult(started(manage, AddPersonActivity.class), 103, shadowOf(add).getResultIntent());
        settle();
        assertEquals(Arrays.asList("马小军", "林大伟", "周小兵"), names(0));
    }

    @Test
    public void p5_editKeepsTheUntouchedPassword() throws Exception {
        openCouriers();
        String pass = Data.str(courier("K1"), "passwordMd5");
        rows(0).get(0).findViewById(R.id.tv_modify_person).performClick();
        Intent edit = shadowOf(manage).peekNextStartedActivity();
        AddPersonActivity a = open(AddPersonActivity.class, edit);
        EditText name = a.findViewById(R.id.add_person_et_name);
        assertEquals("马小军", name.getText().toString());
        EditText password = a.findViewById(R.id.add_person_et_pass);
        // The field is prefilled with some stored value; typing it back unchanged must leave the
        // stored hash as it was.
        String shown = password.getText().toString();
        // An empty password fails the form check, so nothing is saved and the hash stays.
        password.setText("");
        a.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        assertEquals("请将信息填写完整", toast());
        assertEquals(pass, Data.str(courier("K1"), "passwordMd5"));
        password.setText(shown);
        name.setText("马军");
        a.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        assertEquals("马军", Data.str(courier("K1"), "name"));
        assertEquals(pass, Data.str(courier("K1"), "passwordMd5"));
        // An edit returns code 102, which makes the list show the new name in the courier's old
        // place.
        shadowOf(manage).receiveResult(started(manage, AddPersonActivity.class), 102, shadowOf(a).getResultIntent());
        settle();
        assertEquals(Arrays.asList("马军", "林大伟"), names(0));
    }

    @Test
    public void manyCouriersAreListedOncePageByPage() throws Exception {
        // Fourteen copies of K2 plus the enabled K1 and K2 make 16 enabled couriers; the first
        // load shows 15, so one is left for page 2.
        for (int i = 0; i < 14; i++) {
            JsonObject k = courier("K2").deepCopy();
            k.addProperty("id", "K" + (10 + i));
            k.addProperty("name", "配送员" + i);
            server().list("couriers").add(k);
        }
        openCouriers();
        assertEquals(15, names(0).size());
        ViewPager pager = manage.findViewById(R.id.vp_manager_person);
        XRecyclerView list = page(pager, 0).getView().findViewById(R.id.rc_manager_person);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);     // scrolled to its end: page 2
        settle();
        assertEquals(16, names(0).size());
        pager.setCurrentItem(1);
        settle();
        pager.setCurrentItem(0);
        settle();
        assertEquals(15, names(0).size());                              // reloaded from page 1
        manage.findViewById(R.id.tv_bar_right).performClick();
        // Returning from the add screen with 103 and an empty intent reloads the tab from page
        // one, so the count stays at 15 instead of growing.
        shadowOf(manage).receiveResult(started(manage, AddPersonActivity.class), 103, new Intent());
        settle();
        assertEquals(15, names(0).size());
    }

    @Test
    public void addNeedsEveryFieldAndAFreeAccount() throws Exception {
        AddPersonActivity add = openAdd();
        // With every field empty the form check stops at a toast, before any add.ashx request
        // reaches the server.
        add.findViewById(R.id.add_person_tv_sure).performClick();
        assertEquals("请将信息填写完整", toast());
        assertNull(server().last("Supplier/suser/add.ashx"));
        // Account ldw02 is already in use, so the server refuses the add; the screen stays open
        // and the served list keeps its four couriers.
        fill(add, "周小兵", "13655550009", "ldw02", "654321", 0);
        add.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        assertEquals("登录账号已存在", toast());
        assertFalse(add.isFinishing());
        assertEquals(4, server().list("couriers").size());
    }
}
