/*
 * Drives the Finance tab of Home through its four platform pages and the screens they open,
 * checking both the request each page sends and the rows it shows against the bills, cash bills
 * and orders in the server data. Each test starts from openFinanceTab and switches page with
 * tapTab on tab_layout. It reads the list of the page now shown through pageList, and after a row
 * click either checks the Intent that started the next activity or follows it with followLoaded.
 * Where the data allows, expected values are derived rather than fixed, as unbilledOrderIds does
 * for the unreconciled page. The last test replaces the account's securityKey to see how a refused
 * request is shown.
 */
package com.misanix.supplysecretary.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * F1-F6: the Finance tab's platform pages (未对账 / 已对账 / 转款中 / 已转款) and the bill and order lists
 * behind them, against the bills and cash bills of the stand-in data.
 */
public class PlatformBillsTest extends ScreenTest {

    /** Completed orders of supplier 1001 that no bill holds. */
    private static List<String> unbilledOrderIds() {
        // Collects every order id held by any bill first, so the order loop below can drop billed
        // orders with one contains check per order.
        List<String> billed = new ArrayList<>();
        for (JsonElement b : server().list("bills")) {
            for (JsonElement id : b.getAsJsonObject().getAsJsonArray("orderIds")) {
                billed.add(id.getAsString());
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            // An order counts only if all four conditions hold: state 100 (the completed state per
            // this method's comment), supplier 1001, not flagged deleted, and in no bill.
            if (o.get("state").getAsInt() == 100 && o.get("supplierId").getAsString().equals("1001")
                    && !o.get("deleted").getAsBoolean() && !billed.contains(o.get("id").getAsString())) {
                ids.add(o.get("id").getAsString());
            }
        }
        // Ids come in the order of the orders list, not the page's order; callers compare only
        // size and membership.
        return ids;
    }

    private static RecyclerView pageList(HomeActivity home) {
        // currentPage looks up the fragment the vp_bill pager shows at call time, so this reads
        // the list of whichever platform page is selected then.
        return (RecyclerView) currentPage(home, R.id.vp_bill).findViewById(R.id.rv_bill);
    }

    @Test
    public void f1_unreconciledOrdersShowAndOpenTheOrder() throws Exception {
        HomeActivity home = openFinanceTab();
        assertEquals("平台对账", shownText(home, R.id.tv_bar_title));
        // The first load of the unreconciled page must ask for page index 1; last returns the most
        // recent request to that handler.
        Req req = server().last("Supplier/UnBilledOrders.ashx");
        assertEquals("1", req.get("PageIndex"));

        List<String> expected = unbilledOrderIds();
        RecyclerView list = pageList(home);
        // Matching the count derived from the data also checks that billed, deleted and other
        // suppliers' orders are left off the page.
        assertEquals(expected.size(), rows(list).size());
        JsonObject order = byId("orders", "D1042");
        assertTrue(expected.contains("D1042"));
        // row fails the test when no row contains the text, so this also asserts that D1042's
        // amount is shown.
        View row = row(list, "￥" + money(order));
        assertTrue(text(row).contains("支付方式：余额支付"));
        assertTrue(text(row).contains("完成时间：" + order.get("finishTime").getAsString()));

        row.performClick();
        Intent next = started(home, OrderDetailsActivity.class);
        OrderListBean bean = (OrderListBean) next.getSerializableExtra("bean");
        assertEquals("D1042", bean.getTDealID());
        // D1042 was paid from balance and its bean must report IsCanReceiveCash 0, unlike the
        // cash-paid D1052 in the bill-orders test, which reports 1.
        assertEquals(0, bean.getIsCanReceiveCash());
        assertTrue(next.getBooleanExtra("isQuery", false));
    }

    @Test
    public void f2_reconciledBillsShowAndOpenTheBill() throws Exception {
        HomeActivity home = openFinanceTab();
        // Tab index 1 is the reconciled page and must query Bills.ashx with Status 1.
        tapTab(shown(home, R.id.tab_layout), 1);
        assertEquals("1", server().last("Supplier/Bills.ashx").get("Status"));

        RecyclerView list = pageList(home);
        assertEquals(4, rows(list).size());          // B008..B011 are in status 1
        JsonObject bill = byId("bills", "B011");
        View row = rows(list).get(0);                // newest first
        // substring(0, 10) keeps only the leading ten characters of timeBilled, which is all the
        // row shows after the due-day label.
        assertTrue(text(row).contains("账期日：" + bill.get("timeBilled").getAsString().substring(0, 10)));
        assertTrue(text(row).contains("订单数量：2"));
        // The amount is built with Java's double-to-string, so a total of 1622.7 is expected as
        // ￥1622.7, not ￥1622.70.
        assertTrue(text(row).contains("￥" + bill.get("total").getAsDouble()));

        row.performClick();
        Intent next = started(home, OrderListDetailsActivity.class);
        // The clicked bill travels as a serialized PageDataEntity whose BillID must be that of the
        // newest bill.
        assertEquals("B011", ((VeriferListBean.DataEntity.PageDataEntity) next.getSerializableExtra("bean")).getBillID());
    }

    @Test
    public void f3_transfersInProgressShowAndOpenTheTransfer() throws Exception {
        HomeActivity home = openFinanceTab();
        tapTab(shown(home, R.id.tab_layout), 2);
        // Tab index 2 sends Status 2, while tab 3 sends 8 (see the completed-transfers test), so
        // tab index and status code are not the same number.
        assertEquals("2", server().last("Supplier/CashBills.ashx").get("Status"));

        List<View> rows = rows(pageList(home));
        assertEquals(1, rows.size());
        assertTrue(text(rows.get(0)).contains("转款类型：杭州西湖服务站"));
        assertTrue(text(rows.get(0)).contains("￥1622.7"));

        rows.get(0).performClick();
        Intent next = started(home, BillListDetailsActivity.class);
        assertEquals("CB02", next.getStringExtra("CashBillID"));
        // Status and CountDeal are read with default 0, so a missing extra fails these equality
        // checks instead of throwing.
        assertEquals(2, next.getIntExtra("Status", 0));
        assertEquals(5, next.getIntExtra("CountDeal", 0));   // B006 has 1 order, B007 has 4
    }

    @Test
    public void theWithdrawalsStatusScreenOpensOnTransfersInProgress() throws Exception {
        // Opening FinancialManagementActivity directly needs a logged-in session; the extras tab 0
        // and tabs 2 must land on transfers in progress, as the request's Status 2 confirms.
        login();
        // what 我要提现's success dialog starts with its "查看状态" button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialManagementActivity.class);
        intent.putExtra("tab", 0);
        intent.putExtra("tabs", 2);
        FinancialManagementActivity status = openLoaded(FinancialManagementActivity.class, intent);

        assertEquals("2", server().last("Supplier/CashBills.ashx").get("Status"));
        RecyclerView list = (RecyclerView) currentPage(status, R.id.vp_bill).findViewById(R.id.rv_bill);
        assertTrue(text(rows(list).get(0)).contains("转款类型：杭州西湖服务站"));
    }

    @Test
    public void f4_completedTransfersShowTheirFinishTime() throws Exception {
        HomeActivity home = openFinanceTab();
        tapTab(shown(home, R.id.tab_layout), 3);
        assertEquals("8", server().last("Supplier/CashBills.ashx").get("Status"));

        List<View> rows = rows(pageList(home));
        assertEquals(1, rows.size());
        JsonObject cash = byId("cashBills", "CB01");
        assertTrue(text(rows.get(0)).contains("完成时间：" + cash.get("timeSuccess").getAsString()));
        // A whole amount keeps the trailing .0 of double formatting, giving ￥5151.0.
        assertTrue(text(rows.get(0)).contains("￥5151.0"));

        rows.get(0).performClick();
        Intent next = started(home, BillListDetailsActivity.class);
        assertEquals("CB01", next.getStringExtra("CashBillID"));
        assertEquals(8, next.getIntExtra("Status", 0));
    }

    @Test
    public void f5_aTransferListsItsBillsAndOpensOne() throws Exception {
        HomeActivity home = openFinanceTab();
        tapTab(shown(home, R.id.tab_layout), 2);
        // The first row of the transfers page is CB02, the only transfer in progress.
        rows(pageList(home)).get(0).performClick();
        BillListDetailsActivity details = followLoaded(home, BillListDetailsActivity.class);

        // The details screen must load the transfer's bills by CashBillID and carry the transfer's
        // Status 2 into that request.
        Req req = server().last("Supplier/Bills.ashx");
        assertEquals("CB02", req.get("CashBillID"));
        assertEquals("2", req.get("Status"));
        assertEquals("转账中详情", text(details, R.id.tv_bar_title));
        assertEquals("￥1622.7", text(details, R.id.tv_all_money));
        RecyclerView list = details.findViewById(R.id.xrv_list);
        // CB02 is made of two bills, B006 and B007, matching the CountDeal of 5 (1 + 4 orders)
        // checked on the transfers page.
        assertEquals(2, rows(list).size());
        View row = row(list, "￥" + byId("bills", "B007").get("total").getAsDouble());

        row.performClick();
        Intent next = started(details, OrderListDetailsActivity.class);
        VeriferListBean.DataEntity.PageDataEntity bill = (VeriferListBean.DataEntity.PageDataEntity) next.getSerializableExtra("bean");
        assertEquals("B007", bill.getBillID());
        // The bean's CountDeal must be B007's 4 orders.
        assertEquals(4, bill.getCountDeal());
    }

    @Test
    public void f6_aBillListsItsOrdersAndOpensOne() throws Exception {
        HomeActivity home = openFinanceTab();
        tapTab(shown(home, R.id.tab_layout), 1);
        // The first row of the reconciled page is B011, the newest bill.
        rows(pageList(home)).get(0).performClick();
        OrderListDetailsActivity details = followLoaded(home, OrderListDetailsActivity.class);

        assertEquals("B011", server().last("Supplier/BillOrders.ashx").get("BillID"));
        assertEquals("订单数量：2", text(details, R.id.tv_account));
        RecyclerView list = details.findViewById(R.id.xrv_list);
        assertEquals(2, rows(list).size());
        JsonObject cashOrder = byId("orders", "D1052");     // paid cash on delivery
        // Rows are matched by the order's sn after the 订单编号: label, which uses an ASCII colon
        // unlike the full-width colons of the other labels.
        View row = row(list, "订单编号:" + cashOrder.get("sn").getAsString());
        assertTrue(text(row).contains("现金支付"));
        assertTrue(text(row).contains("￥" + money(cashOrder)));

        row.performClick();
        OrderListBean bean = (OrderListBean) started(details, OrderDetailsActivity.class).getSerializableExtra("bean");
        assertEquals("D1052", bean.getTDealID());
        assertEquals(1, bean.getIsCanReceiveCash());
    }

    @Test
    public void aRefusedRequestShowsTheMessageAndTheEmptyText() throws Exception {
        // settle lets the login's pending work finish before the key changes, so only later
        // requests are signed with the replaced key.
        HomeActivity home = login().get();
        settle();
        account().addProperty("securityKey", "changed-elsewhere");   // the key the app signs with is no longer valid
        // Index 2 is the Finance tab, the same index openFinanceTab passes to homeTab.
        tab(home, 2);

        assertEquals("签名错误", toast());
        View page = currentPage(home, R.id.vp_bill);
        // A refused load must still end in the empty state: the toast carries the server's message
        // and rl_no_data shows the unreconciled page's empty text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals("您当前没有任何未对账的记录", text(page, R.id.tv_no_data));
    }
}
