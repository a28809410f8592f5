/*
 * Shows an in-game guide banner that offers a reward ad while a game is played in landscape
 * outside a live broadcast, and claims a server reward after the ad. Attaching, or turning to
 * landscape before a config has loaded, fetches the reward config. initData then queues one
 * delayed show message per reward on a background handler, timed against the elapsed game time.
 * showView slides the guide in and preloads an ad, and a tap runs startRewardAd under a 20 s
 * timeout. The shared flags adLoading and adRewarded decide whether an ad event ends in
 * receiveReward, and detaching clears queued messages and the pending config request.
 */
package com.talmero.pcgo.game.ui.ad

import ads.AdModule
import ads.AdRewardCallback
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameRewardAdGuideViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import room.RoomService2
import app.rpc.NodeRequest
import ui.helper.ToastUtils
import app.util2.ThreadUtil
import pelbevio.nano.NodeExt

class GameRewardAdGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Created in initData, so it is null until a config response with rewards arrives and again
     * after detach; the ?. calls on it do nothing in those windows.
     */
    private var handler: Handler? = null
    /**
     * Id of the reward the guide currently offers, set by showView and sent by receiveReward; a
     * later trigger overwrites it.
     */
    private var rewardId = 0
    /**
     * Wrapper handed to showAd; the 9999 timeout message calls getUrl on it to drop the delegate.
     */
    private var adListener: RewardAdCallbackWrapper? = null
    /**
     * True from the showAd call until cancelAdTimeout or the 9999 timeout; it blocks a second
     * showAd and gates most ad callbacks.
     */
    private var adLoading = false
    /**
     * Set by a successful show or an earned reward; onAdDismissed claims only while it is true and
     * resets it, so one dismissal claims once.
     */
    private var adRewarded = false
    /**
     * Compared against the 8000 ms limit in onAdShowFailed.
     */
    private var adShowStartTime: Long = 0 //记录激励广告显示的开始时间

    /**
     * Moves from one view height above its resting place (Y -1 relative to self) down to 0.
     */
    private val slideInAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, -1f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f
    )

    /**
     * The reverse of slideInAnimation: from 0 up to one view height above.
     */
    private val slideOutAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, -1f
    )

    private var configRequest: NodeRequest.GetGamingAdsRewardsConfigRequest? = null
    /**
     * True once a config response arrives, even with no rewards; it stops onConfigurationChanged
     * from re-querying. It is reset on detach and on a failed query.
     */
    private var configLoaded = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.debug("GameRewardAdGuideView", "onAttachedToWindow", 352, "_GameRewardAdGuideView.kt")
        queryConfig()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val isLandScale = isLandscape
        Logger.error(
            "GameRewardAdGuideView",
            "onConfigurationChanged =${newConfig?.orientation},isLandScale=$isLandScale",
            431,
            "_GameRewardAdGuideView.kt"
        )
        // Portrait hides the guide at once but leaves queued show messages in place; showView
        // checks orientation again before showing.
        if (!isLandScale) {
            visibility = GONE
        }else if (!configLoaded) {
            Logger.info("GameRewardAdGuideView", "onConfigurationChanged isLandScale queryConfig", 438, "_GameRewardAdGuideView.kt")
            queryConfig()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending show (999) and timeout (9999) messages so nothing fires after detach; with
        // handler null, later sendMessage calls do nothing until initData runs again.
        handler?.removeMessages(999)
        handler?.removeMessages(9999)
        handler = null

        configLoaded = false
        configRequest?.cancel()
        configRequest = null
        Logger.debug("GameRewardAdGuideView", "onDetachedFromWindow", 365, "_GameRewardAdGuideView.kt")
    }

    private fun queryConfig() {
        if (!isPlayGameNotLive) {
            Logger.warn("GameRewardAdGuideView", "queryConfig not own game, return", 74, "_GameRewardAdGuideView.kt")
            return
        }
        Logger.info("GameRewardAdGuideView", "queryConfig", 77, "_GameRewardAdGuideView.kt")
        // Cancels any in-flight query so only the latest response schedules rewards.
        configRequest?.cancel()

        configRequest = object :
            NodeRequest.GetGamingAdsRewardsConfigRequest(NodeExt.GetGamingAdsRewardsConfigReq()) {
            override fun onResponse(
                response: NodeExt.GetGamingAdsRewardsConfigRes?,
                fromCache: Boolean
            ) {
                super.onResponse(response, fromCache)
                Logger.info("GameRewardAdGuideView", "queryConfig success, resp:$response", 85, "_GameRewardAdGuideView.kt")
                configLoaded = true
                val size = response?.rewards?.size ?: 0
                if (size > 0) {
                    // Only a non-empty reward array reaches initData, so the !! cannot fail here.
                    initData(response!!.rewards)
                }
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.warn("GameRewardAdGuideView", "queryConfig error, $error", 95, "_GameRewardAdGuideView.kt")
                // Left false so the next turn to landscape retries the query.
                configLoaded = false
            }
        }
        configRequest?.execute()
    }

    /**
     * @param rewards 游戏内激励广告配置
     */
    private fun initData(rewards: Array<NodeExt.GamingAdsReward>) {
        Logger.info("GameRewardAdGuideView", "initData", 103, "_GameRewardAdGuideView.kt")
        // Runs on the looper ThreadUtil returns for 2, not the UI thread; it handles 999 (show a
        // reward guide) and 9999 (ad timeout).
        handler = object : Handler(ThreadUtil.getLooper(2)) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                when (msg.what) {
                    999 -> {
                        val rewardId = msg.obj as Int
                        // The game or room may have changed during the delay, so the play state is
                        // checked again before showing.
                        val valid = isPlayGameNotLive

                        Logger.info(
                            "GameRewardAdGuideView",
                            "handleMessage rewardId:$rewardId valid:$valid",
                            112,
                            "_GameRewardAdGuideView.kt"
                        )
                        if (valid) {
                            // showView touches views, so it is posted to the UI thread.
                            ThreadUtil.runOnUiThread {
                                showView(rewardId)
                            }
                        }
                    }
                    9999 -> {
                        Logger.warn("GameRewardAdGuideView", "handleMessage ad timeout", 120, "_GameRewardAdGuideView.kt")
                        // Fires 20 s after showAd unless cancelAdTimeout removed it; getUrl then
                        // drops the delegate, so later ad events are ignored.
                        adLoading = false
                        adListener?.getUrl()
                    }
                }
            }
        }

        // 游戏服的时间的毫秒转变为秒秒
        val initSecs = (ServiceManager.getService(GameService::class.java)
            .gameSession.gameTime / 1000)

        // milSecs holds seconds and is multiplied by 1000 when sent. Example: gameDuration 300,
        // gameTime 120500 ms, so initSecs is 120 and the message is delayed 180000 ms. A duration
        // already passed is clamped to 0 and shows at once, and a non-positive duration is only
        // logged.
        rewards.forEach { reward ->
            if (reward.gameDuration > 0) {
                val duration = reward.gameDuration
                var milSecs: Long = duration - initSecs
                if (milSecs < 0) {
                    milSecs = 0
                }

                Logger.info(
                    "GameRewardAdGuideView",
                    "initData rewardId:${reward.id}, secs: init=$initSecs wait=$milSecs",
                    135,
                    "_GameRewardAdGuideView.kt"
                )
                val msg = Message.obtain()
                msg.what = 999
                // The handler reads the id back as an Int (the receive request's rewardId).
                msg.obj = reward.id.toInt()
                handler?.sendMessageDelayed(msg, milSecs * 1000)
            } else {
                Logger.warn(
                    "GameRewardAdGuideView",
                    "initData rewardId:${reward.id} server duration:0",
                    144,
                    "_GameRewardAdGuideView.kt"
                )
            }
        }
    }

    private fun showView(rewardId: Int) {
        // Each guard drops this trigger for good; no message is queued again for that reward.
        if (!isAttachedToWindow) {
            Logger.warn(
                "GameRewardAdGuideView",
                "showView rewardId:$rewardId, not attached, return",
                177,
                "_GameRewardAdGuideView.kt"
            )
            return
        }
        if (!isLandscape) {
            Logger.warn(
                "GameRewardAdGuideView",
                "showView rewardId:$rewardId, !isLandscape(), return",
                182,
                "_GameRewardAdGuideView.kt"
            )
            return
        }
        if (!isPlayGameNotLive) {
            Logger.warn(
                "GameRewardAdGuideView",
                "showView rewardId:$rewardId, isPlayGameNotLive, return",
                187,
                "_GameRewardAdGuideView.kt"
            )
            return
        }

        Logger.info("GameRewardAdGuideView", "showView rewardId:$rewardId", 191, "_GameRewardAdGuideView.kt")
        // Assigned before the child check, so a trigger that arrives while the guide is showing
        // switches the claimed reward.
        this.rewardId = rewardId
        reportEvent("game_ingame_reward_ad_guide")
        // The layout is inflated and its click listeners bound only on the first show; later shows
        // reuse the children.
        if (childCount > 0) {
            showGuide()
        } else {
            LayoutInflater.from(context).inflate(R.layout.game_reward_ad_guide_view, this, true)
            val binding = GameRewardAdGuideViewBinding.bind(this)
            with(binding) {
                ClickSupport.setClickListener800(ivClose) {
                    Logger.info("GameRewardAdGuideView", "ivClose click", 203, "_GameRewardAdGuideView.kt")
                    dismissGuide()
                }

                ClickSupport.setClickListener800(tvGet) {
                    Logger.info("GameRewardAdGuideView", "tvGet click", 207, "_GameRewardAdGuideView.kt")
                    startRewardAd()

                    reportEvent("game_ingame_reward_ad_guide_click")
                }
            }

            showGuide()
        }
    }

    private fun showGuide() {
        Logger.info("GameRewardAdGuideView", "rewardAdGuideView show", 215, "_GameRewardAdGuideView.kt")
        // When already visible, only a running slide-out is cancelled; the slide-in and the ad
        // preload are not repeated.
        if (visibility == VISIBLE) {
            Logger.info("GameRewardAdGuideView", "rewardAdGuideView showing", 218, "_GameRewardAdGuideView.kt")
            slideOutAnimation.cancel()
            return
        }
        visibility = VISIBLE
        slideInAnimation.duration = 400
        // fillAfter keeps the view at its slid-in position once the animation ends.
        slideInAnimation.fillAfter = true
        startAnimation(slideInAnimation)

        // Preloads with the same unit and scenario ids that startRewardAd later uses for showAd.
        loadRewardAd()
    }

    private fun dismissGuide() {
        Logger.info("GameRewardAdGuideView", "dismiss reward ad guide view", 333, "_GameRewardAdGuideView.kt")
        slideOutAnimation.duration = 400
        // The view stays VISIBLE during the slide-out; the listener sets GONE only when the
        // animation ends.
        startAnimation(slideOutAnimation)
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun loadRewardAd() {
        val rewardAdUnitId =
            ServiceManager.getService(AdModule::class.java).adsUnitCtrl.unitId()
        val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId()

        ServiceManager.getService(AdModule::class.java).rewardProxy.preload(rewardAdUnitId, scenarioId)
    }

    private fun startRewardAd() {
        Logger.info("GameRewardAdGuideView", "startRewardAd", 239, "_GameRewardAdGuideView.kt")
        val topActivity: Activity? = BaseApp.gStack.topActivity
        // With no top activity to host the ad, the tap is ignored silently.
        if (topActivity == null) return

        // A tap while an ad is pending shows a loading toast instead of a second showAd.
        if (adLoading) {
            Logger.info("GameRewardAdGuideView", "startRewardAd adLoading, return", 242, "_GameRewardAdGuideView.kt")
            ToastUtils.showResId(CommonR.string.common_reward_ad_loading)
            return
        }

        val adUnitId =
            ServiceManager.getService(AdModule::class.java).adsUnitCtrl.unitId()

        val scenarioId =
            ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId()

        val callback = object : AdRewardCallback {
            override fun onAdShowSuccess() {
                Logger.info("GameRewardAdGuideView", "onAdShowSuccess", 256, "_GameRewardAdGuideView.kt")
                adRewarded = true
                cancelAdTimeout()
            }

            override fun onAdShowFailed(code: String, message: String) {
                Logger.info("GameRewardAdGuideView", "onAdShowFailed $code $message", 262, "_GameRewardAdGuideView.kt")
                // A failure more than 8 s after showAd is treated as a load timeout, which claims
                // the reward while adLoading holds. Example: a failure at 9 s goes to
                // onAdLoadTimeout, while one at 3 s only shows the failed toast.
                if (System.currentTimeMillis() - adShowStartTime > 8000) {
                    onAdLoadTimeout()
                    return
                }

                if (adLoading) {
                    ToastUtils.showResId(CommonR.string.common_reward_ad_failed)
                    cancelAdTimeout()
                }
            }

            override fun onAbort() {
                Logger.info("GameRewardAdGuideView", "onAbort", 299, "_GameRewardAdGuideView.kt")

                if (adLoading) {
                    ToastUtils.showResId(CommonR.string.common_reward_ad_failed)

                    cancelAdTimeout()
                }
            }

            override fun onAdImpression() {
                Logger.info("GameRewardAdGuideView", "onAdImpression", 292, "_GameRewardAdGuideView.kt")
                if (adLoading) {
                    cancelAdTimeout()
                }
            }

            // A load timeout grants the reward even though no ad was shown, but only while the
            // request is still pending.
            override fun onAdLoadTimeout() {
                Logger.info("GameRewardAdGuideView", "onAdLoadTimeout", 276, "_GameRewardAdGuideView.kt")
                if (adLoading) {
                    receiveReward()

                    cancelAdTimeout()
                }
            }

            override fun isInvalid(): Boolean {
                // The ad callback counts as invalid once this view leaves the window.
                return !isAttachedToWindow
            }

            override fun onUserEarnedReward(amount: Int, type: String) {
                Logger.info("GameRewardAdGuideView", "onUserEarnedReward", 250, "_GameRewardAdGuideView.kt")
                adRewarded = true

                reportEvent("game_ingame_reward_ad_finish")
            }

            override fun onAdDismissed() {
                Logger.info("GameRewardAdGuideView", "onAdDismissed", 284, "_GameRewardAdGuideView.kt")
                // The claim waits for dismissal, so the reward dialog appears after the ad closes.
                if (adRewarded) {
                    adRewarded = false
                    receiveReward()
                }
            }
        }

        // The wrapper drops its delegate after a terminal event, so at most one of failure, abort,
        // dismissal or timeout reaches this callback.
        adListener = RewardAdCallbackWrapper(callback)

        // The timeout is armed before showAd, so a callback that arrives synchronously can already
        // cancel it.
        handler?.sendEmptyMessageDelayed(9999, 20 * 1000)
        adLoading = true
        // Start time for the 8 s check in onAdShowFailed.
        adShowStartTime = System.currentTimeMillis()
        ServiceManager.getService(AdModule::class.java).rewardProxy
            .showAd(adUnitId, scenarioId, topActivity, adListener)
    }

    private fun cancelAdTimeout() {
        // Shared end of a pending ad: removes the 20 s timeout and clears adLoading.
        handler?.removeMessages(9999)
        adLoading = false
    }

    private fun receiveReward() {
        Logger.info("GameRewardAdGuideView", "receiveReward", 150, "_GameRewardAdGuideView.kt")

        val req = NodeExt.ReceiveGamingAdsRewardReq()
        // Uses the rewardId field at the time of the call, which is the latest guide shown.
        req.rewardId = rewardId
        object : NodeRequest.ReceiveGamingAdsRewardRequest(req) {
            override fun onResponse(response: NodeExt.ReceiveGamingAdsRewardRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(
                    "GameRewardAdGuideView",
                    "receiveReward success, resp:$response",
                    158,
                    "_GameRewardAdGuideView.kt"
                )
                // Posted to the UI thread because it hides the guide and shows a dialog; a null
                // response shows 0 gold.
                ThreadUtil.runOnUiThread {
                    dismissGuide()
                    GameRewardReceiveTipsDialog.show(response?.gold ?: 0)
                }
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.warn("GameRewardAdGuideView", "receiveReward error, $error", 168, "_GameRewardAdGuideView.kt")
                ToastUtils.showText(error.message.toString())

                // Marks the config loaded, so a later turn to landscape does not re-query after a
                // failed claim.
                configLoaded = true
            }
        }.execute()
    }

    private val isLandscape: Boolean
        get() {
            // Reads the current resource configuration rather than newConfig, so it reflects
            // whatever is applied when called.
            val orientation = resources.configuration.orientation
            Logger.info(
                "GameRewardAdGuideView",
                "isLandscape requestedOrientation=$orientation",
                424,
                "_GameRewardAdGuideView.kt"
            )
            return orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    private val isPlayGameNotLive: Boolean
        get() {
            val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo

            val gameType = ServiceManager.getService(GameService::class.java).gameSession.gameType
            // True only for gameType 1, and then when the room is not live or its liveStatus is
            // not 2; every other case is false.
            if (gameType == 1) {
                if (!roomBaseInfo.isLiveRoom()) {
                    return true
                }
                if (roomBaseInfo.liveRoomData?.liveStatus != 2) {
                    return true
                }
            }
            return false
        }

    private fun reportEvent(event: String) {
        val params = ReportParams(event)
        ServiceManager.getService(ReportHub::class.java).reportEntry(params)
    }

    /**
     * Forwards every event. After a show failure, abort, dismissal, load timeout or getUrl, it
     * drops the delegate, so later events are ignored and isInvalid reports true.
     */
    class RewardAdCallbackWrapper(var delegate: AdRewardCallback?) : AdRewardCallback {

        override fun onAdShowSuccess() {
            delegate?.onAdShowSuccess()
        }

        override fun onAdShowFailed(code: String, message: String) {
            delegate?.onAdShowFailed(code, message)

            delegate = null
        }

        override fun onAbort() {
            delegate?.onAbort()
            delegate = null
        }

        override fun onAdDismissed() {
            delegate?.onAdDismissed()
            delegate = null
        }

        override fun onAdImpression() {
            delegate?.onAdImpression()
        }

        override fun onAdLoadTimeout() {
            delegate?.onAdLoadTimeout()
            delegate = null
        }

        override fun isInvalid(): Boolean {
            return delegate == null || delegate!!.isInvalid()
        }

        override fun onUserEarnedReward(amount: Int, type: String) {
            delegate?.onUserEarnedReward(amount, type)
        }

        /**
         * Called by the 9999 timeout message; if a terminal event already dropped the delegate it
         * returns silently, so the timeout toast appears at most once per ad.
         */
        fun getUrl() {
            if (delegate == null) {
                return
            }
            delegate = null
            ToastUtils.showResId(CommonR.string.common_reward_ad_timeout)
        }
    }
}
