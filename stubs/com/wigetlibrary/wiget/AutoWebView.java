/*
 * Stand-in for the wigetlibrary web view (com.wigetlibrary.wiget.AutoWebView): a WebView whose
 * loadHtml(String) shows an HTML fragment (UTF-8).
 */
package com.wigetlibrary.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AutoWebView extends WebView {

    public AutoWebView(Context context) {
        super(context);
    }

    public AutoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }
}
