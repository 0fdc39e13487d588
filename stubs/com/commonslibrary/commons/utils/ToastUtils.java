/*
 * Stand-in for the commonslibrary toast helper (com.commonslibrary.commons.utils.ToastUtils):
 * show(Context, String) shows a short Toast; a missing context or empty text shows nothing.
 */
package com.commonslibrary.commons.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
