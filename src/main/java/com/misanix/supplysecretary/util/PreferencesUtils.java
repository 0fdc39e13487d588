/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file named by
 * PREFERENCE_NAME. Every write uses commit, so it runs synchronously and its boolean result tells
 * whether the value reached storage. Reads return fixed defaults for keys never written.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的 SharedPreferences 读写(应用自己的一个文件)
 */
public class PreferencesUtils {
    /**
     * Changing this name switches to a different file, so values saved under the old name are no
     * longer read.
     */
    public static final String PREFERENCE_NAME = "supplysecretary";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit blocks the calling thread until the write finishes, unlike apply.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 没有保存过时返回 null
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * 没有保存过时返回 -1
     */
    public static int getInt(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return getPreferences(context).getInt(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 没有保存过时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * The one-argument boolean read goes through this overload with false.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
