/*
 * Stand-in for the commonslibrary OkHttp client holder (com.commonslibrary.commons.net.DefaultOkHttpIml).
 * Only cancelTag is offered: it cancels the requests of BaseRemoteModel that carry the tag (a request is
 * tagged with the simple name of the class its callback was written in). A cancelled request gets no
 * callback.
 */
package com.commonslibrary.commons.net;

public class DefaultOkHttpIml {

    private static final DefaultOkHttpIml INSTANCE = new DefaultOkHttpIml();

    private DefaultOkHttpIml() {
    }

    public static DefaultOkHttpIml getInstance() {
        return INSTANCE;
    }

    public void cancelTag(Object tag) {
        BaseRemoteModel.cancel(tag);
    }
}
