/*
 * Covers the three ways a password changes: forgot password from the login screen, reset from
 * Settings, and change with the current password, plus the change screen's input rules. The first
 * two share the SMS step of sendAndCheckCode and then setNewPassword on ResetPasswordActivity. The
 * server account's passwordMd5 is checked after each change, and a change that needs the current
 * password must also end the cached session. Every assertion that depends on a reply follows
 * settle().
 */
package com.misanix.supplysecretary.start;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.AlterPassActivity;
import com.misanix.supplysecretary.user.ResetPassActivity;
import com.misanix.supplysecretary.user.SetActivity;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** S4 forgot password, S5 reset it from Settings, S6 change it; and the password rules. */
public class PasswordTest extends UiTest {

    /**
     * Requires the reset screen to have been given the account's mobile as its phone extra. It
     * types the same password twice, then checks the success toast, that the account's passwordMd5
     * now equals md5(password), and that LoginActivity was started.
     */
    private static void setNewPassword(ResetPasswordActivity reset, String password) throws Exception {
        assertEquals(accountValue("mobile"), reset.getIntent().getStringExtra("phone"));
        type(reset, R.id.et_new_password, password);
        type(reset, R.id.et_ensure_password, password);
        click(reset, R.id.bt_ensure);
        settle();
        assertEquals("新密码设置成功", toast());
        assertEquals(md5(password), accountValue("passwordMd5"));
        started(reset, LoginActivity.class);
    }

    @Test
    public void forgotPasswordFromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        ForgetPassWordActivity forget = follow(login, ForgetPassWordActivity.class);
        sendAndCheckCode(forget, accountValue("mobile"));
        // The forgotten-password SMS carries send_sms_type 7, whereas registration sends 0.
        assertEquals("7", server().last("SendSms.ashx").get("send_sms_type"));
        setNewPassword(follow(forget, ResetPasswordActivity.class), "654321");
    }

    @Test
    public void resetPasswordFromSettings() throws Exception {
        SetActivity set = fromMine(R.id.tv_bar_right, SetActivity.class);
        click(set, R.id.rl_reset_password);
        ResetPassActivity resetPass = follow(set, ResetPassActivity.class);
        sendAndCheckCode(resetPass, accountValue("mobile"));
        // Reset from Settings needs only the SMS code, not the current password.
        setNewPassword(follow(resetPass, ResetPasswordActivity.class), "qwerty12");
    }

    @Test
    public void changePasswordFromSettingsEndsTheSession() throws Exception {
        SetActivity set = fromMine(R.id.tv_bar_right, SetActivity.class);
        click(set, R.id.rl_update_password);
        AlterPassActivity alter = follow(set, AlterPassActivity.class);
        type(alter, R.id.et_current_password, accountValue("seedPassword"));
        type(alter, R.id.et_new_password, "abcdef");
        type(alter, R.id.et_ensure_password, "abcdef");
        click(alter, R.id.bt_ensure);
        settle();
        assertEquals("修改成功", toast());
        assertEquals(md5("abcdef"), accountValue("passwordMd5"));
        // A successful change logs the user out: the cached user id becomes empty and the login
        // screen is started.
        assertEquals("", LocalCacheUtils.getInstance().getUserId());
        started(alter, LoginActivity.class);
    }

    @Test
    public void changePasswordRules() throws Exception {
        login();
        AlterPassActivity alter = Robolectric.buildActivity(AlterPassActivity.class).setup().get();
        type(alter, R.id.et_current_password, "123");
        type(alter, R.id.et_new_password, "abc");
        // The confirm button is enabled only once the confirm field is also filled, whatever the
        // lengths.
        assertFalse(alter.findViewById(R.id.bt_ensure).isEnabled());
        type(alter, R.id.et_ensure_password, "abc");
        assertTrue(alter.findViewById(R.id.bt_ensure).isEnabled());
        click(alter, R.id.bt_ensure);
        // Length is checked before the match: 3 and 13 characters both fail the 6 to 12 rule, and
        // only at 6 characters does the mismatch with the still-typed abc appear.
        assertEquals("密码应为6-12位", toast());
        type(alter, R.id.et_new_password, "abcdefghijklm");
        click(alter, R.id.bt_ensure);
        assertEquals("密码应为6-12位", toast());
        type(alter, R.id.et_new_password, "abcdef");
        click(alter, R.id.bt_ensure);
        assertEquals("两次密码不一致，请重新输入", toast());
        type(alter, R.id.et_ensure_password, "abcdef");
        click(alter, R.id.bt_ensure);
        settle();
        // Every local rule passes, so the request goes out; the wrong current password 123 is
        // refused and the stored md5 stays that of the seeded password.
        assertEquals("原密码错误", toast());
        assertEquals(md5(accountValue("seedPassword")), accountValue("passwordMd5"));
    }
}
