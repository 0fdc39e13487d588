/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): page resume/pause reports go
 * nowhere (no analytics service here).
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
