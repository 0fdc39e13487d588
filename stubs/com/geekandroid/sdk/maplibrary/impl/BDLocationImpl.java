/*
 * Stand-in for the geekandroid Baidu location wrapper (com.geekandroid.sdk.maplibrary.impl.BDLocationImpl)
 * [MAP]: no Baidu location service here; init keeps the application context, nothing is located.
 */
package com.geekandroid.sdk.maplibrary.impl;

import android.content.Context;

public class BDLocationImpl {

    private static final BDLocationImpl INSTANCE = new BDLocationImpl();

    private Context context;

    private BDLocationImpl() {
    }

    public static BDLocationImpl getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
