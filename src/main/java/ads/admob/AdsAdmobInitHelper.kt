/*
 * Shows a consent dialog if needed, then starts the Google Mobile Ads SDK once. If the stored
 * consent flag is unset, showAd opens the ATSDK GDPR consent dialog, and closing it writes the
 * flag, so later calls skip the dialog. Both paths run the tasks from setOnDismissed, queue the
 * caller's callback and call realInit. realInit runs MobileAds.initialize on the app coroutine
 * scope and, when it finishes, calls onSuccess on each queued callback and clears the queue.
 */
package ads.admob

import log.Logger
import storage.KeyValueStore
import ads.api.AdFactory
import ads.api.InterstitialAdProvider
import app.ads.AdController
import callback.ResultCallback
import coroutines.CoroutineScopes
import com.anythink.core.api.ATGDPRConsentDismissListener
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.dalvenix.core.app.BaseApp
import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class AdsAdmobInitHelper : AdController {
    /**
     * Filled by setOnDismissed and never cleared, so each later showAd runs every stored task
     * again.
     */
    private val pendingTasks = ArrayList<() -> Unit>()
    /**
     * Callbacks waiting for initialization to finish; the completion handler calls onSuccess with
     * an empty string on each and then empties the list.
     */
    private var initCallbacks: ArrayList<ResultCallback<String>> = ArrayList()

    override fun showAd(callback: ResultCallback<String>?, activity: Activity?) {
        var activityIfNeed = activity
        // A null activity falls back to the top of BaseApp's activity stack, because the consent
        // dialog needs an activity.
        if (activityIfNeed == null) {
            activityIfNeed = BaseApp.gStack.getTopActivity()
        }
        if (activityIfNeed == null) {
            Logger.info("AdsAdmobInitHelper", "init AD_SDK skip, no activity.", 34, "_AdsAdmobInitHelper.kt")
            callback?.onError(-1, "no activity")
            return
        }
        // The consent flag is stored in KeyValueStore, so after the dialog has closed once this
        // branch is always taken.
        if (isReady()) {
            Logger.info("AdsAdmobInitHelper", "init start, skip consent dialog", 40, "_AdsAdmobInitHelper.kt")
            runPendingTasks()
            callback?.let {
                initCallbacks.add(it)
            }
            realInit()
        } else {
            Logger.info("AdsAdmobInitHelper", "init start, open consent dialog", 49, "_AdsAdmobInitHelper.kt")
            // The flag is written, and the callback queued, only when the dialog closes, so if it
            // never closes the callback is never answered.
            ATSDK.showGDPRConsentDialog(
                activityIfNeed
            ) { consentDismissInfo: ATGDPRConsentDismissListener.ConsentDismissInfo? ->
                Logger.info(
                    "AdsAdmobInitHelper",
                    "init start, showGDPRConsentDialog result, gdpr:" + ATSDK.getGDPRDataLevel(
                        BaseApp.getContext()
                    ),
                    51,
                    "_AdsAdmobInitHelper.kt"
                )
                // 显示的结果：第一次会进来
                runPendingTasks()
                // 结果统一存储
                KeyValueStore.getInstance(BaseApp.getContext())
                    .putBoolean("key_ads_ump_consent_dialog_showed", true)
                callback?.let {
                    initCallbacks.add(it)
                }
                realInit()
            }
        }
    }

    /**
     * Each read builds a new InterstitialAdDelegate, so an ad loaded into one instance is not seen
     * through a later read.
     */
    override val adConfig: InterstitialAdProvider get() {
        return InterstitialAdDelegate()
    }


    /**
     * 是否允许加载广告
     */
    override fun isReady(): Boolean {
        // 下面的框都弹了这个才变成true
        return KeyValueStore.getInstance(BaseApp.getContext())
            .getBoolean("key_ads_ump_consent_dialog_showed", false)
    }

    /**
     * initializing becomes true only after MobileAds initialization has completed.
     */
    override fun isShowing(): Boolean {
        return initializing.get()
    }

    override fun getAdStats(): AdFactory {
        return AdmobRewardDelegate()
    }

    override fun setOnDismissed(onDismissed: () -> Unit) {
        pendingTasks.add(onDismissed)
    }

    /**
     * initialized is true only while an initialization is pending, because the completion handler
     * resets it; a later realInit therefore starts a new one.
     */
    private var initialized = AtomicBoolean(false)
    private var initializing = AtomicBoolean(false)

    /**
     * 内部初始化
     */
    private fun realInit() {
        CoroutineScopes.getAppScope().launch {
            // A call made while an initialization is pending returns here, but its callback is
            // already queued and is answered when that initialization completes.
            if (initialized.get()) {
                Logger.info("AdsAdmobInitHelper", "realInit repeat, skip", 77, "_AdsAdmobInitHelper.kt")
                return@launch
            }
            initialized.set(true)
            Logger.info("AdsAdmobInitHelper", "realInit", 82, "_AdsAdmobInitHelper.kt")
            val start = System.currentTimeMillis()
            MobileAds.initialize(
                BaseApp.getContext()
            ) { initializationStatus: InitializationStatus ->
                Logger.info(
                    "AdsAdmobInitHelper",
                    "realInit MobileAds.initialize onInitializationComplete",
                    87,
                    "_AdsAdmobInitHelper.kt"
                )
                val statusMap = initializationStatus.adapterStatusMap
                // This loop only logs. It stops at the first adapter in the READY state, and
                // callbacks get onSuccess whatever the adapter states were.
                for (status in statusMap.values) {
                    Logger.info(
                        "AdsAdmobInitHelper",
                        "realInit MobileAds.initialize: status:" + status.initializationState
                                + " Description:" + status.description
                                + " Latency:" + status.latency,
                        91,
                        "_AdsAdmobInitHelper.kt"
                    )
                    if (status.initializationState == AdapterStatus.State.READY) {
                        Logger.info(
                            "AdsAdmobInitHelper",
                            "realInit MobileAds.initialize cost:" + (System.currentTimeMillis() - start),
                            96,
                            "_AdsAdmobInitHelper.kt"
                        )
                        break
                    }
                }
                initialized.set(false)
                initializing.set(true)
                for (initCallback in initCallbacks) {
                    initCallback.onSuccess("")
                }
                initCallbacks.clear()
            }
        }
    }

    /**
     * 执行暂存的任务
     */
    private fun runPendingTasks() {
        for (pendingTask in pendingTasks) {
            pendingTask.invoke()
        }
    }

    companion object

}
