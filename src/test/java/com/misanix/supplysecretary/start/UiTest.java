package com.misanix.supplysecretary.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.base.BasePresenter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and user-centre tests do as the user: open the screen an intent names, type, tap, read the
 * screen, toasts and dialogs.
 */
public abstract class UiTest extends StandInTest {

    /** Taps the view, then lets the main looper run what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, checked to be cls, set up as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    /** The intent the activity started last, checked to name cls. */
    protected static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static void click(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, with its content view. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    protected static String md5(String s) {
        return new BasePresenter().md5(s);
    }

    /** Shows tab index of the home screen (0 订单 .. 3 我的) and gives its fragment, with its first answers in. */
    protected static Fragment tab(HomeActivity home, int index) throws Exception {
        home.showTab(index);
        settle();
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(new String[]{"订单", "报价", "对账", "我的"}[index]);
        assertNotNull("tab " + index + " not shown", f);
        return f;
    }

    /** The number of the app's rows in an XRecyclerView (without its refresh header and load-more footer). */
    protected static int rows(RecyclerView rv) {
        int n = 0;
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            if (rv.getAdapter().getItemViewType(p) > Integer.MIN_VALUE + 2) {
                n++;
            }
        }
        return n;
    }

    /** The view of the app's row i of an XRecyclerView, laid out. */
    protected static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i + 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i + 1);
        assertNotNull("row " + i + " not laid out", holder);
        return holder.itemView;
    }

    /** The code the SMS stand-in last sent to mobile. */
    protected static String smsCode(String mobile) {
        JsonArray codes = server().list("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (mobile.equals(c.get("mobile").getAsString())) {
                return c.get("code").getAsString();
            }
        }
        throw new AssertionError("no SMS code sent to " + mobile);
    }

    /** Sends the code to phone on a phone/code screen, types it in and confirms. */
    protected static void sendAndCheckCode(Activity screen, String phone) throws Exception {
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_sms);
        settle();
        assertEquals("验证码已发送，请注意查收", toast());
        type(screen, R.id.et_check_number, smsCode(phone));
        click(screen, R.id.bt_ensure);
        settle();
    }

    /** The supplier row of the stand-in data the tests log in with, as it is now. */
    protected static String accountValue(String key) {
        return account().get(key).getAsString();
    }
}
