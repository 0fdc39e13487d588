/*
 * Checks the order detail screen and the older order screens against the order data, using
 * inherited helpers such as orders(state), which lists the orders in one state, and order(id),
 * which reads a stored order back. Each test reaches a screen, presses buttons, calls settle() so
 * that replies land, then checks both what the screen shows and how the stored data changed. The
 * state numbers follow what the assertions show: 0 awaits verification, 10 awaits shipping, 20 is
 * being shipped, 50 is unpaid, 100 is complete and 200 is cancelled. laidOut gives list views
 * enough room to build every row, and detail opens one order's detail screen the way the lists do.
 */
package com.misanix.supplysecretary.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.SearchOrderBean;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job O14 (the order detail and what it offers) and O15 (the older order screens).
 */
public class OrderDetailTest extends OrderScreens {

    /** Lays view out tall enough for all its rows and returns it. */
    static View laidOut(View view) {
        // The width is exactly 720 and the height at most 20000, so a ListView measures tall
        // enough to build a child for every row, not just those that fit one screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view;
    }

    /** The detail screen of order id, started with its own intent (as the lists start it) and loaded. */
    OrderDetailsActivity detail(String id) throws Exception {
        openOrders();
        // Only TDealID is set on the bean, so the detail must load every other field itself.
        OrderListBean bean = new OrderListBean();
        bean.setTDealID(id);
        Intent intent = new Intent().putExtra("bean", bean);
        // setClassName with the app's package gives the intent an explicit component without
        // needing a Context.
        intent.setClassName("com.misanix.supplysecretary", OrderDetailsActivity.class.getName());
        return openLoaded(OrderDetailsActivity.class, intent);
    }

    @Test
    public void o14_completedOrderDetailThenDelete() throws Exception {
        openOrders();
        // Tab 3 lists completed orders newest first, matching latestFirst(100, "finishTime"), so
        // the first row is done.get(0).
        View page = tab(3).getView();
        RecyclerView list = page.findViewById(R.id.rc_order_list);
        List<JsonObject> done = latestFirst(100, "finishTime");
        JsonObject o = done.get(0);
        rows(list).get(0).findViewById(R.id.content).performClick();
        OrderDetailsActivity d = followLoaded(home, OrderDetailsActivity.class);

        assertEquals("交易完成", text(d.getWindow().getDecorView(), R.id.tv_order_state));
        assertEquals(Data.str(o, "sn"), text(d.getWindow().getDecorView(), R.id.tv_order_id));
        // The detail's goods list must name the order's goods in the same order.
        assertEquals(goodsNames(o), texts(laidOut(d.findViewById(R.id.mylistview)), R.id.item_order_details_name));
        // Shipping is not offered for a completed order.
        assertEquals(View.GONE, d.findViewById(R.id.tv_button_fahuo).getVisibility());

        d.findViewById(R.id.order_btn_shanchu).performClick();
        Dialog confirm = dialog();
        assertEquals("确定删除？", text(confirm.getWindow().getDecorView(), R.id.dialog_content));
        confirm.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("删除成功", toast());
        // Deleting only sets a deleted flag on the stored order; the record stays.
        assertTrue(Data.bool(order(Data.str(o, "id")), "deleted"));
        assertTrue(d.isFinishing());
        assertEquals(title(done.get(1)), text(rows(list).get(0), R.id.tv_name)); // the list reloaded
    }

