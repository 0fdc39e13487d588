/*
 * Stand-in for the commonslibrary logger (com.commonslibrary.commons.utils.LogUtils):
 * i(Object) writes to android.util.Log, only while SystemConfig's debug switch is on.
 */
package com.commonslibrary.commons.utils;

import android.util.Log;

import com.commonslibrary.commons.config.SystemConfig;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(Object message) {
        if (SystemConfig.isDebug()) {
            Log.i(TAG, String.valueOf(message));
        }
    }
}
