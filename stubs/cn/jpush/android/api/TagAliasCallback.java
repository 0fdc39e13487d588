/*
 * Stand-in for the JPush SDK alias/tags callback (cn.jpush.android.api.TagAliasCallback) [PUSH]:
 * answered once the alias and tags are set; code 0 means success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
