/*
 * Stand-in for the commonslibrary phone helper (com.commonslibrary.commons.utils.PhoneUtils):
 * call(Context, number) starts a tel: call (ACTION_CALL when CALL_PHONE is granted, else the dialer).
 */
package com.commonslibrary.commons.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class PhoneUtils {

    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
