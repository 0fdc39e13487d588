/*
 * Drives the login screen under Robolectric and checks both the client state it leaves and the
 * requests recorded by server(). The successful tests go through a login and then read the cached
 * user id and security key from LocalCacheUtils and the push alias from preferences. The refusal
 * tests assert on the toast or dialog text and that no request or session was left behind. Each
 * test builds a fresh LoginActivity, types into its fields and clicks, and calls settle() before
 * reading anything that depends on a server reply.
 */
package com.misanix.supplysecretary.start;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** S2: logging in, and what is refused. */
public class LoginTest extends UiTest {

    @Test
    public void loginOpensHomeAndKeepsTheSession() throws Exception {
        login();
        // The login request must carry the md5 of the seeded plain password, not the typed text
        // itself.
        assertEquals(md5(accountValue("seedPassword")), server().last("Supplier/user/login.ashx").get("PassWord"));
        assertEquals(accountValue("id"), LocalCacheUtils.getInstance().getUserId());
        assertEquals(accountValue("securityKey"), LocalCacheUtils.getInstance().getSecurityKey());
        assertEquals(accountValue("jpushAlias"), PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "jpushAlias"));
    }

    @Test
    public void anotherAccountLoggingInOverTheCachedSessionGetsItsOwn() throws Exception {
        // The first account is logged in so a session is already cached; the second supplier's
        // login must replace that user id, not keep it.
        login();
        JsonObject other = server().list("suppliers").get(1).getAsJsonObject();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username, Data.str(other, "mobile"));
        type(login, R.id.edit_password, Data.str(other, "seedPassword"));
        click(login, R.id.tv_login);
        settle();
        HomeActivity home = follow(login, HomeActivity.class);
        assertEquals(Data.str(other, "id"), LocalCacheUtils.getInstance().getUserId());
        // Tab 3 of the home screen shows the signed-in name, so this proves the UI picked up the
        // new account as well as the cache.
        assertEquals(Data.str(other, "realName"), text(tab(home, 3).getView(), R.id.tv_name));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login);
        assertEquals("用户名不能为空", toast());
        type(login, R.id.edit_username, "xianfeng");
        // A password of three spaces is refused as empty, just like a blank field.
        type(login, R.id.edit_password, "   ");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        settle();
        // Both refusals are read before any settle(), and login.ashx was never called, so the
        // checks happen before a request is made.
        assertNull(server().last("Supplier/user/login.ashx"));
    }

    @Test
    public void wrongPasswordOffersRecoveryAndUnknownUserIsNamed() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username, accountValue("userName"));
        type(login, R.id.edit_password, "wrong1");
        click(login, R.id.tv_login);
        settle();
        Dialog d = dialog();
        assertEquals("登录密码错误，请重新输入！", text(d, R.id.dialog_content));
        // Cancel on the wrong-password dialog starts ForgetPassWordActivity with type 0 and closes
        // the dialog.
        click(d, R.id.tv_cancel);
        Intent forget = started(login, ForgetPassWordActivity.class);
        assertEquals(0, forget.getIntExtra("type", -1));
        assertFalse(d.isShowing());

        type(login, R.id.edit_username, "nobody");
        click(login, R.id.tv_login);
        settle();
        assertEquals("用户名不存在", toast());
        // After an unknown user is refused, the cached user id is the empty string, so no session
        // exists.
        assertEquals("", LocalCacheUtils.getInstance().getUserId());
    }
}
