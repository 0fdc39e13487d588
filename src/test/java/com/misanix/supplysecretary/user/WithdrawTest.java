/*
 * Withdraws the whole usable balance from the Mine tab. The test records the balance, the
 * withdrawable bills and the cash-bill count first. It expects the screen to show them, one new
 * cash bill afterwards, and no withdrawable bills or balance left. Closing the final notice opens
 * the finance screen. The second test shows the confirm button is disabled only when the balance
 * is zero.
 */
package com.misanix.supplysecretary.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.FinancialManagementActivity;
import com.misanix.supplysecretary.start.UiTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** U5: withdrawing the balance. */
public class WithdrawTest extends UiTest {

    /**
     * Counts this supplier's bills with status 1, which the screen lists as withdrawable; after a
     * full withdrawal none may remain.
     */
    private static int withdrawableBills() {
        int n = 0;
        for (JsonElement e : server().list("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("supplierId").getAsString().equals(accountValue("id")) && b.get("status").getAsInt() == 1) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void withdrawTheBalanceThenSeeItsState() throws Exception {
        double useable = account().get("moneyUseable").getAsDouble();
        int bills = withdrawableBills();
        int cashBills = server().list("cashBills").size();
        WithdrawActivity withdraw = fromMine(R.id.tv_witdhrawal, WithdrawActivity.class);
        // The expected text uses Java's double formatting, as with the Mine tab's money.
        assertEquals("￥" + useable, text(withdraw, R.id.tv_withdraw_mount));
        assertEquals("开户行:" + accountValue("bankName"), text(withdraw, R.id.tv_bank_name));
        assertEquals(bills, ((ListView) withdraw.findViewById(R.id.listView_bill)).getAdapter().getCount());

        click(withdraw, R.id.tv_confirm_withdraw);
        Dialog confirm = dialog();
        // Only the start is compared because the confirm text continues after the amount.
        assertTrue(text(confirm, R.id.tv_confirm_content).startsWith("您本次提现金额为￥" + useable));
        click(confirm, R.id.tv_confirm_ok);
        settle();
        assertEquals(cashBills + 1, server().list("cashBills").size());
        assertEquals(0, withdrawableBills());
        assertEquals(0.0, account().get("moneyUseable").getAsDouble(), 0.001);

        Dialog done = dialog();
        assertEquals("温馨提示", text(done, R.id.tv_confirm_title));
        click(done, R.id.tv_confirm_ok);
        // The finance screen is started on tab 0 out of 2, given by the "tab" and "tabs" extras.
        Intent state = started(withdraw, FinancialManagementActivity.class);
        assertEquals(0, state.getIntExtra("tab", -1));
        assertEquals(2, state.getIntExtra("tabs", -1));
    }

    @Test
    public void nothingToWithdrawKeepsTheButtonOff() throws Exception {
        login();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        settle();
        // With the seed balance the button is enabled, so the disabled state below comes from the
        // zero balance alone.
        assertTrue(withdraw.findViewById(R.id.tv_confirm_withdraw).isEnabled());
        // The server account is changed and a new activity is built, because the first one already
        // shows the old balance. The integer 0 appears as "￥0.0", so the screen reads the balance
        // as a double.
        account().addProperty("moneyUseable", 0);
        withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        settle();
        assertEquals("￥0.0", text(withdraw, R.id.tv_withdraw_mount));
        assertFalse(withdraw.findViewById(R.id.tv_confirm_withdraw).isEnabled());
    }
}
