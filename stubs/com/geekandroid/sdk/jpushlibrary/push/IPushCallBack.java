/*
 * Stand-in for the geekandroid push wrapper's callback (com.geekandroid.sdk.jpushlibrary.push.IPushCallBack)
 * [PUSH]: the JPush alias/tags callback under the wrapper's name.
 */
package com.geekandroid.sdk.jpushlibrary.push;

import cn.jpush.android.api.TagAliasCallback;

public interface IPushCallBack extends TagAliasCallback {
}
