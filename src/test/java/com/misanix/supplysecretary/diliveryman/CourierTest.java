package com.misanix.supplysecretary.diliveryman;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    ManagePersonActivity manage;

    /** Home, Mine tab, the courier entry: the courier screen, loaded. */
    void openCouriers() throws Exception {
        HomeActivity home = login().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(3); // Robolectric shadows the tab views: "tap" 我的
        settle();
        home.findViewById(R.id.rl_guanli).performClick();
        manage = Robolectric.buildActivity(ManagePersonActivity.class, started(home)).setup().get();
        settle();
    }

    static Intent started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The rows of pager page i (0 enabled, 1 disabled): row j at adapter position j + 1, after the refresh header. */
    List<View> rows(int page) {
        ViewPager vp = manage.findViewById(R.id.vp_manager_person);
        RecyclerView list = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rc_manager_person);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.item_person_tv_name) != null) {
                rows.add(h.itemView);
            }
        }
        return rows;
    }

    List<String> names(int page) {
        List<String> out = new ArrayList<>();
        for (View row : rows(page)) {
            out.add(text(row, R.id.item_person_tv_name));
        }
        return out;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static JsonObject courier(String id) {
        return Data.byId(server().list("couriers"), id);
    }

    /** Taps the confirm button of the dialog shown (dialog_close_payword). */
    static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
    }

    /** Fills the add/edit form; area = index in the area picker, or -1 to leave it. */
    static void fill(AddPersonActivity a, String name, String phone, String account, String pass, int area) throws Exception {
        ((EditText) a.findViewById(R.id.add_person_et_name)).setText(name);
        ((EditText) a.findViewById(R.id.add_person_et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.add_person_et_account)).setText(account);
        ((EditText) a.findViewById(R.id.add_person_et_pass)).setText(pass);
        if (area >= 0) {
            a.findViewById(R.id.add_person_et_send_address).performClick();
            settle();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(picker).clickOnItem(area);
        }
    }

    AddPersonActivity openAdd() throws Exception {
        openCouriers();
        manage.findViewById(R.id.tv_bar_right).performClick();
        return Robolectric.buildActivity(AddPersonActivity.class, shadowOf(manage).peekNextStartedActivity()).setup().get();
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
        String pass = Data.str(courier("K1"), "passwordMd5");
        rows(0).get(0).findViewById(R.id.item_person_tv_use).performClick();
        confirm();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Data.bool(courier("K1"), "enabled"));
        assertEquals(pass, Data.str(courier("K1"), "passwordMd5"));
        assertEquals(Arrays.asList("林大伟"), names(0));
        ((ViewPager) manage.findViewById(R.id.vp_manager_person)).setCurrentItem(1);
        settle();
        assertEquals(Arrays.asList("马小军", "黄志明"), names(1));
        rows(1).get(1).findViewById(R.id.item_person_tv_use).performClick();
        settle();
        assertTrue(Data.bool(courier("K3"), "enabled"));
        assertEquals(Arrays.asList("马小军"), names(1));
    }

    @Test
    public void p3_deleteAfterConfirm() throws Exception {
        openCouriers();
        rows(0).get(1).findViewById(R.id.tv_delete_person).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(courier("K2"));
        assertEquals(Arrays.asList("马小军"), names(0));
    }

    @Test
    public void p4_addWithTheAreaPicker() throws Exception {
        AddPersonActivity add = openAdd();
        fill(add, "周小兵", "13655550009", "zxb09", "654321", 2);
        assertEquals("拱墅区", text(add.getWindow().getDecorView(), R.id.add_person_et_send_address));
        add.findViewById(R.id.add_person_cb_used).performClick();
        add.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        JsonObject k = Data.find(server().list("couriers"), "userName", "zxb09");
        assertEquals("周小兵", Data.str(k, "name"));
        assertTrue(Data.md5("654321").equalsIgnoreCase(Data.str(k, "passwordMd5")));
        assertEquals("3", Data.str(k, "areaIds"));
        assertTrue(Data.bool(k, "enabled"));
        assertEquals(103, shadowOf(add).getResultCode());
        shadowOf(manage).receiveResult(started(manage), 103, shadowOf(add).getResultIntent());
        settle();
        assertEquals(Arrays.asList("马小军", "林大伟", "周小兵"), names(0));
    }

    @Test
    public void p5_editKeepsTheUntouchedPassword() throws Exception {
        openCouriers();
        String pass = Data.str(courier("K1"), "passwordMd5");
        rows(0).get(0).findViewById(R.id.tv_modify_person).performClick();
        Intent edit = shadowOf(manage).peekNextStartedActivity();
        AddPersonActivity a = Robolectric.buildActivity(AddPersonActivity.class, edit).setup().get();
        EditText name = a.findViewById(R.id.add_person_et_name);
        assertEquals("马小军", name.getText().toString());
        name.setText("马军");
        a.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        assertEquals("马军", Data.str(courier("K1"), "name"));
        assertEquals(pass, Data.str(courier("K1"), "passwordMd5"));
        shadowOf(manage).receiveResult(started(manage), 102, shadowOf(a).getResultIntent());
        settle();
        assertEquals(Arrays.asList("马军", "林大伟"), names(0));
    }

    @Test
    public void addNeedsEveryFieldAndAFreeAccount() throws Exception {
        AddPersonActivity add = openAdd();
        add.findViewById(R.id.add_person_tv_sure).performClick();
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(server().last("Supplier/suser/add.ashx"));
        fill(add, "周小兵", "13655550009", "ldw02", "654321", 0);
        add.findViewById(R.id.add_person_tv_sure).performClick();
        settle();
        assertEquals("登录账号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(4, server().list("couriers").size());
    }
}
