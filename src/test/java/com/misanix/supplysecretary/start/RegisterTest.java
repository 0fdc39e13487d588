/*
 * Tests quick registration: an SMS code for a new phone, a password set on RegisteredActivity,
 * then a login with the new account, plus the rules that stop registration before it reaches the
 * server. supplier() finds the created account in the server's supplier list.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** S3: quick registration with an SMS code, then the new account logs in. */
public class RegisterTest extends UiTest {

    /**
     * Both tests expect this number to be free to register, so no seeded supplier may use it.
     */
    static final String PHONE = "13912345678";

    /**
     * Scans the suppliers in order and returns the first whose userName matches, or null, which
     * the registration test turns into a failed assertNotNull.
     */
    static JsonObject supplier(String userName) {
        for (int i = 0; i < server().list("suppliers").size(); i++) {
            JsonObject s = server().list("suppliers").get(i).getAsJsonObject();
            if (userName.equals(s.get("userName").getAsString())) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_registered);
        SendSmsActivity sms = follow(login, SendSmsActivity.class);
        sendAndCheckCode(sms, PHONE);
        assertEquals("0", server().last("SendSms.ashx").get("send_sms_type"));

        Intent toRegister = started(sms, RegisteredActivity.class);
        assertEquals(PHONE, toRegister.getStringExtra("phone"));
        // The phone extra read from the started intent is the only input the register screen gets.
        RegisteredActivity register = open(RegisteredActivity.class, toRegister);
        type(register, R.id.et_new_password, "abc123");
        type(register, R.id.et_ensure_password, "abc123");
        click(register, R.id.bt_ensure);
        settle();
        assertEquals("注册成功，请登录", toast());
        // The new account is found by userName equal to PHONE, so registration uses the phone
        // number as the user name.
        JsonObject created = supplier(PHONE);
        assertNotNull(created);
        assertEquals(md5("abc123"), created.get("passwordMd5").getAsString());
        assertEquals(PHONE, created.get("mobile").getAsString());

        login = follow(register, LoginActivity.class);
        type(login, R.id.edit_username, PHONE);
        type(login, R.id.edit_password, "abc123");
        click(login, R.id.tv_login);
        settle();
        // Logging in with the new phone and password must reach HomeActivity.
        started(login, HomeActivity.class);
    }

    @Test
    public void phoneCodeAndPasswordRules() throws Exception {
        SendSmsActivity sms = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        type(sms, R.id.edit_phone, "12345");
        click(sms, R.id.tv_sms);
        assertEquals("请输入正确的手机号", toast());
        settle();
        // A five-digit phone is refused locally; no SendSms request is recorded.
        assertNull(server().last("SendSms.ashx"));

        type(sms, R.id.edit_phone, accountValue("mobile"));
        click(sms, R.id.tv_sms);
        settle();
        // A phone that already belongs to the account is refused only after the server round trip.
        assertEquals("该手机号已注册", toast());

        type(sms, R.id.edit_phone, PHONE);
        click(sms, R.id.tv_sms);
        settle();
        // Picks a code certain to differ from the one sent: 000000, or 111111 if 000000 was the
        // real code.
        type(sms, R.id.et_check_number, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        click(sms, R.id.bt_ensure);
        settle();
        assertEquals("验证码错误", toast());

        Intent intent = new Intent().putExtra("phone", PHONE);
        // The register screen is built directly with the phone extra, skipping the SMS step.
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class, intent).setup().get();
        type(register, R.id.et_new_password, "abc12");
        type(register, R.id.et_ensure_password, "abc12");
        click(register, R.id.bt_ensure);
        assertEquals("密码应为6-12位", toast());
        type(register, R.id.et_new_password, "abc123");
        click(register, R.id.bt_ensure);
        assertEquals("两次输入的密码不一致", toast());
        settle();
        // Five characters fail the length rule, then abc123 against abc12 fails the match rule;
        // neither reaches register.ashx.
        assertNull(server().last("Supplier/user/register.ashx"));
    }
}
