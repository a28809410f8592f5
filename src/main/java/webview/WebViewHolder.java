/*
 * Forwards each WebViewDelegate call straight to the bound android.webkit.WebView. bind must come
 * first, because until then the field is null and every other method throws a
 * NullPointerException. init turns on JavaScript and DOM storage, and evaluateJs needs JavaScript
 * enabled for the page to run its scripts.
 */
package webview;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewDelegate over a plain android.webkit.WebView given with bind.
 */
public class WebViewHolder implements WebViewDelegate<WebView, WebViewClient, WebChromeClient, DownloadListener> {
    private WebView webView;

    public void bind(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void attachTo(ViewGroup container) {
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null client is replaced by a new default WebViewClient, so a caller can drop its own
        // client without handing null to the WebView.
        webView.setWebViewClient(client == null ? new WebViewClient() : client);
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void destroy() {
        webView.destroy();
    }

    @Override
    public void onPullRefresh(Runnable done) {
        // done runs right after the reload is requested, before the page has loaded again.
        webView.reload();
        if (done != null) {
            done.run();
        }
    }

    @Override
    public void evaluateJs(String script, ValueCallback<String> result) {
        // Per WebView.evaluateJavascript, result receives the script's value as a JSON-encoded
        // string.
        webView.evaluateJavascript(script, result);
    }
}
