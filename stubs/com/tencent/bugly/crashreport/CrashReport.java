/*
 * Stand-in for Tencent Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport): the served
 * 2.6.6 aar holds no classes, and the served 4.1.9.3 contacts its reporting servers at every start,
 * which no run here may reach. There is no crash-report service here, so initCrashReport only records
 * that it was called; nothing is uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
        // Unlike Bugly, no handler for uncaught exceptions is installed.
        appId = crashReportAppID;
    }
}
