package com.misanix.supplysecretary.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.fragment.GoodsOrderFragment;
import com.misanix.supplysecretary.order.fragment.NewOrderFragment;
import com.misanix.supplysecretary.order.fragment.ReturantOrderFragment;
import com.misanix.supplysecretary.util.SelectSendPersonDialog;

import org.junit.Test;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs O1-O8: the new orders of the Orders tab, by restaurant and by goods, accepting and printing them.
 */
public class NewOrderTest extends OrderScreens {

    /** Home, Orders tab: the new orders by restaurant. */
    void openNewOrders() throws Exception {
        openOrders();
        // Storing the restaurant list in the shared field lets expand and rows(list) work on it.
        list = fragment(ReturantOrderFragment.class).getView().findViewById(R.id.rc_order_list);
    }

    /** The new orders in the list's first order: newest first. */
    static List<JsonObject> newestFirst() {
        // State 0 orders sorted descending by addTime and then by id, which is the order the list
        // shows by default.
        return latestFirst(0, "addTime");
    }

    View newOrdersView() {
        return fragment(NewOrderFragment.class).getView();
    }

    @Test
    public void o1_newOrdersByRestaurantPagedAndSorted() throws Exception {
        openNewOrders();
        List<JsonObject> fresh = newestFirst();
        List<View> rows = rows(list);
        // The first page holds 10 rows even though the server has more new orders.
        assertEquals(10, rows.size());
        assertEquals(title(fresh.get(0)), text(rows.get(0), R.id.cb_goods));
        assertEquals("￥" + money(fresh.get(0)), text(rows.get(0), R.id.tv_money));

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // came to rest at the end: the next page
        settle();
        // One more page is enough to list every new order.
        assertEquals(fresh.size(), rows(list).size());

        newOrdersView().findViewById(R.id.tv_sort1).performClick(); // 金额, ascending
        settle();
        // Sorting the expected orders by ascending money matches the sort tab. The request carries
        // SortField Money, and the list goes back to one page of 10 rows.
        fresh.sort(Comparator.comparingDouble(OrderScreens::money));
        assertEquals("Money", server().last("Supplier/GetRestaurantOrders.ashx").get("SortField"));
        assertEquals("￥" + money(fresh.get(0)), text(rows(list).get(0), R.id.tv_money));
        assertEquals(10, rows(list).size());
    }

    @Test
    public void o2_expandShowsTheOrderDetail() throws Exception {
        openNewOrders();
        JsonObject o = newestFirst().get(0);
        View row = expand(0);
        // Expanding a row sends a detail request whose OrderID is that row's order id.
        assertEquals(Data.str(o, "id"), server().last("Supplier/GetRestaurantOrderDetail.ashx").get("OrderID"));
        assertEquals(goodsNames(o), texts(row, R.id.tv_goods_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_goods_order_content).getVisibility());
        JsonObject rest = Data.byId(server().list("restaurants"), Data.str(o, "restaurantId"));
        // Contact name and phone are joined by two spaces.
        assertEquals(Data.str(rest, "contactName") + "  " + Data.str(rest, "phone"), text(row, R.id.people_name));
        assertEquals("合计：￥" + money(o), text(row, R.id.tv_total));
    }

    @Test
    public void o3_acceptCheckedOrdersWithTheChosenShipper() throws Exception {
        openNewOrders();
        List<JsonObject> fresh = newestFirst();
        List<View> rows = rows(list);
        // Checking the boxes of rows 0 and 1 selects the two newest orders, and tv_sure accepts
        // the checked ones.
        rows.get(0).findViewById(R.id.cb_goods).performClick();
        rows.get(1).findViewById(R.id.cb_goods).performClick();
        fragment(ReturantOrderFragment.class).getView().findViewById(R.id.tv_sure).performClick();
        settle();

        // two couriers are enabled: the user picks one
        SelectSendPersonDialog dialog = (SelectSendPersonDialog) dialog();
        RadioGroup group = dialog.findViewById(R.id.rb_send_person);
        assertEquals(2, group.getChildCount());
        // The radio buttons are tagged with courier ids, so findViewWithTag selects courier K2.
        group.findViewWithTag("K2").performClick();
        dialog.tv_confirm_ok.performClick();
        settle();

        assertEquals("已确认接单", toast());
        for (int i = 0; i < 2; i++) {
            JsonObject o = order(Data.str(fresh.get(i), "id"));
            // Accepting sets state 20, and each checked order carries the chosen courier.
            assertEquals(20, (int) Data.num(o, "state"));
            assertEquals("K2", Data.str(o, "courierId"));
        }
        // The accepted orders leave state 0, so the server now holds two fewer new orders.
        assertEquals(fresh.size() - 2, orders(0).size());
        assertEquals(title(fresh.get(2)), text(rows(list).get(0), R.id.cb_goods)); // the list reloaded
    }

