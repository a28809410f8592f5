/*
 * Shows a transparent dialog with a loading animation while it requests and plays a rewarded ad
 * from AdModule's reward proxy, then reports the outcome. setView reads the JS callback name and
 * calls showRewardAd. The proxy answers through RewardAdListener, which holds the activity only
 * weakly. If no ad is cached yet, the listener sets waitOnNoCache, and the next
 * AdsRewardLoadedEvent retries the show. Each terminal outcome (dismissal, abort, show failure,
 * timeout) finishes the activity, reports a status to GameReport.callbackJs when a name is set and
 * calls onAdComplete; whether a reward was earned passes through the "dy_has_ad_reward" key of
 * KeyValueStore.
 */
package com.talmero.pcgo.common.googlead

import ads.AdModule
import ads.AdRewardCallback
import ads.AdsRewardLoadedEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import app.config3.AppLogger
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.bgdialog.DialogTransparentActivity
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import jsapi.GameReport
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.util2.ResourceUtil
import app.image.loadSvga
import json.FriendBeanJsonCodec
import storage.KeyValueStore

class GoodAdDialogTransparentActivity : DialogTransparentActivity() {

    /**
     * Armed only by a show failure with the no-cache code. showRewardAd clears it, so each load
     * event triggers at most one retry until another failure re-arms it.
     */
    private var waitOnNoCache = false
    /**
     * Only ever set to true, by onAdImpression or onAdShowSuccess.
     */
    private var adShowed = false
    /**
     * Time of the latest showRewardAd call; onAdShowFailed measures its 8 s limit from here.
     */
    private var adLoadStartTime = 0L
    /**
     * An empty name turns off every callbackJs call in this activity.
     */
    private var jsMethodName: String = ""

    override fun getLayoutId() = R.layout.c

    fun isAdShowed() = adShowed

    /**
     * Clears the no-cache wait and stamps the start time before the request, then preloads and
     * shows the same unit and scenario. The listener gets only a WeakReference, so pending
     * callbacks do not keep a finished activity from being collected.
     */
    fun showRewardAd() {
        Logger.info("GoodAdDialogTransparentActivity", "showRewardAd", 153, "_GoodAdDialogTransparentActivity.kt")
        val unitId = ServiceManager.getService(AdModule::class.java).adsUnitCtrl.unitId()
        val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId()
        waitOnNoCache = false
        adLoadStartTime = System.currentTimeMillis()
        ServiceManager.getService(AdModule::class.java).rewardProxy.apply {
            preload(unitId, scenarioId)
            showAd(unitId, scenarioId, this@GoodAdDialogTransparentActivity, RewardAdListener(WeakReference(this@GoodAdDialogTransparentActivity)))
        }
    }

    fun onAdComplete() {
        Logger.info("GoodAdDialogTransparentActivity", "onAdComplete", 178, "_GoodAdDialogTransparentActivity.kt")
    }

    /**
     * Load events that arrive while no no-cache failure is pending are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdsRewardLoaded(event: AdsRewardLoadedEvent) {
        Logger.info("GoodAdDialogTransparentActivity", "onAdsRewardLoaded waitOnNoCache:$waitOnNoCache", 171, "_GoodAdDialogTransparentActivity.kt")
        if (waitOnNoCache) {
            showRewardAd()
        }
    }

    /**
     * Back press reports status -1, distinct from the listener's 0, -2 and -3.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        if (jsMethodName.isNotEmpty()) {
            GameReport.callbackJs(jsMethodName, -1, "failed", "{}")
        }
        onAdComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
        Logger.info("GoodAdDialogTransparentActivity", "onDestroy", 203, "_GoodAdDialogTransparentActivity.kt")
    }

    override fun setView() {
        super.setView()
        // A missing extra becomes the empty name.
        jsMethodName = intent.getStringExtra(JS_METHOD_NAME) ?: ""
        findViewById<SVGAImageView>(R.id.n).loadSvga("common_dialog_loading_tip_anim.svga")
        showRewardAd()
    }

    companion object {
        const val JS_METHOD_NAME = "js_method_name"

        /**
         * Each callback fetches the activity through the weak reference and does nothing once it
         * is collected, except that onAdShowSuccess and onUserEarnedReward still write the reward
         * flag.
         */
        class RewardAdListener(private val activityRef: WeakReference<GoodAdDialogTransparentActivity>) : AdRewardCallback {
            override fun onAdImpression() {
                Logger.info("GoodAdDialogTransparentActivity", "onAdImpression", 58, "_GoodAdDialogTransparentActivity.kt")
                activityRef.get()?.adShowed = true
            }

