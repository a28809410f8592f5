package jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config3.AppLogger;
import jsbridge.LabelHolder;

/** A page's JS call {clz, method, args} runs the registered native method and is answered to JS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeCallNativeTest {
    private String title;

    @Subscribe
    public void onTitle(LabelHolder holder) {
        title = holder.getText();
    }

    @Test
    public void setWebViewTitleReachesNativeAndIsAnswered() {
        WebView webView = new WebView(ApplicationProvider.getApplicationContext());
        AppLogger.registerSafely(this);

        GameReport.callNative(webView,
                "{\"clz\":\"ApiBridge\",\"method\":\"setWebViewTitle\",\"args\":{\"title\":\"Rules\",\"callbackId\":7}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rules", title);
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("ApiBridge.webviewCallback(") && js.contains("\"event\":\"setWebViewTitle\"")
                && js.contains("\"code\":0"));
        AppLogger.unregisterSafely(this);
    }
}
