/*
 * Loads and shows Ad Manager interstitial ads for InterstitialAdProvider. loadAd starts a
 * 10-second timeout check and passes an AdLoadCallback to AdManagerInterstitialAd.load. That
 * callback stores the loaded ad in this delegate's interstitialAd field. isAdReady reads that
 * field and showAd empties it, so each loaded ad is shown at most once. FullScreenCallback passes
 * the SDK's full-screen events on to the caller's AdListener.
 */
package ads.admob

import log.Logger
import storage.KeyValueStore
import ads.api.AdLoadListener
import ads.api.AdListener
import ads.api.InterstitialAdProvider
import app.util2.ThreadUtil
import app.config3.AppInfo
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.dalvenix.core.app.BaseApp

class InterstitialAdDelegate : InterstitialAdProvider {

    /**
     * Holds at most one loaded ad; a new load result replaces one not yet shown.
     */
    private var interstitialAd: AdManagerInterstitialAd? = null

    override fun preload(unitId: String, scenarioId: String) {
    }

    /**
     * With a null activity nothing loads and adLoadListener gets no callback.
     */
    override fun loadAd(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?) {
        Logger.info(
            "AdsAdmobInterstitialDelegate",
            "autoInit unitId:$unitId hasActivity:" + (activity != null),
            33,
            "_AdsAdmobInterstitialDelegate.kt"
        )
        if (activity == null) {
            return
        }
        // The 10000 ms HTTP timeout equals the delay of the timeout check posted below.
        val adRequest = AdManagerAdRequest.Builder()
            .setHttpTimeoutMillis(10000) // 设置广告请求超时时间，单位为毫秒
            .build()
        // Applies the debug test device id to the SDK before the load starts.
        configTestDevice(adRequest)
        val loadCallback = AdLoadCallback(adLoadListener, this)
        // After 10000 ms this reports a timeout unless a load result has set finished. A later SDK
        // result still reaches the listener, so the listener can get onAdLoadTimeout and then
        // onAdLoaded or onAdLoadFailed.
        ThreadUtil.postDelayed(0, {
            if (!loadCallback.finished) {
                notifyLoadTimeout(adLoadListener)
            }
        }, 10000)

        AdManagerInterstitialAd.load(
            activity, unitId, adRequest,
            loadCallback
        )

    }

    override fun isConsentRequired(): Boolean {
        return false
    }

    /**
     * unitId is ignored, since the delegate keeps one ad for all units.
     */
    override fun isAdReady(unitId: String): Boolean {
        return (interstitialAd != null)
    }

    override fun showAd(
        unitId: String, scenarioId: String, activity: Activity,
        adShowListener: AdListener?
    ) {

        Logger.info("AdsAdmobInterstitialDelegate", "showAd unitId:$unitId", 68, "_AdsAdmobInterstitialDelegate.kt")
        // Precondition: isAdReady must be true, or the !! throws NullPointerException. The field
        // is cleared before the latency check, so a rejected ad is still used up.
        val theAd = interstitialAd!!
        interstitialAd = null
        // Latency is 0 when no loaded-adapter info exists. For example, 3500 ms is over the 3000
        // ms limit, so the listener gets onAdLoadTimeout and the ad is dropped; 2800 ms goes on to
        // show.
        val latency =
            theAd.responseInfo.loadedAdapterResponseInfo?.latencyMillis ?: 0L
        if (latency > 3000L) {
            adShowListener?.onAdLoadTimeout()
            return
        }
        theAd.fullScreenContentCallback =
            FullScreenCallback(adShowListener)
        theAd.show(activity)
    }

    /**
     * 通知超时
     */
    private fun notifyLoadTimeout(adLoadListener: AdLoadListener?) {
        adLoadListener?.onAdLoadTimeout()
    }

    /**
     * Debug builds only. An empty stored id leaves the configuration unchanged. A stored id
     * replaces the SDK-wide request configuration, which affects every later request. adRequest is
     * used only to log whether this device counts as a test device.
     */
    private fun configTestDevice(adRequest: AdManagerAdRequest) {
        //给测试设备配置广告
        if (AppInfo.isDebug()) {
            val testDeviceId = KeyValueStore.getInstance(BaseApp.getContext())
                .getString("test_google_ad_device_id", "")
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "configTestDeviceId testDeviceId: $testDeviceId",
                118,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            if (!testDeviceId.isNullOrEmpty()) {
                val builder = RequestConfiguration.Builder()
                MobileAds.setRequestConfiguration(
                    builder.setTestDeviceIds(
                        listOf(
                            testDeviceId
                        )
                    ).build()
                )
            }
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "configTestDeviceId  " + "isTestDeviceId " + adRequest.isTestDevice(
                    BaseApp.getContext()
                ),
                128,
                "_AdsAdmobInterstitialDelegate.kt"
            )
        }
    }

    class FullScreenCallback(private val adShowListener: AdListener?) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "showAd onAdDismissedFullScreenContent",
                80,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            adShowListener?.onAdDismissed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "showAd onAdFailedToShowFullScreenContent :$adError",
                85,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            // The numeric error code is turned into a string to fit the listener's signature.
            adShowListener?.onAdShowFailed(adError.code.toString(), adError.message)
        }

        override fun onAdImpression() {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "showAd onAdImpression",
                95,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            adShowListener?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "showAd onAdShowedFullScreenContent",
                90,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            adShowListener?.onAdShowSuccess()
        }
    }

    /**
     * Each loadAd call gets its own instance, which sends the SDK result to both the delegate and
     * the caller's listener.
     */
    class AdLoadCallback : AdManagerInterstitialAdLoadCallback {
        private val adLoadListener: AdLoadListener?
        private val delegate: InterstitialAdDelegate

        @Volatile
        var finished = false

        constructor(adLoadListener: AdLoadListener?, delegate: InterstitialAdDelegate) {
            this.adLoadListener = adLoadListener
            this.delegate = delegate
        }

        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "autoInit onAdLoaded, info:" + interstitialAd.responseInfo.adapterResponses,
                55,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            finished = true
            delegate.interstitialAd = interstitialAd
            adLoadListener?.onAdLoaded()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.info(
                "AdsAdmobInterstitialDelegate",
                "autoInit onAdFailedToLoad:" + adError.code + " " + adError.message,
                50,
                "_AdsAdmobInterstitialDelegate.kt"
            )
            // A failure does not touch interstitialAd, so an ad loaded earlier and not yet shown
            // stays ready.
            finished = true
            adLoadListener?.onAdLoadFailed(adError.code.toString(), adError.message)
        }
    }

    companion object
}