            override fun onAbort() {
                Logger.info("GoodAdDialogTransparentActivity", "onAbort", 63, "_GoodAdDialogTransparentActivity.kt")
                activityRef.get()?.apply {
                    finish()
                    if (jsMethodName.isNotEmpty()) {
                        GameReport.callbackJs(jsMethodName, -3, "onAbort", "{}")
                    }
                    onAdComplete()
                }
            }

            override fun onAdDismissed() {
                Logger.info("GoodAdDialogTransparentActivity", "onAdDismissed", 41, "_GoodAdDialogTransparentActivity.kt")
                activityRef.get()?.apply {
                    // The value is "1" after onAdShowSuccess, onUserEarnedReward or
                    // onAdLoadTimeout has written it; anything else, including the empty default,
                    // counts as no reward. The same boolean goes to the activity result and to the
                    // "reward" entry of the JS payload.
                    val hasRewards = KeyValueStore.getInstance(BaseApp.gContext).getString("dy_has_ad_reward", "") == "1"
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("google_ad_result", hasRewards) })
                    finish()
                    if (jsMethodName.isNotEmpty()) {
                        GameReport.callbackJs(jsMethodName, 0, "", FriendBeanJsonCodec.toJson(ArrayMap<String, Any>().apply { put("reward", hasRewards) }))
                    }
                    onAdComplete()
                }
            }

            override fun isInvalid() = false

            override fun onAdShowSuccess() {
                Logger.info("GoodAdDialogTransparentActivity", "onAdShowSuccess", 73, "_GoodAdDialogTransparentActivity.kt")
                KeyValueStore.getInstance(BaseApp.gContext).putString("dy_has_ad_reward", "1")
                activityRef.get()?.adShowed = true
            }

            override fun onAdShowFailed(errorCode: String, errorMsg: String) {
                Logger.info("GoodAdDialogTransparentActivity", "onAdShowFail $errorCode:$errorMsg", 79, "_GoodAdDialogTransparentActivity.kt")
                // Example: a request stamped at 1000 ms that fails at 9500 ms gives 8500 > 8000
                // and is handled as a timeout. If the activity is gone, the start time reads as 0,
                // so onAdLoadTimeout runs and then does nothing.
                val currentTime = System.currentTimeMillis()
                // A failure more than 8s after the request is handled as a load timeout
                if (currentTime - (activityRef.get()?.adLoadStartTime ?: 0L) > 8000L) {
                    onAdLoadTimeout()
                } else {
                    activityRef.get()?.apply {
                        if (errorCode == "-99999") {
                            // No cached ad yet: show it once onAdsRewardLoaded arrives
                            waitOnNoCache = true
                        } else {
                            // Code "0" closes without a toast. Any other code shows errorMsg, or
                            // R.string.b2 when errorMsg is empty, before the activity closes and
                            // reports -2.
                            if (errorCode != "0") {
                                ToastUtils.show(errorMsg.ifEmpty { ResourceUtil.getString(R.string.b2) })
                            }
                            finish()
                            if (jsMethodName.isNotEmpty()) {
                                GameReport.callbackJs(jsMethodName, -2, errorMsg, "{}")
                            }
                            onAdComplete()
                        }
                    }
                }
            }

            /**
             * A timeout is reported like a rewarded dismissal: the flag is written, the result is
             * true and JS gets status 0 with reward true.
             */
            override fun onAdLoadTimeout() {
                Logger.info("GoodAdDialogTransparentActivity", "onAdLoadTimeout", 108, "_GoodAdDialogTransparentActivity.kt")
                activityRef.get()?.apply {
                    KeyValueStore.getInstance(BaseApp.gContext).putString("dy_has_ad_reward", "1")
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("google_ad_result", true) })
                    finish()
                    if (jsMethodName.isNotEmpty()) {
                        GameReport.callbackJs(jsMethodName, 0, "", FriendBeanJsonCodec.toJson(ArrayMap<String, Any>().apply { put("reward", true) }))
                    }
                    onAdComplete()
                }
            }

            /**
             * Only records the flag; onAdDismissed reads it later to build the result.
             */
            override fun onUserEarnedReward(amount: Int, type: String) {
                Logger.info("GoodAdDialogTransparentActivity", "onUserEarnedReward amount:$amount type:$type", 125, "_GoodAdDialogTransparentActivity.kt")
                KeyValueStore.getInstance(BaseApp.gContext).putString("dy_has_ad_reward", "1")
            }
        }
    }
}
