/*
 * Stand-in for the JPush SDK entry point (cn.jpush.android.api.JPushInterface) [PUSH]:
 * keeps the notification style given to setDefaultPushNotificationBuilder.
 */
package cn.jpush.android.api;

public class JPushInterface {

    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        // The style is only stored here and never read; the JPush SDK uses it for the push
        // notifications it shows.
        defaultBuilder = builder;
    }
}
