/*
 * Loads and shows one AdMob rewarded ad through the AdFactory contract. load builds a request with
 * a 10-second HTTP timeout, may register a test device, schedules a timeout notice and passes an
 * AdLoadCallback that stores the loaded ad in rewardedAd. show takes that stored ad and clears the
 * field, drops it if the adapter's load latency was over 3 seconds, and otherwise attaches a
 * FullScreenCallback that forwards display events. Reward grants go through
 * notifyUserEarnedReward. A successful load must come before each show.
 */
package ads.admob

import ads.api.AdFactory
import ads.api.AdLoadListener
import ads.AdRewardCallback
import android.app.Activity
import app.config3.AppInfo
import app.util2.ThreadUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dalvenix.core.app.BaseApp
import log.Logger
import storage.KeyValueStore

class AdmobRewardDelegate : AdFactory {

    /**
     * Holds at most one loaded ad. The load callback sets it and show clears it, so each loaded ad
     * is shown at most once.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * unitId is ignored: readiness only means some ad is stored, whichever unit loaded it.
     */
    override fun isReady(unitId: String): Boolean {
        return rewardedAd != null
    }

    override fun needsInit(): Boolean {
        return false
    }

    override fun load(
        unitId: String,
        activity: Activity?,
        adLoadListener: AdLoadListener?
    ) {
        Logger.i(TAG, "autoInit unitId:${unitId} hasActivity:${activity != null}", 32, "_AdsAdmobRewardDelegate.kt")
        // With no activity, nothing is requested, no timeout is scheduled and the listener gets no
        // callback.
        val act = activity ?: return
        val adRequest = AdManagerAdRequest.Builder()
            .setHttpTimeoutMillis(10000)
            .build()
        // Runs before RewardedAd.load so any test-device configuration is already set on MobileAds
        // for this request.
        configTestDevice(adRequest)
        val loadCallback = AdLoadCallback(adLoadListener, this)
        // 10秒后回调加载超时
        ThreadUtil.postDelayed(0, { if (!loadCallback.finished) adLoadListener.notifyLoadTimeout() }, 10000)
        // The callback holds this delegate so that onAdLoaded can store the ad through
        // setRewardedAd.
        RewardedAd.load(
            act,
            unitId,
            adRequest,
            loadCallback
        )
    }

    override fun preload(unitId: String, scenarioId: String) {
        //admob do nothing
    }

    override fun show(
        unitId: String,
        scenarioId: String,
        activity: Activity,
        adShowListener: AdRewardCallback?
    ) {
        // An empty unitId fails here before the stored ad is touched, so the ad stays available
        // for a later call.
        if (unitId.isEmpty()) {
            Logger.w(TAG, "showAd no unitId, return", 70, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onAdShowFailed()
            return
        }
        // Precondition: a load must have stored an ad (isReady is true), or !! throws
        // NullPointerException. The field is cleared before showing, so a second show needs a
        // fresh load.
        val adBean = rewardedAd!!
        rewardedAd = null
        Logger.i(TAG, "showAd unitId:$unitId , adBean: $adBean", 76, "_AdsAdmobRewardDelegate.kt")

        // Missing adapter info counts as 0 ms and passes. Example: 3500 ms reports onAdLoadTimeout
        // and discards the ad, which is already cleared. Exactly 3000 ms still shows.
        val latency = adBean.responseInfo.loadedAdapterResponseInfo?.latencyMillis ?: 0L
        if (latency > 3000L) {  // 广告加载耗时超过3秒视为超时
            adShowListener?.onAdLoadTimeout()
            return
        }
        // The callback is attached before show() so that showed, impression and dismiss events are
        // not missed.
        adBean.fullScreenContentCallback = FullScreenCallback(adShowListener)
        adBean.show(activity) { rewardItem ->
            notifyUserEarnedReward(adShowListener, rewardItem)
        }
    }

    /**
     * On success, stores the ad on the delegate and then notifies the listener. On failure, passes
     * the SDK error code as a string together with its message.
     */
    private class AdLoadCallback(
        private val adLoadListener: AdLoadListener?,
        private val delegate: AdmobRewardDelegate
    ) :
        RewardedAdLoadCallback() {

        @Volatile
        var finished = false

        override fun onAdLoaded(ad: RewardedAd) {
            finished = true
            Logger.i(TAG, "showAd onAdLoaded, info:${ad.responseInfo.adapterResponses}", 56, "_AdsAdmobRewardDelegate.kt")
            delegate.setRewardedAd(ad)
            adLoadListener?.onAdLoaded()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            finished = true
            Logger.i(TAG, "showAd onAdFailedToLoad, error:${adError.code} ${adError.message}", 51, "_AdsAdmobRewardDelegate.kt")
            adLoadListener?.onAdLoadFailed(adError.code.toString(), adError.message)
        }
    }

    private fun setRewardedAd(ad: RewardedAd) {
        rewardedAd = ad
    }

    /**
     * Maps each SDK full-screen event one-to-one onto the nullable AdRewardCallback. A null
     * listener makes every event a no-op apart from the log.
     */
    private class FullScreenCallback(private val adShowListener: AdRewardCallback?) :
        FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            Logger.i(TAG, "showAd onAdDismissedFullScreenContent", 86, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onAdDismissed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Logger.i(TAG, "showAd onAdFailedToShowFullScreenContent :$adError", 91, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onAdShowFailed(adError.code.toString(), adError.message)
        }

        override fun onAdImpression() {
            Logger.i(TAG, "showAd onAdImpression", 101, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            Logger.i(TAG, "showAd onAdShowedFullScreenContent", 96, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onAdShowSuccess()
        }
    }

    companion object {
        private const val TAG = "AdsAdmobRewardDelegate"

        /**
         * It is an extension on a nullable receiver, so the delayed lambda can call it even when
         * load got no listener.
         */
        private fun AdLoadListener?.notifyLoadTimeout() {
            this?.onAdLoadTimeout()
        }

        /**
         * Forwards the reward's amount and type as the SDK reports them.
         */
        private fun notifyUserEarnedReward(adShowListener: AdRewardCallback?, rewardItem: RewardItem) {
            Logger.i(TAG, "showAd onUserEarnedReward", 106, "_AdsAdmobRewardDelegate.kt")
            adShowListener?.onUserEarnedReward(rewardItem.amount, rewardItem.type)
        }
    }

    /**
     * test 环境配置测试设备
     */
    fun configTestDevice(adRequest: AdManagerAdRequest) {
        // Only in the test environment. The device id comes from KeyValueStore, and an empty or
        // null value leaves the global request configuration unchanged.
        if (AppInfo.isTestEnv()) {
            val testDeviceId =
                KeyValueStore.getInstance(BaseApp.getContext()).getString("test_google_ad_device_id", "")
            Logger.i(TAG, "configTestDeviceId testDeviceId", 128, "_AdsAdmobRewardDelegate.kt")
            if (!testDeviceId.isNullOrEmpty()) {
                val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf(testDeviceId))
                    .build()
                MobileAds.setRequestConfiguration(configuration)
            }
            Logger.i(TAG, "configTestDeviceId  isTestDeviceId ${adRequest.isTestDevice(BaseApp.getContext())}", 138, "_AdsAdmobRewardDelegate.kt")
        }
    }
}