    @Test
    public void acceptingWithOneShipperAsksNothing_andARefusalIsShown() throws Exception {
        // With K2 disabled, K1 is the only enabled courier, so accepting from the detail offers no
        // choice and assigns K1.
        Data.byId(server().list("couriers"), "K2").addProperty("enabled", false);
        openNewOrders();
        List<JsonObject> fresh = newestFirst();
        View row = expand(0);
        row.findViewById(R.id.tv_confirm_order).performClick();
        settle();
        assertEquals("已确认接单", toast());
        assertEquals("K1", Data.str(order(Data.str(fresh.get(0), "id")), "courierId"));

        // an order accepted elsewhere meanwhile: the server refuses, the user is told why
        order(Data.str(fresh.get(1), "id")).addProperty("state", 20);
        // The accepted order has left the list, so row 0 is now the former second order, which has
        // just been set to state 20 on the server.
        row = expand(0);
        row.findViewById(R.id.tv_confirm_order).performClick();
        settle();
        // Only part of the refusal message is checked, with contains.
        assertTrue(toast().contains("当前状态不能进行此操作"));
    }

    /** Sums of the new orders' lines per goods item: id -> {name, quantity, unit}. */
    static Map<String, String[]> newGoods() {
        // q sums the quantities and out keeps name and unit per goods id. LinkedHashMap keeps the
        // first-seen order, and a later line of the same goods overwrites the name and unit.
        Map<String, double[]> q = new LinkedHashMap<>();
        Map<String, String[]> out = new LinkedHashMap<>();
        for (JsonObject o : orders(0)) {
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                // computeIfAbsent gives each goods id one double[1] accumulator. For example,
                // lines of 2.5 and 1.5 for one id add up to 4.0.
                q.computeIfAbsent(Data.str(l, "goodsId"), k -> new double[1])[0] += Data.num(l, "realQuantity");
                out.put(Data.str(l, "goodsId"), new String[]{Data.str(l, "name"), "", Data.str(l, "unit")});
            }
        }
        // The quantity text is filled in through Data.money only once every line has been summed.
        q.forEach((id, n) -> out.get(id)[1] = String.valueOf(Data.money(n[0])));
        return out;
    }

    RecyclerView openGoodsView() throws Exception {
        openOrders();
        // The goods button switches the new orders from by restaurant to by goods.
        newOrdersView().findViewById(R.id.goods).performClick();
        settle();
        return fragment(GoodsOrderFragment.class).getView().findViewById(R.id.rc_order_list);
    }

    @Test
    public void o4_newOrdersByGoods() throws Exception {
        RecyclerView goodsList = openGoodsView();
        List<String[]> goods = new ArrayList<>(newGoods().values());
        // The expected default order is the summed quantity, largest first. The sort is stable, so
        // ties keep their first-seen order.
        goods.sort(Comparator.comparingDouble((String[] g) -> Double.parseDouble(g[1])).reversed());
        List<View> rows = rows(goodsList);
        assertEquals(10, rows.size());
        assertEquals(goods.get(0)[0], text(rows.get(0), R.id.cb_goods));
        // The quantity text is followed directly by the unit. For example, "4.0" and "箱" become
        // "4.0箱".
        assertEquals(goods.get(0)[1] + goods.get(0)[2], text(rows.get(0), R.id.tv_money));

        newOrdersView().findViewById(R.id.tv_sort3).performClick(); // 商品名称, ascending
        settle();
        assertEquals("Name", server().last("Supplier/GetGoodsOrders.ashx").get("SortField"));
        // A Collator for Locale.CHINA gives the expected Name order, and only the first row is
        // compared.
        Collator chinese = Collator.getInstance(Locale.CHINA);
        goods.sort((a, b) -> chinese.compare(a[0], b[0]));
        assertEquals(goods.get(0)[0], text(rows(goodsList).get(0), R.id.cb_goods));
    }

    @Test
    public void o5_restaurantsThatOrderedOneGoodsItem() throws Exception {
        RecyclerView goodsList = openGoodsView();
        View row = rows(goodsList).get(0);
        row.findViewById(R.id.ll_goods_order_title).performClick();
        settle();
        // The opened goods item is read from the detail request's GoodsID, so the test does not
        // assume which goods item comes first.
        String goodsId = server().last("Supplier/GetGoodsOrderDetail.ashx").get("GoodsID");
        List<String> restaurants = new ArrayList<>();
        double total = 0;
        for (JsonObject o : orders(0)) {
            for (JsonElement e : o.getAsJsonArray("lines")) {
                if (goodsId.equals(Data.str(e.getAsJsonObject(), "goodsId"))) {
                    // A restaurant with several orders or lines of this goods item is listed once,
                    // in first-seen order.
                    if (!restaurants.contains(restaurantName(o))) {
                        restaurants.add(restaurantName(o));
                    }
                    // Each matching line adds price × realQuantity. For example, lines of 2 × 3.5
                    // and 2 × 1.0 give 9.0.
                    total += Data.num(e.getAsJsonObject(), "price") * Data.num(e.getAsJsonObject(), "realQuantity");
                }
            }
        }
        assertEquals(newGoods().get(goodsId)[0], text(row, R.id.cb_goods));
        assertEquals(restaurants, texts(row, R.id.tv_goods_name));
        assertEquals("餐馆数量:  " + restaurants.size(), text(row, R.id.tv_shop_count));
        assertEquals("合计:￥" + Data.money(total), text(row, R.id.tv_total));
    }

    @Test
    public void o6_printTheGoodsPickList() throws Exception {
        openGoodsView();
        // tv_sure of the by-goods view prints the pick list, and printed(home) returns the printed
        // text.
        fragment(GoodsOrderFragment.class).getView().findViewById(R.id.tv_sure).performClick();
        settle();
        String text = printed(home);
        for (String[] g : newGoods().values()) {
            assertTrue(g[0] + " missing", text.contains(g[0]));
        }
        // The number of goods types is the count of distinct goods ids.
        assertTrue(text.contains("商品种类：" + newGoods().size() + "种"));
    }

    @Test
    public void o7_printCheckedOrders() throws Exception {
        openNewOrders();
        List<JsonObject> fresh = newestFirst();
        fragment(ReturantOrderFragment.class).getView().findViewById(R.id.tv_print).performClick();
        // With no order checked, printing only shows this toast.
        assertEquals("您没有选中订单！", toast());
        rows(list).get(0).findViewById(R.id.cb_goods).performClick();
        rows(list).get(2).findViewById(R.id.cb_goods).performClick();
        fragment(ReturantOrderFragment.class).getView().findViewById(R.id.tv_print).performClick();
        settle();
        // OrderID joins the checked ids in list order with a comma.
        assertEquals(Data.str(fresh.get(0), "id") + "," + Data.str(fresh.get(2), "id"),
                server().last("Supplier/GetPrintOrders.ashx").get("OrderID"));
        String text = printed(home);
        assertTrue(text.contains("餐　　馆:" + restaurantName(fresh.get(0))));
        assertTrue(text.contains("餐　　馆:" + restaurantName(fresh.get(2))));
    }

    @Test
    public void o8_printOneOrderFromItsDetail() throws Exception {
        openNewOrders();
        JsonObject o = newestFirst().get(0);
        View row = expand(0);
        row.findViewById(R.id.tv_print).performClick();
        String text = printed(home);
        // The printed order begins with its restaurant line.
        assertTrue(text.startsWith("餐　　馆:" + restaurantName(o) + "\n"));
        for (JsonElement l : o.getAsJsonArray("lines")) {
            assertTrue(text.contains(Data.str(l.getAsJsonObject(), "name")));
        }
        // last gives null here because no print request was sent.
        assertNull(server().last("Supplier/GetPrintOrders.ashx")); // printed from the loaded detail
        assertFalse(text.isEmpty());
    }
}
