package com.misanix.supplysecretary;

import butterknife.internal.DebouncingOnClickListener;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import java.lang.reflect.Field;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.commonslibrary.commons.net.BaseRemoteModel;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.base.MyApplication;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.start.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stand-in server (stubs/standin): one server per Robolectric
 * sandbox, its data reset before every test, and helpers to wait for the app's requests and to log in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    private static final long WAIT_MS = 10_000;
    private static StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        synchronized (StandInTest.class) {
            if (server == null) {
                server = StandInServer.start(0);
            }
        }
        server.reset();
        MyApplication.url = server.baseUrl();
        // LocalCacheUtils is a singleton that keeps the user id in memory across tests of one sandbox.
        LocalCacheUtils.getInstance().clearUserInfo();
        // ButterKnife's click debouncing is a static flag that a posted task sets back; a test that ends right
        // after such a click leaves it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static StandInServer server() {
        return server;
    }

    /** suppliers[0] of the stand-in data: the account the tests log in with. */
    protected static JsonObject account() {
        return server.list("suppliers").get(0).getAsJsonObject();
    }

    /** Runs the main looper until condition holds; fails after 10 s. */
    protected static void awaitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in " + WAIT_MS + " ms");
            }
            Thread.sleep(5);
        }
    }

    /** Runs the main looper until no request of the app is in flight (answers delivered); fails after 10 s. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (BaseRemoteModel.inFlight() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (BaseRemoteModel.inFlight() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail(BaseRemoteModel.inFlight() + " request(s) still in flight after " + WAIT_MS + " ms");
            }
            Thread.sleep(5);
        }
    }

    /**
     * Logs in through LoginActivity with the user name and password of account(), as the user does, and returns
     * the HomeActivity it opens, set up (created, started, resumed, visible).
     */
    protected static ActivityController<HomeActivity> login() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        ((EditText) a.findViewById(R.id.edit_username)).setText(account().get("userName").getAsString());
        ((EditText) a.findViewById(R.id.edit_password)).setText(account().get("seedPassword").getAsString());
        a.findViewById(R.id.tv_login).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("login opened no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }
}
