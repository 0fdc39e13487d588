/*
 * Covers screens that are built directly with Robolectric or open(...) rather than reached by
 * tapping. The first test sets and toggles the pay password on SettingActivity, then withdraws on
 * TiXianActivity, entering that same password in its dialog. Its steps depend on each other: the
 * password set at the start is the one the withdrawal accepts, and checking is switched back on
 * just before the withdrawal. The second test sets a new login password after the SMS code check
 * and expects the session to end.
 */
package com.misanix.supplysecretary.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.LoginActivity;
import com.misanix.supplysecretary.start.UiTest;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U10: the older screens nothing starts: SettingActivity, TiXianActivity, SetPasswordActivity. */
public class OlderScreensTest extends UiTest {

    /**
     * In these dialogs the confirming action sits on the negative button, while the neutral button
     * cancels, as the steps below show.
     */
    private static void confirm(AlertDialog d) {
        tap(d.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void payPasswordSetAndCheckedThenAskedForWithdrawal() throws Exception {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置支付密码", text(setting, R.id.setting_tv_update_pay_password));
        click(setting, R.id.setting_rel_update_pay_password);
        AlertDialog set = alert();
        type(set, R.id.et_login_pass, "888888");
        type(set, R.id.et_pay_pass, "888888");
        confirm(set);
        settle();
        // The server keeps the MD5 of the pay password, so the typed text is hashed the same way
        // before comparing.
        assertEquals(md5("888888"), accountValue("payPasswordMd5"));
        assertEquals("修改支付密码", text(setting, R.id.setting_tv_update_pay_password));
        click(setting, R.id.setting_rel_update_pay_password);
        // Once a pay password exists, the same row opens a change dialog instead; the test only
        // checks its title and dismisses it.
        assertEquals("修改支付密码", shadowOf(alert()).getTitle().toString());
        alert().dismiss();

        // Turning the check on needs no dialog, while turning it off asks first and a cancel
        // leaves the box checked.
        click(setting, R.id.setting_cb_pay_password);
        settle();
        assertTrue(account().get("checkPayPassword").getAsBoolean());
        assertTrue(PreferencesUtils.getBoolean(setting, "IsCheckPayPass"));
        click(setting, R.id.setting_cb_pay_password);
        tap(alert().getButton(AlertDialog.BUTTON_NEUTRAL));          // 取消: the check stays on
        assertTrue(((CompoundButton) setting.findViewById(R.id.setting_cb_pay_password)).isChecked());
        click(setting, R.id.setting_cb_pay_password);
        assertEquals("关闭支付密码", shadowOf(alert()).getTitle().toString());
        confirm(alert());
        settle();
        assertFalse(account().get("checkPayPassword").getAsBoolean());
        assertFalse(PreferencesUtils.getBoolean(setting, "IsCheckPayPass"));
        // The third click turns checking back on, so the withdrawal below runs with the pay
        // password being asked for.
        click(setting, R.id.setting_cb_pay_password);
        settle();

        int cashBills = server().list("cashBills").size();
        // The balance text comes from the "yue" extra (12.5). The 100 withdrawn later is more than
        // that and is still accepted, so the limit applied after settle is not this extra.
        TiXianActivity tiXian = open(TiXianActivity.class, new Intent().putExtra("yue", 12.5));
        assertEquals("可用余额￥12.5", text(tiXian, R.id.ti_xian_yue));
        // An amount of 0 is refused at once with a toast, before any password dialog opens.
        type(tiXian, R.id.ti_xian_money, "0");
        click(tiXian, R.id.ti_xian_button);
        assertEquals("金额应大于0", toast());
        type(tiXian, R.id.ti_xian_money, "100");
        click(tiXian, R.id.ti_xian_button);
        AlertDialog pay = alert();
        EditText password = pay.findViewById(R.id.ti_xian_et_pay);
        password.setText("111111");
        confirm(pay);
        settle();
        assertEquals("支付密码错误", toast());
        // A wrong password empties the field and keeps the dialog open, so the same dialog object
        // is reused for every later attempt.
        assertEquals("", password.getText().toString());
        assertTrue(pay.isShowing());
        double useable = account().get("moneyUseable").getAsDouble();
        // The amount is changed on the screen while the dialog stays open; the next confirm reads
        // the current amount, and 99999 is refused after settle.
        type(tiXian, R.id.ti_xian_money, "99999");
        password.setText("888888");
        confirm(pay);
        settle();
        assertEquals("提现金额不能大于可用余额", toast());
        type(tiXian, R.id.ti_xian_money, "100");
        password.setText("888888");
        confirm(pay);
        settle();
        assertEquals("提现申请已提交", toast());
        assertEquals(cashBills + 1, server().list("cashBills").size());
        // The new bill is appended, so it sits at the index equal to the old list size.
        assertEquals(100, server().list("cashBills").get(cashBills).getAsJsonObject().get("total").getAsDouble(), 0);
        // The tolerance absorbs rounding from subtracting doubles.
        assertEquals(useable - 100, account().get("moneyUseable").getAsDouble(), 0.001);
        assertFalse(pay.isShowing());
        assertTrue(tiXian.isFinishing());
    }

    @Test
    public void setPasswordAfterTheSmsCheckEndsTheSession() throws Exception {
        login();
        ResetPassActivity resetPass = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        sendAndCheckCode(resetPass, accountValue("mobile"));
        SetPasswordActivity setPassword = open(SetPasswordActivity.class,
                new Intent().putExtra("phone", accountValue("mobile")));
        type(setPassword, R.id.et_new_password, "newpw12");
        type(setPassword, R.id.et_ensure_password, "newpw12");
        click(setPassword, R.id.bt_ensure);
        settle();
        assertEquals("重置成功", toast());
        assertEquals(md5("newpw12"), accountValue("passwordMd5"));
        assertEquals("", LocalCacheUtils.getInstance().getUserId());
        started(setPassword, LoginActivity.class);
    }
}
