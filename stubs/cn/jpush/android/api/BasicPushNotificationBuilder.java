/*
 * Stand-in for the JPush SDK notification style (cn.jpush.android.api.BasicPushNotificationBuilder) [PUSH]:
 * holds the icon, flags and defaults the app chooses for push notifications.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