    @Test
    public void shipAnAcceptedOrderWithACourier() throws Exception {
        // orders(10) are the orders awaiting shipment, which the detail shows as 待发货.
        JsonObject o = orders(10).get(0);
        OrderDetailsActivity d = detail(Data.str(o, "id"));
        assertEquals("待发货", text(d.getWindow().getDecorView(), R.id.tv_order_state));
        d.findViewById(R.id.tv_button_fahuo).performClick();
        settle();
        AlertDialog first = alert();
        ((ListView) first.findViewById(R.id.dialog_listview)).performItemClick(null, 0, 0);
        first.cancel();                                 // K1 picked, then backed out
        d.findViewById(R.id.tv_button_fahuo).performClick();
        settle();
        // The courier dialog opens fresh on each press, so pressing OK with no pick must be
        // refused and the order stays in state 10.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("请先选择配送员", toast());           // nobody picked in this list
        assertEquals(10, (int) Data.num(order(Data.str(o, "id")), "state"));
        d.findViewById(R.id.tv_button_fahuo).performClick();
        settle();
        AlertDialog couriers = alert();
        ListView names = couriers.findViewById(R.id.dialog_listview);
        assertEquals(2, names.getAdapter().getCount()); // the enabled ones
        // Position 1 among the enabled couriers is K2; once confirmed, the order moves to state 20
        // with courierId K2, and the screen shows that courier's phone number.
        names.performItemClick(null, 1, 1);
        couriers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("发货成功", toast());
        assertEquals(20, (int) Data.num(order(Data.str(o, "id")), "state"));
        assertEquals("K2", Data.str(order(Data.str(o, "id")), "courierId"));
        assertEquals("发货中", text(d.getWindow().getDecorView(), R.id.tv_order_state));
        assertEquals("13655550002", text(d.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void confirmCashOfAnOrderPaidOnDelivery_thenPrintIt() throws Exception {
        JsonObject o = null;
        // The loop keeps the last unpaid order whose payType is 20, the kind whose right button
        // offers cash confirmation.
        for (JsonObject unpaid : orders(50)) {
            if (Data.num(unpaid, "payType") == 20) {
                o = unpaid;
            }
        }
        OrderDetailsActivity d = detail(Data.str(o, "id"));
        TextView right = d.findViewById(R.id.tv_button_right);
        assertEquals("确认收款", right.getText().toString());
        // Confirming the cash completes the order, so its stored state becomes 100 and the screen
        // shows 交易完成.
        right.performClick();
        settle();
        assertEquals("确认成功", toast());
        assertEquals(100, (int) Data.num(order(Data.str(o, "id")), "state"));
        assertEquals("交易完成", text(d.getWindow().getDecorView(), R.id.tv_order_state));

        d.findViewById(R.id.iv_title2_right).performClick(); // print
        // printed(d) gives the printed text, which must begin with the restaurant line and contain
        // every goods name of the order.
        String text = printed(d);
        assertTrue(text.startsWith("餐　　馆:" + restaurantName(o) + "\n"));
        for (String name : goodsNames(o)) {
            assertTrue(text.contains(name));
        }
    }

    @Test
    public void complainAboutACancelledOrder() throws Exception {
        // orders(200) are cancelled orders; the complaint button passes the order id to
        // ComplainActivity as "dealId".
        JsonObject o = orders(200).get(0);
        OrderDetailsActivity d = detail(Data.str(o, "id"));
        d.findViewById(R.id.order_btn_tousu).performClick();
        Intent next = started(d, ComplainActivity.class);
        assertEquals(Data.str(o, "id"), next.getStringExtra("dealId"));
        ComplainActivity c = open(ComplainActivity.class, next);
        // Submitting with an empty note must be refused.
        c.findViewById(R.id.commit_shortly).performClick();
        settle();
        assertEquals("请填写投诉备注", toast());

        // The count taken before submitting is the index at which the new complaint is read back,
        // so the complaint must be appended at the end of the list.
        int before = server().list("complaints").size();
        type(c, R.id.et_complain_note, "货已分拣，餐馆取消");
        c.findViewById(R.id.commit_shortly).performClick();
        settle();
        assertEquals("投诉成功", toast());
        assertTrue(c.isFinishing());
        JsonObject added = server().list("complaints").get(before).getAsJsonObject();
        assertEquals(Data.str(o, "id"), Data.str(added, "orderId"));
        assertEquals("货已分拣，餐馆取消", Data.str(added, "memo"));
        assertEquals(0, (int) Data.num(added, "appealType")); // 商家恶意取消订单, the first reason
    }

    @Test
    public void o15_verifyQuantitiesThenTheOrderManagerCounts() throws Exception {
        openOrders();
        // A state-0 order is verified in ConfirmOrderCountActivity, which is opened with only the
        // "orderId" extra.
        JsonObject o = orders(0).get(0);
        JsonObject line = o.getAsJsonArray("lines").get(0).getAsJsonObject();
        Intent intent = new Intent().putExtra("orderId", Data.str(o, "id"));
        intent.setClassName("com.misanix.supplysecretary", ConfirmOrderCountActivity.class.getName());
        ConfirmOrderCountActivity c = openLoaded(ConfirmOrderCountActivity.class, intent);
        View list = laidOut(c.findViewById(R.id.listView));
        assertEquals(goodsNames(o), texts(list, R.id.tv_name));
        // Typing 6.5 into the first row's count and confirming in the dialog must store 6.5 as
        // that line's realQuantity and move the order to state 10.
        type(((ListView) list).getChildAt(0), R.id.et_count, "6.5");
        c.findViewById(R.id.tv_sure1).performClick();
        click(dialog(), R.id.tv_sure);
        settle();
        assertEquals("核单成功", toast());
        assertEquals(6.5, Data.num(line, "realQuantity"), 0);
        assertEquals(10, (int) Data.num(order(Data.str(o, "id")), "state"));

        // On success the screen starts OrderManagerActivity with refresh set to true; its badges
        // must match the counts per state recomputed after the change.
        Intent next = started(c, OrderManagerActivity.class);
        assertTrue(next.getBooleanExtra("refresh", false));
        OrderManagerActivity m = openLoaded(OrderManagerActivity.class, next);
        SlidingTabLayout tabs = m.findViewById(R.id.tab_layout);
        assertEquals(String.valueOf(orders(0).size()), tabs.getMsgView(0).getText().toString());
        assertEquals(String.valueOf(orders(10).size()), tabs.getMsgView(1).getText().toString());
        // Badge index 5 carries the count of completed orders.
        assertEquals(String.valueOf(orders(100).size()), tabs.getMsgView(5).getText().toString());
        tapTab(tabs, 1);                                                // 待发货 lists the verified orders
        // Tab 1 requests orders with Status 10.
        assertEquals("10", server().last("Supplier/GetRestaurantOrders.ashx").get("Status"));
        RecyclerView toShip = page(m.findViewById(R.id.vp_order_order), 1).getView().findViewById(R.id.rc_order_list);
        assertEquals(orders(10).size(), rows(toShip).size());
    }

    @Test
    public void searchOrdersByStateAndDates() throws Exception {
        openOrders();
        // SearchOrderActivity is built and set up directly, not started from within the app.
        SearchOrderActivity s = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        s.findViewById(R.id.tv_style_statistics).performClick();
        ListView choices = (ListView) popup().getContentView();
        choices.performItemClick(null, 3, 3); // 待付款
        s.findViewById(R.id.bt_search).performClick();
        Intent next = started(s, SearchOrderResultActivity.class);
        // Choice 3 of the popup must become StatusSale 4 in the bean passed on.
        assertEquals(4, ((SearchOrderBean) next.getSerializableExtra("SearchOrderBean")).getStatusSale());

        SearchOrderResultActivity r = openLoaded(SearchOrderResultActivity.class, next);
        // The expected rows are the unpaid orders added within the last seven days, sorted by
        // addTime newest first.
        LocalDate from = LocalDate.now().minusDays(7);
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject o : orders(50)) {
            if (!Data.date(Data.str(o, "addTime")).isBefore(from)) {
                unpaid.add(o);
            }
        }
        unpaid.sort(Comparator.comparing((JsonObject o) -> Data.str(o, "addTime")).reversed());
        RecyclerView list = r.findViewById(R.id.rv_order);
        layOut(list);
        // The adapter holds two items more than there are orders, and the first order sits at
        // position 1.
        assertEquals(unpaid.size(), list.getAdapter().getItemCount() - 2);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("订单编号:" + Data.str(unpaid.get(0), "sn"), text(first, R.id.item_order_id));
        assertEquals("待支付", text(first, R.id.item_order_bt_state));
        first.findViewById(R.id.linear).performClick();
        // Rows start the detail screen for a result, so getNextStartedActivityForResult is read.
        Intent open = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(Data.str(unpaid.get(0), "id"), ((OrderListBean) open.getSerializableExtra("bean")).getTDealID());

        account().addProperty("securityKey", "changed-elsewhere");   // a refused search reply has no page info
        // Reopening the results with the changed key must end in the 签名错误 toast.
        openLoaded(SearchOrderResultActivity.class, next);
        assertEquals("签名错误", toast());
    }

    @Test
    public void olderSearchFormHandsBackTheChosenFilter() throws Exception {
        // The older form hands back its filter with result code 1001; item 4 of the state list
        // must become StatusSale 100, alongside the typed order number and restaurant name.
        OrderSeachActivity s = Robolectric.buildActivity(OrderSeachActivity.class).setup().get();
        type(s, R.id.p2_ordernumber_search, "XF26");
        s.findViewById(R.id.p2_order_state).performClick();
        alert().getListView().performItemClick(null, 4, 4); // 交易完成
        type(s, R.id.p2_order_user_name, "川香阁");
        s.findViewById(R.id.p2_btn_search_ok).performClick();
        assertEquals(1001, shadowOf(s).getResultCode());
        SearchOrderBean bean = (SearchOrderBean) shadowOf(s).getResultIntent().getSerializableExtra("SearchOrderBean");
        assertEquals(100, bean.getStatusSale());
        assertEquals("XF26", bean.getDealSN());
        assertEquals("川香阁", bean.getRestaurantName());
    }
}
