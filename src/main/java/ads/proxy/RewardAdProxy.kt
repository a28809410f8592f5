/*
 * Wraps an AdFactory so callers can load and show rewarded ads with checks, reporting and one show
 * at a time. autoInit validates the unit id, the AppHooks gate and the activity, and returns at
 * once when an ad is already cached. Otherwise it loads through the shared LoadListener, which
 * relays only the first outcome to the caller. showAdInner rejects overlapping shows and loads on
 * demand through autoInit, calling showAd again once loaded. It then shows the ad and turns the
 * factory's callbacks into reports, queue-condition changes and updates to isShowing.
 */
package ads.proxy

import log.Logger
import ads.api.AdFactory
import ads.api.AdLoadListener
import ads.AdRewardCallback
import ads.AdsRewardLoadedEvent
import api.RewardProxy
import android.app.Activity
import app.ads.AdsIxmeLor
import app.ads.GoogleAdReporter
import app.config3.AppLogger
import app.report.ReportHub
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.QueueConditionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * desc: 激励广告的代理类
 */
class RewardAdProxy : RewardProxy {

    /**
     * Obtained once from AppHooks when the proxy is built; every load, preload, readiness check
     * and show goes through it.
     */
    private var adManager : AdFactory = AppHooks.getAdStats()
    private val reporter = GoogleAdReporter()

    /**
     * isShowing is set just before adManager.show and cleared by the terminal callbacks (failure,
     * timeout, dismissal, abort). showStartTime lets a flag that was never cleared stop blocking
     * shows after five minutes.
     */
    private var isShowing = false
    private var showStartTime = 0L

    //队列条件，广告显示时注册，广告关闭时注销
    private var visibleCondition = AdsIxmeLor(0)
    /**
     * Both conditions are registered together in onAdShowSuccess and unregistered together in
     * onAdDismissed.
     */
    private var lifecycleCondition = AdsIxmeLor(1)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     * Main.immediate runs the block at once when the caller is already on the main thread and
     * posts it to the main thread otherwise.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Results arrive only through adLoadListener. It is aborted for an empty unit id or an invalid
     * activity, and fails with code -1 when AppHooks.isShowing() is false. It is loaded at once
     * when hasAd already holds an ad, and otherwise completes when adManager.load reports back.
     */
    override fun autoInit(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?) {
        scope.launch {
            Logger.i(TAG, "autoInit, unitId:$unitId", 51, "_AdsRewardProxy.kt")
            if (unitId.isEmpty()) {
                adLoadListener?.onAdAborted()
                return@launch
            }
            if (!AppHooks.isShowing()) {
                adLoadListener?.onAdLoadFailed("-1", "ad sdk not init!")
                return@launch
            }

            //未指定activity时，使用栈顶activity
            val act = activity ?: BaseApp.gStack.getTopActivity()

            if (ActivityUtil2.isDestroyed(act)) {
                Logger.w(TAG, "autoInit, activity is invalid, act:$act", 62, "_AdsRewardProxy.kt")
                adLoadListener?.onAdAborted()
                return@launch
            }
            //先检查下是否已经加载完成，加载完成的话，直接返回
            if (hasAd(unitId)) {
                Logger.i(TAG, "autoInit hasAd:true, return", 68, "_AdsRewardProxy.kt")
                adLoadListener?.onAdLoaded()
                return@launch
            }
            reporter.reportInit("start", 0)

            ServiceManager.getService(ReportHub::class.java)
                .report("ad_load_reward")

            // The shared loadListener keeps just one caller listener. A second autoInit before the
            // first load finishes replaces it, and only the newest caller hears the result.
            loadListener.setLoadListener(adLoadListener)
            adManager.load(unitId, act, loadListener)
        }
    }

    override fun preload(unitId: String, scenarioId: String) {
        adManager.preload(unitId, scenarioId)
    }

    override fun isAdReady(): Boolean {
        return !adManager.needsInit()
    }

    override fun hasAd(unitId: String): Boolean {
        return adManager.isReady(unitId)
    }

    override fun showAd(unitId: String, scenarioId: String, activity: Activity, listener: AdRewardCallback?) {
        showAdInner(unitId, scenarioId, WeakReference(activity), false, listener)
    }

