package com.misanix.supplysecretary.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.commonslibrary.commons.net.RequestCallBack;

import java.util.Map;

/**
 * STAND-IN for WeChat Pay (the WeChat SDK and its pay server can't be had here).
 * pay() never takes money: it answers "not paid" through onFailure, on the main thread, as the SDK
 * reports a payment the user did not complete. Only a test's own call to setPaidAnswerForTest may
 * make it answer paid (onSuccess).
 */
public class WeiXinPay {
    /** Answer when no payment is made. */
    public static final String UNPAID = "微信支付未完成";
    /**
     * Volatile, so a value set on the test thread is seen by pay().
     */
    private static volatile String paidAnswerForTest;

    private final Activity activity;

    public WeiXinPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test only: a non-null answer makes pay() report success with it; null restores "not paid".
     */
    public static void setPaidAnswerForTest(String answer) {
        paidAnswerForTest = answer;
    }

    /**
     * Starts a payment with the order parameters (body, total_fee, out_trade_no, notify_url, ...).
     */
    public void pay(Map<String, Object> parameters, final RequestCallBack<String> callBack) {
        // Taken at call time; a later setPaidAnswerForTest does not change this payment's answer.
        final String paid = paidAnswerForTest;
        // Never answered inside pay(): the answer arrives on a later turn of the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null callback gets no answer.
                if (callBack == null) {
                    return;
                }
                if (paid != null) {
                    callBack.onSuccess(paid);
                } else {
                    callBack.onFailure(UNPAID, null);
                }
            }
        });
    }
}
