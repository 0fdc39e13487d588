package com.misanix.supplysecretary.start;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.base.BasePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * What the start and user-centre tests share beyond StandInTest: the app's md5, the rows of their lists, and
 * the SMS code step.
 */
public abstract class UiTest extends StandInTest {

    /**
     * Uses the app's own md5 so expected hashes match what the app sends.
     */
    protected static String md5(String s) {
        return new BasePresenter().md5(s);
    }

    /** The number of the app's rows in an XRecyclerView (without its refresh header and load-more footer). */
    protected static int rows(RecyclerView rv) {
        // The adapter's count includes the refresh header and load-more footer; isRow skips them.
        int n = 0;
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            if (isRow(rv, p)) {
                n++;
            }
        }
        return n;
    }

    /** The view of the app's row i of an XRecyclerView, laid out. */
    protected static View row(RecyclerView rv, int i) {
        // Adapter position i + 1 because position 0 is the refresh header. The scroll comes first
        // so that a holder for it exists.
        rv.scrollToPosition(i + 1);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i + 1);
        assertNotNull("row " + i + " not laid out", holder);
        return holder.itemView;
    }

    /** The code the SMS stand-in last sent to mobile. */
    protected static String smsCode(String mobile) {
        JsonArray codes = server().list("smsCodes");
        // Searches from the end so that a resent code wins over older ones.
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (mobile.equals(c.get("mobile").getAsString())) {
                return c.get("code").getAsString();
            }
        }
        // Fails the test instead of returning null when no code was sent to mobile.
        throw new AssertionError("no SMS code sent to " + mobile);
    }

    /** Sends the code to phone on a phone/code screen, types it in and confirms. */
    protected static void sendAndCheckCode(Activity screen, String phone) throws Exception {
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_sms);
        settle();
        // settle() first so the send request has completed before the toast is read.
        assertEquals("验证码已发送，请注意查收", toast());
        type(screen, R.id.et_check_number, smsCode(phone));
        click(screen, R.id.bt_ensure);
        settle();
    }
}