    /**
     * Differs from showAd only in asking showAdInner to fail fast, rather than wait for a load,
     * when no ad is cached.
     */
    override fun showAdSkipLoad(unitId: String, scenarioId: String, activity: Activity, listener: AdRewardCallback?) {
        showAdInner(unitId, scenarioId, WeakReference(activity), true, listener)
    }

    /**
     * Only a weak reference to the activity is held until the coroutine runs, so an activity that
     * is gone by then is reported as aborted.
     */
    private fun showAdInner(unitId: String, scenarioId: String, weakReference: WeakReference<Activity>,loadCallSkip : Boolean,listener: AdRewardCallback?) {
        scope.launch {
            Logger.i(TAG, "showAdInner, unitId:$unitId", 110, "_AdsRewardProxy.kt")

            var skipLoad = false
            // skipLoad is decided once, from the factory-wide isAdReady rather than the requested
            // unit. When it is true and hasAd(unitId) is false, the caller gets -99999 immediately
            // and every outcome of the triggered load is swallowed.
            if (loadCallSkip && isAdReady()) skipLoad = true

            // Example: a show started at time t that was never cleared makes a call at t+4 min
            // fail with -99991, but a call at t+6 min proceeds as if nothing were showing.
            if (isShowing && (System.currentTimeMillis() - showStartTime) < 5 * 60 * 1000) {
                Logger.w(TAG, "showAdInner, isShowing!", 113, "_AdsRewardProxy.kt")
                listener?.onAdShowFailed("-99991", "ad isShowing!")
                return@launch
            }

            if (unitId.isEmpty()) {
                listener?.onAbort()
                return@launch
            }
            val activity = weakReference.get()
            if (activity == null) {
                Logger.w(TAG, "showAdInner, activity is invalid, act:null", 126, "_AdsRewardProxy.kt")
                listener?.onAbort()
                return@launch
            }
            if (ActivityUtil2.isDestroyed(activity)) {
                Logger.w(TAG, "showAdInner, activity is invalid, act:$weakReference", 131, "_AdsRewardProxy.kt")
                listener?.onAbort()
                return@launch
            }

            // Captured now so the report calls inside the callbacks can tag events with this class
            // name.
            val className = activity.localClassName

            if (!hasAd(unitId)) {
                if (skipLoad){
                    listener?.onAdShowFailed("-99999", ResourceUtil.getString(R.string.google_reward_ad_loading))
                }
                //如果没加载完成，调用autoInit加载
                autoInit(unitId, activity, object : AdLoadListener {
                    override fun onAdLoadFailed(error: String, message: String) {
                        Logger.w(TAG, "showAd, onAdShowFailed error:$error $message", 145, "_AdsRewardProxy.kt")
                        if (skipLoad) return
                        isShowing = false
                        listener?.onAdShowFailed(error, message)
                    }

                    override fun onAdLoaded() {
                        Logger.i(TAG, "showAdInner, onAdLoaded", 161, "_AdsRewardProxy.kt")
                        if (skipLoad) return
                        showAd(unitId, scenarioId,activity, listener)
                    }

                    override fun onAdLoadTimeout() {
                        Logger.i(TAG, "onAdLoadTimeout", 153, "_AdsRewardProxy.kt")
                        if (skipLoad) return
                        isShowing = false
                        listener?.onAdLoadTimeout()
                    }

                    override fun onAdAborted() {
                        Logger.w(TAG, "showAdInner, onAbort", 168, "_AdsRewardProxy.kt")
                        if (skipLoad) return
                        isShowing = false
                        listener?.onAbort()
                    }
                })
                return@launch
            }

            // Checked only once an ad is known to be available; a cancelled caller gets no
            // callback at all.
            if (listener?.isInvalid() == true) {
                Logger.w(TAG, "showAdInner cancel, return", 179, "_AdsRewardProxy.kt")
                return@launch
            }

            reporter.reportShow("start", className)
            isShowing = true
            showStartTime = System.currentTimeMillis()
            adManager.show(unitId, scenarioId,activity, object : AdRewardCallback {
                override fun isInvalid(): Boolean {
                    return listener?.isInvalid() ?: false
                }

                override fun onAdShowSuccess() {
                    Logger.i(TAG, "showAdInner, onAdShowSuccess", 190, "_AdsRewardProxy.kt")
                    reporter.reportShow(reporter.getShowedAdType(), className)
                    ServiceManager.getService(QueueConditionService::class.java).registerCondition(visibleCondition)
                    ServiceManager.getService(QueueConditionService::class.java).registerCondition(lifecycleCondition)
                    listener?.onAdShowSuccess()
                }

                override fun onUserEarnedReward(amount: Int, type: String) {
                    Logger.i(TAG, "showAdInner, onUserEarnedReward amount:$amount type:$type", 251, "_AdsRewardProxy.kt")
                    listener?.onUserEarnedReward(amount, type)
                }

                // Unlike show success, an impression also sends the AppsFlyer report tagged with
                // the reporter's recharge ad type.
                override fun onAdImpression() {
                    Logger.i(TAG, "showAdInner, onAdImpression", 211, "_AdsRewardProxy.kt")
                    reporter.reportShow(reporter.getImpressionAdType(), className)
                    ServiceManager.getService(ReportHub::class.java)
                        .appsFlyerReport.trackAd(reporter.getRechargeAdType())
                    listener?.onAdImpression()
                }

                override fun onAdShowFailed(error: String, message: String) {
                    Logger.w(TAG, "showAdInner, onAdShowFail error:$error $message", 223, "_AdsRewardProxy.kt")
                    reporter.reportRechargeShow(reporter.getFailedToShowAdType(), className, error, message)
                    isShowing = false
                    listener?.onAdShowFailed(error, message)
                }

                // Timeout clears isShowing after notifying the caller, in the reverse order from
                // the other terminal callbacks.
                override fun onAdLoadTimeout() {
                    Logger.i(TAG, "showAdInner, onAdLoadTimeout", 205, "_AdsRewardProxy.kt")
                    listener?.onAdLoadTimeout()

                    isShowing = false
                }

                // The conditions are released and isShowing is cleared before the caller is told,
                // so a new show requested from onAdDismissed is not rejected as overlapping.
                override fun onAdDismissed() {
                    Logger.i(TAG, "showAdInner, onAdDismissed", 235, "_AdsRewardProxy.kt")
                    reporter.reportShow(reporter.getDismissedAdType(), className)

                    ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(visibleCondition)
                    ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(lifecycleCondition)

                    isShowing = false
                    listener?.onAdDismissed()
                }

                override fun onAbort() {
                    Logger.w(TAG, "showAdInner, onAbort", 256, "_AdsRewardProxy.kt")
                    isShowing = false
                    listener?.onAbort()
                }
            })
        }
    }

