/*
 * Checks the restaurant-statement view of the Finance tab, reached by tapping the bar title and
 * picking pop-up entry 1, and the two screens below it. A test goes from a day's statement row in
 * the vp_bill1 pager to ShopFinanceDetailsActivity, which splits that day by restaurant and
 * delivery state. From there it opens ShopFinanceOrderActivity, which lists one restaurant's
 * orders, and at each step checks the request parameters sent and the rows shown. Expected counts
 * and totals come from the orders data, filtered by notReceivedOn for yesterday's orders not yet
 * received.
 */
package com.misanix.supplysecretary.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * F7-F9: 餐馆对账 (picked in the Finance tab's title pop-up): one statement per day and state group, its
 * restaurants, and one restaurant's orders in it.
 */
public class RestaurantStatementsTest extends ScreenTest {

    /**
     * Computed once from the JVM clock when the class loads, in ISO yyyy-MM-dd form, the form
     * compared against the statement label, the addTime prefix and the request parameters.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /** Supplier 1001's orders not yet received (new, accepted, shipped) placed on day. */
    private static List<JsonObject> notReceivedOn(String day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            // States 0, 10 and 20 are the three not-received states the method's comment names:
            // new, accepted, shipped.
            int state = o.get("state").getAsInt();
            // addTime is matched by prefix, so day must be in the same leading date form as
            // addTime; deleted orders and other suppliers' orders are left out.
            if (o.get("supplierId").getAsString().equals("1001") && !o.get("deleted").getAsBoolean()
                    && (state == 0 || state == 10 || state == 20) && o.get("addTime").getAsString().startsWith(day)) {
                list.add(o);
            }
        }
        return list;
    }

    private static HomeActivity openRestaurantStatements() throws Exception {
        HomeActivity home = openFinanceTab();
        // The title tap opens the pop-up, and entry 1 switches the tab to 餐馆对账, which shows the
        // vp_bill1 pager in place of vp_bill.
        shown(home, R.id.tv_bar_title).performClick();
        pickFromPopup(1);
        return home;
    }

    private static View statementOf(HomeActivity home, String day) {
        RecyclerView list = (RecyclerView) currentPage(home, R.id.vp_bill1).findViewById(R.id.rv_bill);
        // A statement is found by its date label, so the test does not depend on row order.
        return row(list, "账单日期：" + day);
    }

    @Test
    public void f7_statementsByDayAndState() throws Exception {
        HomeActivity home = openRestaurantStatements();
        assertEquals("餐馆对账", shownText(home, R.id.tv_bar_title));
        // On opening, the default state group is requested as stateaccount 0.
        assertEquals("0", server().last("Supplier/account/RestaurantAccountHandler.ashx").get("stateaccount"));

        List<JsonObject> orders = notReceivedOn(YESTERDAY);
        // A LinkedHashSet counts each restaurant once, however many orders it placed that day.
        Set<String> shops = new LinkedHashSet<>();
        double total = 0;
        for (JsonObject o : orders) {
            shops.add(o.get("restaurantId").getAsString());
            total += money(o);
        }
        String row = text(statementOf(home, YESTERDAY));
        assertTrue(row, row.contains("订单总量：" + orders.size() + "笔"));
        assertTrue(row, row.contains("下单商家：" + shops.size() + "家"));
        // %.2f rounds the summed double to two decimals to match the row's total; for example 12.5
        // + 3.25 is expected as ￥15.75.
        assertTrue(row, row.contains("下单总额：￥" + String.format("%.2f", total)));

        // Tab index 2 of tab_layout1 must request stateaccount 2, and its rows label the amount
        // 实付总额 rather than 下单总额.
        tapTab(shown(home, R.id.tab_layout1), 2);
        assertEquals("2", server().last("Supplier/account/RestaurantAccountHandler.ashx").get("stateaccount"));
        String done = text(rows((RecyclerView) currentPage(home, R.id.vp_bill1).findViewById(R.id.rv_bill)).get(0));
        assertTrue(done, done.contains("实付总额：￥"));
    }

    @Test
    public void f8_aStatementSplitsByRestaurantAndDeliveryState() throws Exception {
        HomeActivity home = openRestaurantStatements();
        // The click goes to the row's ll_order area rather than the whole row.
        statementOf(home, YESTERDAY).findViewById(R.id.ll_order).performClick();
        ShopFinanceDetailsActivity details = followLoaded(home, ShopFinanceDetailsActivity.class);

        // The details screen must send the chosen statement's day as ordertime.
        Req req = server().last("Supplier/account/RestatAccInfoHandlerashx.ashx");
        assertEquals(YESTERDAY, req.get("ordertime"));
        assertEquals("未收货详情", text(details, R.id.tv_bar_title));
        RecyclerView list = details.findViewById(R.id.dui_zhang_mylistview);
        // R6 (阿婆土菜馆) has one order to ship and two shipped yesterday: two lines
        List<View> r6 = new ArrayList<>();
        for (View line : rows(list)) {
            if (text(line).contains("饭店名称：阿婆土菜馆")) {
                r6.add(line);
            }
        }
        // Two lines for one restaurant show that the details are split by delivery state as well
        // as by restaurant.
        assertEquals(2, r6.size());
        String both = text(r6.get(0)) + text(r6.get(1));
        assertTrue(both, both.contains("待发货") && both.contains("发货中"));
        // The order of the two lines is not asserted, so the shipped line is picked by its text.
        View shipped = text(r6.get(0)).contains("发货中") ? r6.get(0) : r6.get(1);
        assertTrue(text(shipped).contains("2笔"));
        // D1017 and D1025 are R6's two shipped orders; their summed money, at two decimals, must
        // appear on the shipped line.
        double money = money(byId("orders", "D1017")) + money(byId("orders", "D1025"));
        assertTrue(text(shipped).contains("￥" + String.format("%.2f", money)));
    }

    @Test
    public void f9_aRestaurantsOrdersInTheStatement() throws Exception {
        HomeActivity home = openRestaurantStatements();
        statementOf(home, YESTERDAY).findViewById(R.id.ll_order).performClick();
        ShopFinanceDetailsActivity details = followLoaded(home, ShopFinanceDetailsActivity.class);
        // The loop keeps the last matching line; if none matches, shipped stays null and the click
        // below throws.
        View shipped = null;
        for (View line : rows((RecyclerView) details.findViewById(R.id.dui_zhang_mylistview))) {
            if (text(line).contains("饭店名称：阿婆土菜馆") && text(line).contains("发货中")) {
                shipped = line;
            }
        }
        shipped.findViewById(R.id.rl_all).performClick();
        Intent intent = started(details, ShopFinanceOrderActivity.class);
        // started only returns the Intent; openLoaded launches the activity from it so that its
        // list request runs.
        ShopFinanceOrderActivity orders = openLoaded(ShopFinanceOrderActivity.class, intent);

        Req req = server().last("Supplier/order/RestaurantRecation.ashx");
        // shopid and daytime must carry R6 and the statement's day, both taken from the clicked
        // line.
        assertEquals("R6", req.get("shopid"));
        assertEquals(YESTERDAY, req.get("daytime"));
        // isFinishing false shows the screen accepted its extras and stayed open.
        assertFalse(orders.isFinishing());
        List<View> rows = rows((RecyclerView) orders.findViewById(R.id.xr_list));
        assertEquals(2, rows.size());
        JsonObject d1017 = byId("orders", "D1017");
        View row = row((RecyclerView) orders.findViewById(R.id.xr_list), d1017.get("sn").getAsString());
        assertTrue(text(row).contains("供货商已发货"));
        // The ship time follows a line break after its label.
        assertTrue(text(row).contains("发货时间:\n" + d1017.get("shipTime").getAsString()));
    }

    @Test
    public void anEmptyStateGroupSaysSo() throws Exception {
        // nothing is waiting to be paid
        for (JsonElement e : server().list("orders")) {
            // Orders in state 50 are flagged deleted rather than removed, so no order awaits
            // payment and tab 1 is expected to show its empty text.
            if (e.getAsJsonObject().get("state").getAsInt() == 50) {
                e.getAsJsonObject().addProperty("deleted", true);
            }
        }
        HomeActivity home = openRestaurantStatements();
        tapTab(shown(home, R.id.tab_layout1), 1);

        View page = currentPage(home, R.id.vp_bill1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals("您当前没有任何待付款的记录", text(page, R.id.tv_no_data));
    }
}
