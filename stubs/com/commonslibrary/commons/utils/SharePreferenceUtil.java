/*
 * Stand-in for the commonslibrary SharedPreferences wrapper (com.commonslibrary.commons.utils.SharePreferenceUtil):
 * one preferences file per application, the public field preferences, and typed get/set helpers.
 * getStringValue gives null for a missing key.
 */
package com.commonslibrary.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    private static final String FILE_NAME = "commons_share_data";
    private static SharePreferenceUtil instance;

    public SharedPreferences preferences;
    private final Context context;

    private SharePreferenceUtil(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application context (a new application gets a new instance). */
    public static synchronized SharePreferenceUtil getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new SharePreferenceUtil(app);
        }
        return instance;
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        try {
            return preferences.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void setBooleanValue(String key, Boolean value) {
        preferences.edit().putBoolean(key, value != null && value).apply();
    }

    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key, int defaultValue) {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
