package com.talmero.view;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dysdk.lib.dyhybrid.R;

/**
 * The page host over the system WebView: the layout (common_web_view_layout) with the refresh
 * layout, the web view container and the root for the loading and error views.
 */
public class WebViewLayout extends AbsWebViewLayout<WebView, WebViewClient, WebChromeClient, DownloadListener> {
    public WebViewLayout(Context context) {
        super(context);
    }

    /** Inflated from a layout (the queue dialog's status page). */
    public WebViewLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Destroys the page when the host view goes away. */
    public void release() {
        destroyWebView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_web_view_layout;
    }
}
