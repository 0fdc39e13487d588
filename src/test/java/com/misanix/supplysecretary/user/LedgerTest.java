/*
 * Checks the two ledger screens against the account's trades in the server data. trades(kind)
 * keeps the logged-in supplier's trades of one kind, newest first. checkPage compares one tab's
 * list with them: its row count is capped at 10, and its first row's name and amount come from the
 * newest trade. The second test reaches the older list from TiXianActivity.
 */
package com.misanix.supplysecretary.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.UiTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** U9: the income/expense ledger (reached from the older MyActivity) and the older ledger screen. */
public class LedgerTest extends UiTest {

    /** The account's trades of kind (null: all), newest first. */
    private static List<JsonObject> trades(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < server().list("trades").size(); i++) {
            JsonObject t = server().list("trades").get(i).getAsJsonObject();
            if (t.get("supplierId").getAsString().equals(accountValue("id"))
                    && (kind == null || kind.equals(t.get("kind").getAsString()))) {
                list.add(t);
            }
        }
        // Sorts by the time text in descending order, so times must sort as strings in time order.
        list.sort(Comparator.comparing((JsonObject t) -> t.get("time").getAsString()).reversed());
        return list;
    }

    private static void checkPage(InComePayDetailActivity ledger, Class<? extends Fragment> page, String kind) {
        // The list is taken from the fragment of the given class that the fragment manager holds,
        // so a page not yet created leaves it null; this is why the third tab is selected before
        // it is checked.
        XRecyclerView list = null;
        for (Fragment f : ledger.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) {
                list = f.getView().findViewById(R.id.rv_shouzhimingxi);
            }
        }
        List<JsonObject> expected = trades(kind);
        // A page shows at most 10 rows, and expected.get(0) needs at least one matching trade.
        assertEquals(Math.min(10, expected.size()), rows(list));
        assertEquals(expected.get(0).get("typeName").getAsString(), text(row(list, 0), R.id.item_szmx_name));
        // The amount is shown as nine spaces, ￥, and the money in default double text.
        assertEquals("         ￥" + expected.get(0).get("money").getAsDouble(), text(row(list, 0), R.id.item_szmx_price));
    }

    @Test
    public void ledgerTabsShowAllIncomeAndExpense() throws Exception {
        login();
        MyActivity my = open(MyActivity.class, new Intent());
        settle();
        assertEquals(accountValue("realName"), text(my, R.id.tv_name));
        click(my, R.id.rl_liushui);
        InComePayDetailActivity ledger = follow(my, InComePayDetailActivity.class);
        settle();
        checkPage(ledger, AllpaymentsFragment.class, null);
        checkPage(ledger, SettlementFragment.class, "settle");
        ((ViewPager) ledger.findViewById(R.id.vp_order_order)).setCurrentItem(2);
        settle();
        checkPage(ledger, WithdrawFragment.class, "withdraw");
    }

    @Test
    public void olderLedgerShowsWithdrawalsFromTheOldWithdrawScreen() throws Exception {
        login();
        TiXianActivity tiXian = open(TiXianActivity.class, new Intent());
        click(tiXian, R.id.iv_title2_right);
        Intent records = started(tiXian, ShouZhiMingXiActivity.class);
        // The old withdraw screen opens the older ledger with type 3, which shows withdrawals.
        assertEquals(3, records.getIntExtra("type", -1));
        ShouZhiMingXiActivity old = open(ShouZhiMingXiActivity.class, records);
        settle();
        assertEquals("提现支出", text(old, R.id.tv_title_name));
        ListView list = ((PullToRefreshListView) old.findViewById(R.id.shou_zhi_ming_xi_listview)).getRefreshableView();
        List<JsonObject> expected = trades("withdraw");
        // The older list also holds at most 10 rows, with the newest withdrawal first.
        assertEquals(Math.min(10, expected.size()), list.getAdapter().getCount());
        assertEquals(expected.get(0).get("typeName").getAsString(),
                text(list.getAdapter().getView(0, null, list), R.id.item_szmx_name));
    }
}
