/*
 * Gives the screen size, read once when the class loads, and the app's version name looked up
 * through the package manager.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.content.res.Resources;

import com.misanix.supplysecretary.base.MyApplication;

/**
 * 系统环境信息: 屏幕尺寸、应用版本
 */
public class SysEnv {
    /** 屏幕宽度(px) */
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** 屏幕高度(px) */
    public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * 当前应用的版本名,取不到时为空串
     */
    public static String getVersion() {
        // When MyApplication.getContext returns null, the version is an empty string.
        Context context = MyApplication.getContext();
        if (context == null) {
            return "";
        }
        try {
            // Flag 0 asks for basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
