/*
 * Shows a short toast, and does nothing for a null context or an empty or null message.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context is used, so the toast does not keep a reference to the passed
        // context.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
