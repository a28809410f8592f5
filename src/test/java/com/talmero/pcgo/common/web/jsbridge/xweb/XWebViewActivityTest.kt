package com.talmero.pcgo.common.web.jsbridge.xweb

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.ui.ViewModelUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.app.AppInit
import jsapi.GameReport
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The route "/common/web" with a url opens the web screen, whose page loads that url; a JS call
 * from the page (showTopTips through the bridge) reaches JSApi, lands in the screen's view model
 * and is answered to the page. A page that finishes hides its loading view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XWebViewActivityTest {

    @Test
    fun routeOpensUrlAndBridgeReachesJsApi() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        AppInit().registerServices()
        RouteTable.install()
        ARouter.init(app)

        val url = "https://page.example/event?id=3"
        // green channel as the web deep link (WebRouterAction) opens it: past the login gate
        ARouter.getInstance().build("/common/web").greenChannel().withString("url", url).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(XWebViewMainActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(XWebViewMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.webViewFragment!!
        val webView = fragment.getWebView()!!.getWebView() as WebView
        // the page's url went to the WebView (the Lingxian bridge then runs its own javascript: call)
        assertEquals(url, fragment.getCurrentUrl())
        assertEquals(url, fragment.getUrl())

        GameReport.callNative(webView,
            "{\"clz\":\"jsBridgeClient\",\"method\":\"showTopTips\",\"args\":{\"isShow\":true,\"tips\":\"Sale\",\"bgColor\":\"#FF0000\"}}")
        shadowOf(Looper.getMainLooper()).idle()

        val tips = ViewModelUtils.getOwnActivityViewModel(activity, XWebViewViewModel::class.java).topTipsLiveData.value
        assertEquals(Triple(true, "Sale", "#FF0000"), tips)
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("ApiBridge.webviewCallback(") && js.contains("\"event\":\"showTopTips\""))

        // A second load before the first ends, then the page finishes: no loading view is left.
        fragment.loadUrl("https://page.example/event?id=4")
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://page.example/event?id=4")
        assertNull(fragment.getWebViewLayout()!!.findViewWithTag<View>("loading_view_tag"))
    }
}
