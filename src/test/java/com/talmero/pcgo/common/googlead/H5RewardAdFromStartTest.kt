/*
 * The server's ad config lists only a reward unit. The test waits until the ads service holds that
 * unit and reports its SDK initialised, then opens the web screen through ARouter at /common/web.
 * The bridge call goes in through GameReport.callNative on that screen's WebView. The answer is
 * read back as the last JavaScript evaluated on the same view, after the ad screen finishes and
 * the main looper is idled.
 */
package com.talmero.pcgo.common.googlead

import ads.AdModule
import android.os.Looper
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import com.talmero.pcgo.user.UserJobs
import jsapi.GameReport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web page's bridge call showRewardAd opens the reward-ad screen, which plays the reward unit of the
 * server's ad config; the Google ads stand-in has no fill, so the screen closes and tells the page the show
 * failed (code -2) with the SDK's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class H5RewardAdFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pageAsksForARewardAd() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "web.WebExtObj", "GetADsConfigV2",
            "{\"configs\": [{\"key\": \"placeIDs\", \"list\": [{\"key\": \"reward\", \"val\": \"unit-r\"}]}]}")
        val home = UserJobs.toHomeLoggedIn(data)
        val ads = ServiceManager.getService(AdModule::class.java)
        // This wait makes the unit and the SDK ready before the page asks for an ad.
        UserJobs.waitFor { ads.adsUnitCtrl.unitId() == "unit-r" && ads.isAdsSdkInit() }
        ARouter.getInstance().build("/common/web").withString("url", "https://page.example/task").navigation(home)
        val web = UserJobs.started(XWebViewMainActivity::class.java)
        val webView = web.webViewFragment!!.getWebView()!!.getWebView() as WebView
        GameReport.callNative(webView, "{\"clz\":\"jsBridgeClient\",\"method\":\"showRewardAd\",\"args\":{}}")
        val ad = UserJobs.started(GoodAdDialogTransparentActivity::class.java)
        UserJobs.waitFor { ad.isFinishing }
        // This runs what is queued on the main looper before the WebView's last script is read.
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        assertTrue(js, js.contains("\"code\":-2") && js.contains("\"msg\":\"No fill.\"") && js.contains("\"event\":\"showRewardAd\""))
        // The ad screen opened and finished without displaying an ad.
        assertFalse(ad.isAdShowed())
    }
}
