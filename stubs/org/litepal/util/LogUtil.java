/*
 * Stand-in for LitePal's logger (org.litepal.util.LogUtil): d(tag, message) logs through android.util.Log.
 */
package org.litepal.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tagName, String message) {
        Log.d(tagName, String.valueOf(message));
    }
}
