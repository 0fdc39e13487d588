/*
 * Drives the older reconciliation screens under Robolectric and checks what they show and send
 * against the finance data that byId reads and edits. Each test logs in, opens an activity with
 * openLoaded, then clicks views and calls settle() so that the replies land before it asserts.
 * pageWith finds a pager page by the text of its rows rather than by child index. detailIntent
 * builds the "id" and "type" extras the statement detail reads. Tests that confirm a statement or
 * move its dates change the same JSON objects they later read back, so expected values follow the
 * data rather than fixed constants.
 */
package com.misanix.supplysecretary.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.compatible.CaiWuActivity;
import com.misanix.supplysecretary.finance.compatible.DuiZhangDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.AccountListBean;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * F11-F14: the older reconciliation screens, which nothing in the app starts: CaiWuActivity (未对账 /
 * 已对账), the statement detail with its confirm button, the statement period's orders and a restaurant's
 * orders in a statement (data/finance.json financeAccounts over the completed orders).
 */
public class ReconciliationTest extends ScreenTest {

    /** The page of CaiWuActivity's pager whose rows contain s. */
    private static RecyclerView pageWith(CaiWuActivity activity, String s) {
        // Each pager child is cast to RecyclerView, so every page is taken to be a list; a child
        // of another type would throw ClassCastException.
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            for (View row : rows(list)) {
                if (text(row).contains(s)) {
                    return list;
                }
            }
        }
        // fail throws AssertionError, so the return after it is reached only to satisfy the
        // compiler.
        fail("no page with " + s);
        return null;
    }

    /**
     * The tests below pass type 0 for a statement still to be confirmed and type 1 for one opened
     * from the 已对账 tab.
     */
    private static Intent detailIntent(String id, int type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DuiZhangDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Test
    public void f11_statementsToConfirmAndConfirmed() throws Exception {
        login();
        CaiWuActivity caiWu = openLoaded(CaiWuActivity.class, new Intent());
        // last(...) gives the parameters of the latest recorded call to that endpoint, so this
        // checks that the first load asked for page 1.
        assertEquals("1", server().last("Supplier/account/ShowNoConfirmAccount.ashx").get("page"));
        RecyclerView open = pageWith(caiWu, "对账编号:JS204");
        assertEquals(2, rows(open).size());                  // JS204 and JS203 wait for confirmation
        String sa03 = text(row(open, "对账编号:JS203"));
        JsonObject start = byId("financeAccounts", "SA03");
        // The period appears with dots, so startDate's dashes are each replaced by a dot before
        // the text is searched for.
        assertTrue(sa03, sa03.contains("账期:" + start.get("startDate").getAsString().replace("-", ".")));
        assertTrue(sa03, sa03.contains("确认对账"));

        // Switching to the confirmed radio button loads the second list; settle lets its reply
        // arrive before pageWith searches the pager.
        caiWu.findViewById(R.id.rb_yiduizhang).performClick();
        settle();
        RecyclerView done = pageWith(caiWu, "对账编号:JS202");
        assertEquals(2, rows(done).size());
        // JS201's row must show SA01's finishTime, unchanged, as its reconciliation date.
        assertTrue(text(row(done, "JS201")).contains("对账日期:" + byId("financeAccounts", "SA01").get("finishTime").getAsString()));
    }

    @Test
    public void f12_confirmAStatement() throws Exception {
        login();
        CaiWuActivity caiWu = openLoaded(CaiWuActivity.class, new Intent());
        RecyclerView open = pageWith(caiWu, "JS203");
        open.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);     // scrolled to its end: page 2 is asked for
        settle();
        // After the idle call, the latest request must carry page 2.
        assertEquals("2", server().last("Supplier/account/ShowNoConfirmAccount.ashx").get("page"));
        // The row's confirm button starts DuiZhangDetailsActivity; started returns the intent
        // caiWu launched, and that intent is then opened as the detail screen.
        row(open, "JS203").findViewById(R.id.item_dui_zhang_que_ren).performClick();
        Intent intent = started(caiWu, DuiZhangDetailsActivity.class);
        DuiZhangDetailsActivity details = openLoaded(DuiZhangDetailsActivity.class, intent);

        assertEquals("对账编号:JS203", text(details, R.id.dui_zhang_id));
        // SA03 holds the orders completed 30 to 16 days ago, of six restaurants
        assertEquals(6, rows((RecyclerView) details.findViewById(R.id.dui_zhang_mylistview)).size());
        details.findViewById(R.id.dui_zhang_que_ren).performClick();
        settle();

        // Confirming must set SA03's confirmed flag and a non-empty finishTime, show a toast, and
        // finish the screen with result code 106.
        JsonObject sa03 = byId("financeAccounts", "SA03");
        assertTrue(sa03.get("confirmed").getAsBoolean());
        assertFalse(sa03.get("finishTime").getAsString().isEmpty());
        assertEquals("确认成功", toast());
        assertTrue(details.isFinishing());
        assertEquals(106, shadowOf(details).getResultCode());

        // receiveResult hands the detail's result to caiWu's onActivityResult, after which the
        // open page holds only JS204.
        shadowOf(caiWu).receiveResult(intent, 106, shadowOf(details).getResultIntent());
        assertEquals(1, rows(pageWith(caiWu, "JS204")).size());
        layOut(caiWu.findViewById(R.id.viewpager));                   // the shown page reloads from page 1
        settle();
        // The reload must ask again from page 1 rather than continue at page 2.
        assertEquals("1", server().last("Supplier/account/ShowNoConfirmAccount.ashx").get("page"));
    }

    @Test
    public void aConfirmedStatementCannotBeConfirmedAgain() throws Exception {
        login();
        // SA02 is already confirmed, yet type 0 still offers the button, so pressing it must be
        // refused with a toast while the screen stays open.
        DuiZhangDetailsActivity details = openLoaded(DuiZhangDetailsActivity.class, detailIntent("SA02", 0));
        details.findViewById(R.id.dui_zhang_que_ren).performClick();
        settle();

        assertEquals("该对账单已确认", toast());
        assertFalse(details.isFinishing());
        // opened from the 已对账 tab (type 1) the button is not offered
        DuiZhangDetailsActivity confirmed = openLoaded(DuiZhangDetailsActivity.class, detailIntent("SA02", 1));
        assertEquals(View.GONE, confirmed.findViewById(R.id.dui_zhang_que_ren).getVisibility());

        // With the button hidden, the list still loads SA02's orders.
        XRecyclerView list = confirmed.findViewById(R.id.dui_zhang_mylistview);
        assertTrue(rows(list).size() > 0);
        byId("financeAccounts", "SA02").addProperty("endDate", "2000-01-01");   // its orders have left it
        // setRefreshing(true) reloads the list; once endDate is moved back it must come back
        // empty, so the rows follow the statement's dates at the time of the request.
        list.setRefreshing(true);
        settle();
        assertEquals(0, rows(list).size());
    }

    @Test
    public void f13_statementPeriodOrders() throws Exception {
        login();
        JsonObject sa02 = byId("financeAccounts", "SA02");
        // This test uses the DuiZhangDetailsActivity in the finance package, not the imported
        // compatible one, and passes the statement as a bean copied field by field from SA02.
        AccountListBean.BackinfoBean bean = new AccountListBean.BackinfoBean();
        bean.setSupplierAccountID("SA02");
        bean.setAccountSN(sa02.get("sn").getAsString());
        bean.setAccountStartDate(sa02.get("startDate").getAsString());
        bean.setAccountEndDate(sa02.get("endDate").getAsString());
        bean.setAccountFinishTime(sa02.get("finishTime").getAsString());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.misanix.supplysecretary.finance.DuiZhangDetailsActivity.class);
        intent.putExtra("supplierAccountId", "SA02");
        intent.putExtra("title", "已结算");
        intent.putExtra("type", 2);
        intent.putExtra("bean", bean);
        com.misanix.supplysecretary.finance.DuiZhangDetailsActivity details =
                openLoaded(com.misanix.supplysecretary.finance.DuiZhangDetailsActivity.class, intent);

        // The orders request must carry SA02 as SupplierAccountID.
        assertEquals("SA02", server().last("Supplier/Account/AccountOrders.ashx").get("SupplierAccountID"));
        // The bar title is the "title" extra followed by 详情.
        assertEquals("已结算详情", text(details, R.id.tv_bar_title));
        assertEquals("完成时间:" + sa02.get("finishTime").getAsString(),
                text(details, R.id.dui_zhang_start_time));
        RecyclerView list = details.findViewById(R.id.dui_zhang_mylistview);
        assertEquals(8, rows(list).size());                  // orders completed 60 to 31 days ago
        JsonObject order = byId("orders", "D1058");
        View row = row(list, "订单编号:" + order.get("sn").getAsString());
        // The row must show the order's amount, as formatted by money(order), after ￥.
        assertTrue(text(row).contains("￥" + money(order)));

        // Clicking a row starts OrderDetailsActivity with the row's OrderListBean under "bean",
        // and its TDealID must be D1058.
        row.performClick();
        OrderListBean opened = (OrderListBean) started(details, OrderDetailsActivity.class).getSerializableExtra("bean");
        assertEquals("D1058", opened.getTDealID());
    }

    @Test
    public void f14_aRestaurantsOrdersInAStatement() throws Exception {
        login();
        // The screen reads the statement and the restaurant from the TSupplierAccountID and
        // TRestaurantID extras.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FinanceOrderActivity.class);
        intent.putExtra("TSupplierAccountID", "SA02");
        intent.putExtra("TRestaurantID", "R3");
        FinanceOrderActivity orders = openLoaded(FinanceOrderActivity.class, intent);

        RecyclerView list = orders.findViewById(R.id.xr_list);
        assertEquals(2, rows(list).size());                  // D1058 and D1074 of 川香阁
        JsonObject order = byId("orders", "D1074");
        String row = text(row(list, order.get("sn").getAsString()));
        assertTrue(row, row.contains("川香阁"));
        assertTrue(row, row.contains("交易完成"));
        assertTrue(row, row.contains(order.get("finishTime").getAsString()));

        // The same intent with an unknown statement id must toast 对账单不存在 and finish the screen at
        // once.
        intent.putExtra("TSupplierAccountID", "SA99");
        FinanceOrderActivity missing = openLoaded(FinanceOrderActivity.class, intent);
        assertEquals("对账单不存在", toast());
        assertTrue(missing.isFinishing());
    }
}
