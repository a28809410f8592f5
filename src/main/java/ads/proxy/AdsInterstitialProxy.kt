/*
 * Wraps an interstitial ad provider with checks before loading and showing, loading-view handling,
 * reporting, and a guard against overlapping shows. loadAd validates the unit and activity, then
 * gives the provider one shared PendingLoadListener that passes the first result to the caller's
 * listener. showAdInner either shows a loaded ad at once or loads one through loadAd and, unless
 * skipping, calls showAd again once it arrives. The isShowing flag and showStartTime are shared
 * across calls: they are set just before the provider's show and cleared by every ending callback
 * except success.
 */
package ads.proxy

import ads.api.AdListener
import ads.api.AdLoadListener
import ads.api.AdLoadedEvent
import ads.api.IInterstitialAdProxy
import ads.api.InterstitialAdProvider
import android.app.Activity
import app.ads.AdsIxmeLor
import app.ads.AdsLoadingHelper
import app.ads.GoogleAdReporter
import app.report.ReportHub
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.config3.AppLogger
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import game.session.QueueConditionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdsInterstitialProxy : IInterstitialAdProxy {

    companion object

    /**
     * Read once from AppHooks.adConfig when this object is built, so it is the provider of the
     * AdsAdmobInitHelper behind AppHooks at that moment.
     */
    private var sdk: InterstitialAdProvider = AppHooks.adConfig

    private var reporter: GoogleAdReporter = GoogleAdReporter()

    /**
     * Main.immediate runs a launched block at once when already on the main thread, so listener
     * callbacks can fire before loadAd or showAd returns; SupervisorJob keeps one failed launch
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * One holder serves every load, so a new load replaces the pending caller listener, and each
     * forwarded callback empties it, so a caller hears at most one result.
     */
    private var loadListenerHolder: PendingLoadListener = PendingLoadListener()

    /**
     * True from just before the provider's show until a failure, timeout, abort or dismissal; a
     * success leaves it set, so further shows are refused until dismissal.
     */
    private var isShowing = false

    /**
     * Wall-clock start of the current show, which lets showAdInner expire a stuck isShowing.
     */
    private var showStartTime = 0L

    /**
     * Registered with QueueConditionService, together with showTimer, when a show succeeds, and
     * unregistered when it is dismissed.
     */
    private var loadTimer = AdsIxmeLor(0)

    private var showTimer = AdsIxmeLor(1)

    /**
     * Every ending callback hides the loading view, so one shown for needLoading does not stay up.
     */
    private var stateTracker = AdsLoadingHelper()

    override fun preloadAd(unitId: String, scenarioId: String) {
        sdk.preloadAd(unitId, scenarioId);
    }

    /**
     * The checks run in order and each one ends the launch: an empty unitId aborts,
     * AppHooks.isShowing() returning false fails with code -1, a null activity falls back to the
     * top of BaseApp.gStack, and an invalid activity aborts.
     */
    override fun loadAd(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?) {
        scope.launch {
            Logger.debug("AdsInterstitialProxy", "autoInit, unitId:$unitId", 53, "_AdsInterstitialProxy.kt");
            if (unitId.isEmpty()) {
                adLoadListener?.onAdAborted()
                return@launch
            }

            if (!AppHooks.isShowing()) {
                adLoadListener?.onAdLoadFailed("-1", "ad sdk not init!")
                return@launch
            }

            var targetAct = activity;
            if (targetAct == null) {
                targetAct = BaseApp.gStack.topActivity()
            }
            if (ActivityUtil2.isDestroyed(targetAct)) {
                Logger.warn("AdsInterstitialProxy", "autoInit, activity is invalid, act:${targetAct}", 64, "_AdsInterstitialProxy.kt");
                adLoadListener?.onAdAborted();
                return@launch
            }

            // An ad that is already loaded is reported at once, without reaching the provider or
            // the start report, so the holder's success report is not sent either.
            if (hasAd(unitId)) {
                Logger.debug("AdsInterstitialProxy", "autoInit hasAd:true, return", 70, "_AdsInterstitialProxy.kt");
                adLoadListener?.onAdLoaded();
                return@launch
            }

            // Paired with the success or fail report that PendingLoadListener sends when the
            // provider answers.
            reporter.reportInit("start", 0)
            ServiceManager.getService(ReportHub::class.java).report("ad_load_interstitial")
            // A null listener leaves any listener from an earlier load in the holder, so that
            // listener may receive this load's result.
            adLoadListener?.let {
                loadListenerHolder.setListener(it)
            }
            sdk.loadAd(unitId, targetAct, loadListenerHolder)
        }
    }

    override fun isReady(): Boolean = sdk.isReady()

    override fun hasAd(unitId: String): Boolean = sdk.hasAd(unitId)

    /**
     * Shows without skipping, so a missing ad is loaded and then shown. It is also the re-entry
     * path after such a load succeeds.
     */
    override fun showAd(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?) {
        Logger.debug("AdsInterstitialProxy", "showAd", 106, "_AdsInterstitialProxy.kt");
        showAdInner(unitId, scenarioId, activity, false, adShowListener)
    }

    /**
     * With loadCallSkip true, a caller whose ad is missing is told at once and the ad is only
     * loaded for later, not shown; needLoading only adds the loading view.
     */
    override fun showAdOrSkip(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdListener?, needLoading: Boolean) {
        Logger.debug("AdsInterstitialProxy", "showAdOrSkip", 96, "_AdsInterstitialProxy.kt");
        showAdInner(unitId, scenarioId, activity, true, adShowListener, needLoading)
    }

    /**
     * @param loadCallSkip 是否加载广告时跳转
     */
    private fun showAdInner(unitId: String, scenarioId: String, activity: Activity, loadCallSkip: Boolean = false, adShowListener: AdListener?, needLoading: Boolean = false) {
        scope.launch {
            Logger.debug("AdsInterstitialProxy", "showAdInner, unitId:${unitId}", 123, "_AdsInterstitialProxy.kt");
            // Read once at launch, so skipping applies only while the provider is ready:
            // loadCallSkip true with isReady false behaves like showAd and waits to show.
            val isLoadCallSkip = loadCallSkip && isReady()
            // a show started more than five minutes ago no longer blocks a new one
            if (isShowing && System.currentTimeMillis() - showStartTime < 5 * 60 * 1000L) {
                // The limit is 5*60*1000 = 300,000 ms. With showStartTime 1,000,000 and now
                // 1,250,000, the gap of 250,000 is under the limit and the call fails with -99991;
                // at 1,400,000 it would go on.
                Logger.warn("AdsInterstitialProxy", "showAdInner, isShowing!", 126, "_AdsInterstitialProxy.kt");
                stateTracker.hideLoadingView()
                adShowListener?.onAdShowFailed("-99991", "ad isShowing!");
                return@launch
            }
            if (unitId.isEmpty()) {
                adShowListener?.onAdAborted();
                return@launch
            }

            if (ActivityUtil2.isDestroyed(activity)) {
                Logger.warn("AdsInterstitialProxy", "showAdInner, activity is invalid, act:${activity}", 139, "_AdsInterstitialProxy.kt");
                adShowListener?.onAdAborted();
                return@launch
            }

            // A skipping caller gets -99999 with the loading text right away, while the load still
            // runs so a later show can find the ad.
            if (!hasAd(unitId)) {
                if (isLoadCallSkip) {
                    adShowListener?.onAdShowFailed("-99999", ResourceUtil.getString(R.string.google_reward_ad_loading));
                }
                if (needLoading) {
                    stateTracker.showLoadingView()
                }
                // For a skipping caller these callbacks only hide the loading view; otherwise a
                // loaded ad goes back through showAd, and a failure or abort clears isShowing and
                // passes the result on.
                loadAd(unitId, activity, object : AdLoadListener {
                    override fun onAdLoaded() {
                        Logger.debug("AdsInterstitialProxy", "showAdInner, onAdLoaded", 173, "_AdsInterstitialProxy.kt");
                        stateTracker.hideLoadingView()
                        if (!isLoadCallSkip) {

                            // Re-enters showAdInner, so the isShowing, activity and hasAd checks
                            // run again before the provider shows.
                            showAd(unitId, scenarioId, activity, adShowListener)
                        }
                    }

                    override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                        Logger.warn("AdsInterstitialProxy", "showAdInner, onAdShowFailed error:$errorCode $errorMsg", 156, "_AdsInterstitialProxy.kt");
                        stateTracker.hideLoadingView()
                        if (!isLoadCallSkip) {
                            isShowing = false
                            adShowListener?.onAdShowFailed(errorCode, errorMsg);
                        }
                    }

                    override fun onAdLoadTimeout() {
                        Logger.debug("AdsInterstitialProxy", "onAdLoadTimeout", 165, "_AdsInterstitialProxy.kt")
                        stateTracker.hideLoadingView()
                        if (!isLoadCallSkip) {
                            adShowListener?.onAdLoadTimeout()
                        }
                    }

                    override fun onAdAborted() {
                        Logger.warn("AdsInterstitialProxy", "showAdInner, onAbort", 181, "_AdsInterstitialProxy.kt");
                        stateTracker.hideLoadingView()
                        if (!isLoadCallSkip) {
                            isShowing = false
                            adShowListener?.onAdAborted()
                        }
                    }
                })
            } else {
                // isShowing and showStartTime are set before the provider call, so a callback made
                // even during that call ends with the flag cleared rather than overwritten.
                val sceneName = activity.localClassName
                reporter.reportShow("start", sceneName)
                isShowing = true
                showStartTime = System.currentTimeMillis();
                sdk.showAd(unitId, scenarioId, activity, object : AdListener {
                    override fun onAdShowSuccess() {
                        Logger.debug("AdsInterstitialProxy", "showAdInner, onAdShowSuccess", 200, "_AdsInterstitialProxy.kt");
                        val adType = reporter.getShowedAdType()
                        val sceneName = activity.localClassName
                        reporter.reportShow(adType, sceneName)
                        // Both conditions stay registered from success until onAdDismissed, the
                        // only callback that unregisters them.
                        ServiceManager.getService(QueueConditionService::class.java).registerCondition(loadTimer)
                        ServiceManager.getService(QueueConditionService::class.java).registerCondition(showTimer)
                        stateTracker.hideLoadingView()
                        adShowListener?.onAdShowSuccess();
                    }

                    override fun onAdShowFailed(errorCode: String, errorMsg: String) {
                        Logger.warn("AdsInterstitialProxy", "showAdInner, onAdShowFailed error:$errorCode $errorMsg", 235, "_AdsInterstitialProxy.kt");
                        val adType = reporter.getFailedToShowAdType()
                        val sceneName = activity.localClassName
                        reporter.reportShow(adType, sceneName, errorCode, errorMsg)
                        stateTracker.hideLoadingView()
                        adShowListener?.onAdShowFailed(errorCode, errorMsg);
                        isShowing = false
                    }

                    override fun onAdLoadTimeout() {
                        Logger.debug("AdsInterstitialProxy", "showAdInner, onAdLoadTimeout", 216, "_AdsInterstitialProxy.kt");
                        stateTracker.hideLoadingView()
                        adShowListener?.onAdLoadTimeout()
                        isShowing = false
                    }

                    override fun onAdImpression() {
                        Logger.debug("AdsInterstitialProxy", "showAdInner, onAdImpression", 223, "_AdsInterstitialProxy.kt")
                        val sceneName = activity.localClassName
                        val adType = reporter.getImpressionAdType()
                        reporter.reportShow(adType, sceneName)
                        // Impressions are also reported through ReportHub with the normal ad type,
                        // besides the scene report.
                        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.reportImpression(reporter.getNormalAdType())
                        adShowListener?.onAdImpression()
                    }

                    /**
                     * 显示成功,广告被关闭
                     */
                    override fun onAdDismissed() {
                        // Only this path unregisters the conditions; it does not hide the loading
                        // view, because onAdShowSuccess already did.
                        Logger.debug("AdsInterstitialProxy", "showAdInner, onAdDismissed", 248, "_AdsInterstitialProxy.kt");
                        val adType = reporter.getDismissedAdType()
                        val sceneName = activity.localClassName
                        reporter.reportShow(adType, sceneName)
                        ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(loadTimer)
                        ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(showTimer)
                        adShowListener?.onAdDismissed();
                        isShowing = false
                    }

                    override fun onAdAborted() {
                        Logger.warn("AdsInterstitialProxy", "showAdInner, onAbort", 264, "_AdsInterstitialProxy.kt");
                        stateTracker.hideLoadingView()
                        adShowListener?.onAdAborted();
                        isShowing = false
                    }
                })
            }
        }
    }

    /**
     * A single-slot forwarder given to the provider: each callback is dropped when no listener is
     * set, and otherwise is forwarded once and empties the slot; failure and success also send the
     * load reports.
     */
    inner class PendingLoadListener : AdLoadListener {

        private var listener: AdLoadListener? = null

        fun setListener(adsLoadListener: AdLoadListener?) {
            this.listener = adsLoadListener
        }

        override fun onAdAborted() {
            if (listener == null) {
                return
            }
            Logger.warn("AdsInterstitialProxy", "loadAd, onAbort", 340, "_AdsInterstitialProxy.kt")
            listener?.onAdAborted()
            listener = null
        }

        override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
            if (listener == null) {
                return
            }
            Logger.warn("AdsInterstitialProxy", "loadAd onAdLoadFailed, error:$errorCode,$errorMsg", 321, "_AdsInterstitialProxy.kt")
            reporter.reportInit("fail", 0, errorCode, errorMsg)
            listener?.onAdLoadFailed(errorCode, errorMsg)
            listener = null
        }

        override fun onAdLoadTimeout() {
            if (listener == null) {
                return
            }
            Logger.debug("AdsInterstitialProxy", "loadAd, onAdLoadTimeout", 311, "_AdsInterstitialProxy.kt");
            listener?.onAdLoadTimeout()
            listener = null;
        }


        override fun onAdLoaded() {
            if (listener == null) {
                return
            }
            Logger.debug("AdsInterstitialProxy", "loadAd, onAdLoaded", 296, "_AdsInterstitialProxy.kt")
            reporter.reportInit("success", 0)
            listener?.onAdLoaded()
            listener = null;
            // Posted after the caller is told, and only when a caller listener was pending.
            AppLogger.postCallback(AdLoadedEvent())
        }
    }
}
