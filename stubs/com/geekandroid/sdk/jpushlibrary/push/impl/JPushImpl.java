/*
 * Stand-in for the geekandroid JPush wrapper (com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl) [PUSH].
 * No push service here: it keeps what the app sets (alias, tags, stopped or not) and answers the
 * alias/tags callback with code 0 on the main thread. As with JPush, a null alias or null tags leave
 * the current value, an empty alias or empty tag set clears it.
 */
package com.geekandroid.sdk.jpushlibrary.push.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geekandroid.sdk.jpushlibrary.push.IPushCallBack;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushImpl {

    private static final JPushImpl INSTANCE = new JPushImpl();

    private boolean debugMode;
    private boolean stopped;
    private String alias = "";
    private Set<String> tags = new LinkedHashSet<>();

    private JPushImpl() {
    }

    public static JPushImpl getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** A new application starts with no alias, no tags and push on. */
    public synchronized void init(Context context) {
        stopped = false;
        alias = "";
        tags = new LinkedHashSet<>();
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public synchronized void resumePush() {
        stopped = false;
    }

    public synchronized void stopPush() {
        stopped = true;
    }

    public synchronized void setAliasAndTags(String alias, Set<String> tags, final IPushCallBack callBack) {
        if (alias != null) {
            this.alias = alias;
        }
        if (tags != null) {
            this.tags = new LinkedHashSet<>(tags);
        }
        final String answeredAlias = this.alias;
        final Set<String> answeredTags = getTags();
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.gotResult(0, answeredAlias, answeredTags);
                }
            });
        }
    }

    private synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
