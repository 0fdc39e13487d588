/*
 * Initializes AppInfo with the application context when the app process starts.
 */
package com.evnoria.base;

import android.app.Application;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.init(getApplicationContext());
    }
}
