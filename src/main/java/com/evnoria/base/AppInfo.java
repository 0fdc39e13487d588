/*
 * Remembers the last printer that printed successfully, both in static fields and in private
 * SharedPreferences; init loads both values and must run before setBtInfo writes them.
 */
package com.evnoria.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记住上次打印用的蓝牙打印机.
 */
public class AppInfo {

    private static final String SP_NAME = "evnoria_bt";

    public static String btName = "";
    public static String btAddress = "";

    /**
     * Stays null until init runs; setBtInfo writes through it.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        btName = sp.getString("btName", "");
        btAddress = sp.getString("btAddress", "");
    }

    public static void setBtInfo(String name, String address) {
        btName = name;
        btAddress = address;
        sp.edit().putString("btName", name).putString("btAddress", address).apply();
    }
}
