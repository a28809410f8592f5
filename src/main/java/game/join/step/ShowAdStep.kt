/*
 * Shows an interstitial ad before the game is joined, unless some condition excludes it. On entry
 * it gathers several flags: the VIP level, whether an ad was already shown this session, the
 * user's ad setting, the join param skip flag and the new-user no-ad switch. If any of these
 * excludes the ad, it advances. Otherwise it loads and shows an interstitial on the top activity,
 * with this step as the listener. Dismiss, abort, show failure and load timeout all advance the
 * flow. A successful show and a dismiss both record the ad as shown in the session's ad state, so
 * later joins skip the ad.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import ads.api.AdListener
import ads.AdModule
import app.vip.VipHelper
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import ui.helper.ToastUtils
import game.session.GameService

class ShowAdStep(mgr: JoinGameMgr) : JoinGameStep(mgr), AdListener {

    companion object {
        private const val TAG = "JoinGameStepShowAd"
    }

    override fun onStepEnter() {
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel)
        val showedAd = ServiceManager.getService(GameService::class.java).ownerGameSession.adState().isPreEnterShowAd()
        val showGoogleAd = ServiceManager.getService(UserService2::class.java).userSession.userInfo.isShowGoogleAd()
        val isSkipGoogleAd = joinParams().isSkipGoogleAd()
        val isNewUserQueueNoAd = ServiceManager.getService(AdModule::class.java).onOffConfigCtrl.isNewUserQueueNoAd()
        Logger.info(TAG, "onStepEnter isVip:${isVip}, showedAd:${showedAd}, showGoogleAd:${showGoogleAd}, isSkipGoogleAd:$isSkipGoogleAd, isNewUserQueueNoAd:$isNewUserQueueNoAd", 33, "_JoinGameStepShowAd.kt")
        when {
            // Any single flag is enough to skip the ad.
            isVip || showedAd || !showGoogleAd || isSkipGoogleAd || isNewUserQueueNoAd -> {
                //购买Vip用户 或 已展示过广告 或无广告 则跳过此模块
                Logger.info(TAG, "onStepEnter is vip next", 35, "_JoinGameStepShowAd.kt")
                // After the new-user switch has caused a skip, it is reset and a toast is shown.
                if (isNewUserQueueNoAd) {
                    ServiceManager.getService(AdModule::class.java).onOffConfigCtrl.resetNewUserQueueNoAd()
                    ToastUtils.showResIdWithDuration(R.string.b, 1)
                }
                stepNext()
                return
            }
            else -> {
                //加载显示广告
                val ctx = BaseApp.gStack.topActivity()
                if (ctx != null) {
                    Logger.info(TAG, "showInterstitialAd($ctx)", 47, "_JoinGameStepShowAd.kt")
                    val adsUnitId = ServiceManager.getService(AdModule::class.java).adsUnitCtrl.interstitialAdUnitId()
                    val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId()
                    // The ad is loaded and then shown in one pass; the outcome arrives only
                    // through the AdListener callbacks below.
                    ServiceManager.getService(AdModule::class.java).interstitialProxy.load(adsUnitId, scenarioId)
                    ServiceManager.getService(AdModule::class.java).interstitialProxy.show(adsUnitId, scenarioId, ctx, this, true)
                } else {
                    Logger.info(TAG, "onStepEnter no top activity, next", 47, "_JoinGameStepShowAd.kt")
                    stepNext()
                }
            }
        }
    }

    override fun onAdAborted() {
        Logger.info(TAG, "onAbort", 92, "_JoinGameStepShowAd.kt")
        stepNext()
    }

    override fun onStepExit() {
        Logger.info(TAG, "onStepExit", 63, "_JoinGameStepShowAd.kt")
    }

    override fun onAdDismissed() {
        Logger.info(TAG, "onAdDismissed", 82, "_JoinGameStepShowAd.kt")
        ServiceManager.getService(GameService::class.java).ownerGameSession.adState().setPreEnterShowAd(true)
        stepNext()
    }

    /**
     * Showing only records the flag. The step advances later, when the ad is dismissed.
     */
    override fun onAdShowSuccess() {
        Logger.info(TAG, "onAdShowSuccess, set preEnterShowAd = true", 67, "_JoinGameStepShowAd.kt")
        ServiceManager.getService(GameService::class.java).ownerGameSession.adState().setPreEnterShowAd(true)
    }

    override fun onAdShowFailed(errorCode: String, errorMsg: String) {
        Logger.info(TAG, "onAdShowFail code:$errorCode msg:$errorMsg", 72, "_JoinGameStepShowAd.kt")
        stepNext()
    }

    /**
     * An impression neither advances the flow nor changes state.
     */
    override fun onAdImpression() {
        Logger.info(TAG, "onAdImpression", 88, "_JoinGameStepShowAd.kt")
    }

    override fun onAdLoadTimeout() {
        Logger.info(TAG, "onAdLoadTimeout", 77, "_JoinGameStepShowAd.kt")
        stepNext()
    }
}