    private val loadListener = LoadListener()

    /**
     * Inner so it can use the proxy's reporter. Each callback does nothing when no listener is
     * pending; otherwise it delivers once and clears the listener, so factory callbacks after the
     * first outcome are dropped.
     */
    inner class LoadListener : AdLoadListener{

        private var listener : AdLoadListener? = null

        fun setLoadListener(listener: AdLoadListener?){
            this.listener = listener
        }

        override fun onAdLoaded() {
            if (listener == null) {
                return
            }
            Logger.i(TAG, "loadAd, onAdLoaded", 294, "_AdsRewardProxy.kt")
            // Only success posts AdsRewardLoadedEvent, and it is posted after the caller has been
            // notified and cleared.
            reporter.reportInit("success", 0)
            listener?.onAdLoaded()
            this.listener = null

            AppLogger.postCallback(AdsRewardLoadedEvent())
        }

        override fun onAdLoadFailed(error: String, message: String) {
            if (listener == null) {
                return
            }
            Logger.w(TAG, "loadAd onAdLoadFailed, error:$error, $message", 319, "_AdsRewardProxy.kt")
            // Failure reports carry the error code and message; timeout and abort send no init
            // report.
            reporter.reportInit("fail", 0, error, message)
            listener?.onAdLoadFailed(error, message)
            this.listener = null
        }

        override fun onAdLoadTimeout() {
            if (listener == null) {
                return
            }
            Logger.i(TAG, "loadAd, onAdLoadTimeout", 309, "_AdsRewardProxy.kt")
            listener?.onAdLoadTimeout()
            this.listener = null
        }

        override fun onAdAborted() {
            if (listener == null) {
                return
            }
            Logger.w(TAG, "loadAd, onAbort", 338, "_AdsRewardProxy.kt")
            listener?.onAdAborted()
            this.listener = null
        }
    }

    companion object{
        private const val TAG = "AdsRewardProxy"
    }
}
