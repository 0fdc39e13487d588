/*
 * Tests the order list tabs, the actions their rows offer, and the count badges on the Orders
 * tabs. openTab sets the page field and the inherited list field, which rows(list), shown() and
 * the tests all read, so a test that changes tab reassigns both. completedBetween builds the
 * expected rows of the completed list from the data, and shown() reads rows off the screen in the
 * same string format, so the two compare directly as lists. Each action is followed by settle()
 * and then checked both on screen and in the stored orders, reminders and couriers.
 */
package com.misanix.supplysecretary.order;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.fragment.ReturantOrderFragment;
import com.misanix.supplysecretary.start.OrderTabFragment;
import com.misanix.supplysecretary.util.ConfirmDialog;
import com.misanix.supplysecretary.util.RemindDialog;
import com.misanix.supplysecretary.view.CachedEditText;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs O9-O13 and O16: the orders to receive, to pay, completed and cancelled, what can be done with
 * them, and the count badges of the Orders tabs.
 */
public class OrderListsTest extends OrderScreens {

    /**
     * The current tab's root view, set by openTab and reassigned when a test moves to another tab.
     */
    View page;

    /** Home, Orders tab, then tab index (1 待收货, 2 待付款, 3 已完成, 4 已取消). */
    void openTab(int index) throws Exception {
        openOrders();
        page = tab(index).getView();
        // list is declared in the inherited class; shown() and rows(list) read it.
        list = page.findViewById(R.id.rc_order_list);
    }

    /** Picks a date in the date range dialog's start (tv_start) or end (tv_end) picker. */
    static void pick(Dialog range, int which, LocalDate d) throws Exception {
        range.findViewById(which).performClick();
        // pickDate sets d in the picker that the click opened.
        pickDate(d);
    }

    @Test
    public void o9_toReceiveSortedAndCompletedByDates() throws Exception {
        openTab(1);
        // Shipped orders newest first, the order the list uses by default, with Status 20
        // requested.
        List<JsonObject> shipped = latestFirst(20, "shipTime");
        assertEquals("20", server().last("Supplier/GetRestaurantOrders.ashx").get("Status"));
        assertEquals(shipped.size(), rows(list).size());
        assertEquals(title(shipped.get(0)), text(rows(list).get(0), R.id.cb_goods));
        page.findViewById(R.id.tv_sort3).performClick(); // 商户, ascending
        settle();
        // Sorting by merchant sends SortField RealName.
        assertEquals("RealName", server().last("Supplier/GetRestaurantOrders.ashx").get("SortField"));

        page = tab(3).getView(); // 已完成: the last 7 days, one header per day
        list = page.findViewById(R.id.rc_order_list);
        LocalDate today = LocalDate.now();
        // shown() and completedBetween share one format, so this compares date headers and rows
        // together.
        assertEquals(completedBetween(today.minusDays(7), today), shown());

        page.findViewById(R.id.tv_search_date).performClick();
        Dialog range = dialog();
        pick(range, R.id.tv_start, today.minusDays(30));
        pick(range, R.id.tv_end, today.minusDays(20));
        range.findViewById(R.id.tv_sure).performClick();
        settle();
        List<String> expected = completedBetween(today.minusDays(30), today.minusDays(20));
        // The range must hold more than one order, so the comparison below is not trivially true
        // for a short list.
        assertTrue(expected.size() > 1);
        assertEquals(expected, shown());

        page.findViewById(R.id.tv_search_date).performClick(); // a range without orders empties the list
        range = dialog();
        pick(range, R.id.tv_start, today.minusDays(200));
        pick(range, R.id.tv_end, today.minusDays(190));
        range.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(0, rows(list).size());
        // The empty-state view is shown instead.
        assertEquals(View.VISIBLE, page.findViewById(R.id.nodata).getVisibility());
    }

