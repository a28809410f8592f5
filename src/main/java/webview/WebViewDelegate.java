package webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

/**
 * One web view behind a common face, so that a page host (AbsWebViewLayout) and the JS bridge
 * (jsbridge.JsExecutor) work the same whatever web view engine is used.
 * W: the web view, C: its client, CC: its chrome client, D: its download listener.
 */
public interface WebViewDelegate<W extends View, C, CC, D> {
    W getWebView();

    /** Adds the web view to the container, filling it. */
    void attachTo(ViewGroup container);

    void init();

    void loadUrl(String url);

    void reload();

    boolean canGoBack();

    void goBack();

    /** The title of the page shown, null before one is loaded. */
    String getTitle();

    void stopLoading();

    void clearHistory();

    void setWebViewClient(C client);

    void onResume();

    void onPause();

    void destroy();

    /** Reloads the page for a pull-to-refresh; done (may be null) runs once the reload is asked for. */
    void onPullRefresh(Runnable done);

    /** Runs the script in the page; result (may be null) gets the script's value. */
    void evaluateJs(String script, ValueCallback<String> result);
}
