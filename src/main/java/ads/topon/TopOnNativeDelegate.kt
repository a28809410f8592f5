/*
 * Supplies native ads to NativeAdCache. loadAd checks the unit id and SDK initialisation, then
 * posts a block with ThreadUtil.post(2) that starts a batch of MAX_LOADS parallel requests. Each
 * success adds its ad to the cache through addAd, and takeAd later draws from it. loadingCount,
 * failCount and lastLoadTime are shared between the batch block and the request callbacks, which
 * are posted with the same ThreadUtil.post(2). They limit loading to one batch at a time and pause
 * after repeated failures.
 */
package ads.topon

import ads.AdModule
import android.content.Context
import android.view.View
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.talmero.pcgo.ads.impl.topon.AdsTopOnMediaNativeAdView
import com.talmero.pcgo.ads.impl.topon.AdsTopOnNativeAdView
import com.talmero.pcgo.ads.impl.topon.AdsTopOnSimpleNativeAdView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.ads.NativeAdCache
import app.report.ReportHub
import app.util2.ThreadUtil

class TopOnNativeDelegate : NativeAdCache() {

    /**
     * Requests still outstanding in the current batch; it is set to MAX_LOADS at start and reduced
     * by one per success or failure callback.
     */
    private var loadingCount = 0

    /**
     * Failures since the last success; any success resets it to 0.
     */
    private var failCount = 0
    /**
     * Start time of the last batch in milliseconds, measured against the one-minute pause.
     */
    private var lastLoadTime = 0L

    /**
     * Only NativeAd instances are destroyed; other objects are ignored silently.
     */
    override fun destroyAd(nativeAd: Any) {
        if (nativeAd is NativeAd) {
            nativeAd.destory()
            Logger.info(TAG, "destroy nativeAd:$nativeAd", 119, "_AdsTopOnNativeDelegate.kt")
        }
    }

    override fun createSimpleView(context: Context): View {
        return AdsTopOnSimpleNativeAdView(context)
    }

    override fun createNativeView(context: Context): View {
        return AdsTopOnNativeAdView(context)
    }

    override fun createMediaView(context: Context): View? {
        return AdsTopOnMediaNativeAdView(context)
    }

    override fun takeAd(scenarioId: String): Any? {
        val ad = super.takeAd(scenarioId)
        Logger.info(
            TAG, "getNextNativeAd notnull:" + (ad != null) + " scenarioId:" + scenarioId,
            112, "_AdsTopOnNativeDelegate.kt"
        )
        return ad
    }

    override fun loadAd(unitId: String) {
        Logger.info(TAG, "loadAd unitId:$unitId", 38, "_AdsTopOnNativeDelegate.kt")
        // adType is recorded before validation, so an empty unitId is still stored before the
        // early return.
        adType = unitId
        if (unitId.isEmpty()) {
            Logger.warn(TAG, "loadAd unitId is empty, return", 41, "_AdsTopOnNativeDelegate.kt")
            return
        }
        // Requests are never made before the ad SDK reports itself initialised.
        if (!ServiceManager.getService(AdModule::class.java).isAdsSdkInit()) {
            Logger.warn(TAG, "loadAd sdk not init, return", 45, "_AdsTopOnNativeDelegate.kt")
            return
        }
        ThreadUtil.post(2) {
            // Pause retries for a minute after three failures in a row
            if (failCount >= 3 && System.currentTimeMillis() - lastLoadTime < 60000) {
                Logger.warn(
                    TAG, "loadAd failCount beyond RETRY_MAX_COUNT", 52,
                    "_AdsTopOnNativeDelegate.kt"
                )
                return@post
            }
            // A new batch starts only when every request of the previous one has called back.
            if (loadingCount > 0) {
                Logger.warn(
                    TAG, "loadAd return loadingCount>0", 56,
                    "_AdsTopOnNativeDelegate.kt"
                )
                return@post
            }
            lastLoadTime = System.currentTimeMillis()
            // Set before the loop, so the loop fires exactly MAX_LOADS requests.
            loadingCount = MAX_LOADS
            val reportHub =
                ServiceManager.getService(ReportHub::class.java)
            reportHub.report("ad_load_native")
            for (i in 0 until loadingCount) {
                // Declared before construction so the listener can reach its own ATNative when the
                // load completes.
                var atNative: ATNative? = null
                atNative = ATNative(BaseApp.getContext(), unitId, object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        ThreadUtil.post(2) {
                            // If getNativeAd returns null, nothing is cached, but failCount still
                            // resets and loadingCount still falls.
                            atNative?.getNativeAd(scenarioId)
                                ?.let { nativeAd -> addAd(nativeAd) }
                            failCount = 0
                            loadingCount--
                            Logger.info(
                                TAG, "loadAd loaded failCount:$failCount loadingCount:" +
                                        loadingCount, 74, "_AdsTopOnNativeDelegate.kt"
                            )
                        }
                    }

                    override fun onNativeAdLoadFail(error: AdError) {
                        ThreadUtil.post(2) {
                            // Three failures within one batch are enough to trigger the one-minute
                            // pause on the next call.
                            failCount++
                            loadingCount--
                            Logger.warn(
                                TAG, "loadAd error:" + error.getFullErrorInfo() +
                                        " failCount:" + failCount + " loadingCount:" + loadingCount, 82,
                                "_AdsTopOnNativeDelegate.kt"
                            )
                        }
                    }
                })
                // Results arrive later through the listener; the loop does not wait for them.
                atNative.makeAdRequest()
            }
            Logger.info(
                TAG, "loadAd failCount=" + failCount + ", loadingCount=" +
                        loadingCount, 91, "_AdsTopOnNativeDelegate.kt"
            )
        }
    }

    companion object {
        private const val TAG = "AdsTopOnNativeDelegate"
        private const val MAX_LOADS = 3
    }
}