    /** "date ￥dayTotal | name(count) ￥money" of the completed orders finished in [from, to], latest first. */
    static List<String> completedBetween(LocalDate from, LocalDate to) {
        List<String> out = new ArrayList<>();
        List<JsonObject> done = latestFirst(100, "finishTime");
        // day holds the date of the last header written; done is newest first, so orders of one
        // date are adjacent and only the first of them gets a header.
        String day = null;
        for (JsonObject o : done) {
            LocalDate d = Data.date(Data.str(o, "finishTime"));
            if (d.isBefore(from) || d.isAfter(to)) {
                continue;
            }
            String header = "";
            if (!d.toString().equals(day)) {
                day = d.toString();
                // The total adds up every completed order on that date; for example, orders of
                // 12.5 and 7.5 give the header day plus ￥ and Data.money(20.0).
                double total = 0;
                for (JsonObject other : done) {
                    if (day.equals(Data.date(Data.str(other, "finishTime")).toString())) {
                        total += money(other);
                    }
                }
                header = day + " ￥" + Data.money(total);
            }
            out.add(header + "|" + title(o) + " ￥" + money(o));
        }
        // At most 15 rows are expected; a range holding 20 orders compares only the first 15.
        return out.subList(0, Math.min(15, out.size()));
    }

    List<String> shown() {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // A row carries a header only when rl_title is visible; otherwise the header part is
            // empty, as in completedBetween.
            String header = row.findViewById(R.id.rl_title).getVisibility() == View.VISIBLE
                    ? text(row, R.id.tv_date) + " " + text(row, R.id.tv_all_money) : "";
            out.add(header + "|" + text(row, R.id.tv_name) + " " + text(row, R.id.tv_money));
        }
        return out;
    }

    @Test
    public void o10_changeADeliveredQuantity() throws Exception {
        openTab(1);
        JsonObject o = latestFirst(20, "shipTime").get(0);
        JsonObject line = o.getAsJsonArray("lines").get(0).getAsJsonObject();
        View row = expand(0);
        CachedEditText box = row.findViewById(R.id.et_goods_money);
        // The box starts with the line's realQuantity written as String.valueOf of a double, so a
        // quantity of 5 shows as "5.0".
        assertEquals(String.valueOf(Data.num(line, "realQuantity")), box.getText().toString());
        box.performClick();
        box.setText("3.456"); // two decimals at most
        assertEquals("3.45", box.getText().toString());
        box.setText("7");
        // The change is sent on IME_ACTION_DONE; the row's amount and total then follow the new
        // quantity through money(o).
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("修改成功！", toast());
        assertEquals(7, Data.num(line, "realQuantity"), 0);
        assertEquals("￥" + money(o), text(row, R.id.tv_money));
        assertEquals("合计：￥" + money(o), text(row, R.id.tv_total));

        box.performClick();
        box.setText("200000"); // too large: refused on the phone, nothing sent
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("你输入的数字过大", toast());
        // The stored quantity stays at 7.
        assertEquals(7, Data.num(line, "realQuantity"), 0);
    }

    @Test
    public void o11_confirmMoneyOfCheckedOrders() throws Exception {
        openTab(1);
        List<JsonObject> shipped = latestFirst(20, "shipTime");
        List<View> rows = rows(list);
        rows.get(0).findViewById(R.id.cb_goods).performClick();
        rows.get(1).findViewById(R.id.cb_goods).performClick();
        // Data.money rounds the sum of the two checked orders, and the footer must show it after
        // ￥.
        double sum = Data.money(money(shipped.get(0)) + money(shipped.get(1)));
        assertEquals("￥" + sum, text(page, R.id.tv_total));
        page.findViewById(R.id.tv_sure).performClick();
        RemindDialog dialog = (RemindDialog) dialog();
        dialog.ed_content.setText("现金已收");
        // Confirming must set state 100 and the typed remark on both orders, and both must drop
        // off the list.
        dialog.tv_confirm_ok.performClick();
        settle();
        assertEquals("确认收款成功！", toast());
        for (int i = 0; i < 2; i++) {
            JsonObject o = order(Data.str(shipped.get(i), "id"));
            assertEquals(100, (int) Data.num(o, "state"));
            assertEquals("现金已收", Data.str(o, "receiptRemark"));
        }
        assertEquals(shipped.size() - 2, rows(list).size());
    }

    @Test
    public void o12_remindARestaurantToPay() throws Exception {
        openTab(2);
        // Unpaid orders newest by receiveTime; the loop finds the first one whose payType is not
        // 20.
        List<JsonObject> unpaid = latestFirst(50, "receiveTime");
        int i = 0;
        while (Data.num(unpaid.get(i), "payType") == 20) { // cash on delivery: nothing to remind
            i++;
        }
        View row = expand(i);
        TextView remind = row.findViewById(R.id.tv_print);
        assertEquals("提醒付款", remind.getText().toString());
        remind.performClick();
        RemindDialog dialog = (RemindDialog) dialog();
        dialog.ed_content.setText("请尽快付款");
        dialog.tv_confirm_ok.performClick();
        settle();
        assertEquals("提醒成功！", toast());
        // Index 0 is read, so this reminder must be the first one stored.
        JsonObject r = server().list("reminds").get(0).getAsJsonObject();
        assertEquals(Data.str(unpaid.get(i), "id"), Data.str(r, "orderId"));
        // A payment reminder is stored with type 22 and the typed remark, and the order's state
        // stays at 50.
        assertEquals(22, (int) Data.num(r, "type"));
        assertEquals("请尽快付款", Data.str(r, "remark"));
        assertEquals(50, (int) Data.num(order(Data.str(unpaid.get(i), "id")), "state"));
    }

    @Test
    public void o13_callOrNavigateToTheRestaurant() throws Exception {
        openTab(1);
        // The restaurant of the first shipped order, looked up by its restaurantId.
        JsonObject rest = Data.byId(server().list("restaurants"),
                Data.str(latestFirst(20, "shipTime").get(0), "restaurantId"));
        View row = expand(0);
        row.findViewById(R.id.phone).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        // The phone button must start ACTION_CALL with a tel: URI built from the restaurant's
        // phone.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Data.str(rest, "phone"), call.getDataString());

        row.findViewById(R.id.tv_adress).performClick();
        Dialog maps = dialog();
        RadioGroup choice = maps.findViewById(R.id.rg_map);
        choice.getChildAt(1).performClick(); // 高德地图
        maps.findViewById(R.id.dialog_cancle_bt_sure).performClick();
        ConfirmDialog install = (ConfirmDialog) dialog(); // no map app on this phone
        assertEquals("您还未安装高德地图客户端,请先安装高德地图", install.tv_confirm_content.getText().toString());
        install.tv_confirm_ok.performClick();
        // Confirming must open the store page for the map app's package.
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(home).getNextStartedActivity().getDataString());

        // Once that package is installed in the shadow package manager, the same choice must open
        // a viewMap URI in the map app instead.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(home.getPackageManager()).installPackage(amap);
        row.findViewById(R.id.tv_adress).performClick();
        maps = dialog();
        ((RadioGroup) maps.findViewById(R.id.rg_map)).getChildAt(1).performClick();
        maps.findViewById(R.id.dialog_cancle_bt_sure).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("androidamap://viewMap?"));
    }

    TextView badge(int tab) {
        // The badges are the message views of OrderTabFragment's SlidingTabLayout.
        OrderTabFragment orders = fragment(OrderTabFragment.class);
        return ((SlidingTabLayout) orders.getView().findViewById(R.id.tab_layout)).getMsgView(tab);
    }

    @Test
    public void o16_countBadgesFollowTheOrders() throws Exception {
        openOrders();
        // Badge i counts the orders in states[i], so the tabs run 0, 20, 50, 100, 200.
        int[] states = {0, 20, 50, 100, 200};
        for (int i = 0; i < states.length; i++) {
            assertEquals(String.valueOf(orders(states[i]).size()), badge(i).getText().toString());
        }
        // The first new order is checked and tv_sure is pressed with courier K2 disabled; the
        // badges must then follow the changed counts, and state 20 must end up with 13 orders.
        RecyclerView fresh = fragment(ReturantOrderFragment.class).getView().findViewById(R.id.rc_order_list);
        rows(fresh).get(0).findViewById(R.id.cb_goods).performClick();
        Data.byId(server().list("couriers"), "K2").addProperty("enabled", false);
        fragment(ReturantOrderFragment.class).getView().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(String.valueOf(orders(0).size()), badge(0).getText().toString());
        assertEquals(String.valueOf(orders(20).size()), badge(1).getText().toString());
        assertEquals(13, orders(20).size());
    }
}
