/*
 * Stand-in for the commonslibrary HTTP callback (com.commonslibrary.commons.net.RequestCallBack):
 * BaseRemoteModel calls onStart when a request is issued, onProgress while a download runs, then
 * exactly one of onSuccess / onFailure, all on the main thread.
 */
package com.commonslibrary.commons.net;

public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public void onProgress(long current, long total, boolean isUploading) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMessage, Exception exception);
}
