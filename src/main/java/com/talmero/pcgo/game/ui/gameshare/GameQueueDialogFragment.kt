/*
 * Shows the game queue bottom-sheet dialog. The companion show() finds the foreground activity and
 * attaches at most one instance under its tag, or replaces it when asked. On view creation the
 * fragment copies the game id and queue mode from its arguments into an activity-scoped
 * GameQueueViewModel, subscribes to that model's LiveData, then sends the first requests.
 * GameQueueDialogHelper shares the same binding and view model and draws most of the state, while
 * the fragment draws the network row and the speed-card animation. ixmeLor is registered with
 * QueueConditionService from onStart to onStop, and onDestroyView posts a DismissEvent.
 */
package com.talmero.pcgo.game.ui.gameshare

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import click.setClickListener800
import com.talmero.pcgo.common.R.drawable
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.game.PlayGameActivity
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogQueueBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import ixmelor.GameQueueIxmeLor
import gameevent.DismissEvent
import app.renvodex.GameMachineCache
import home.gameprice.GameQueueDialogHelper
import game.session.GameJoinService
import gameservice.GameNetCheck
import game.session.QueueConditionService
import log.Logger
import netline.NetworkLineEvent
import app.report.ReportHub
import game.ruletips.GameRuleTipsPopwindow
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import app.ui.ViewModelUtils
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp

/**
 * 游戏排队弹窗
 */
class GameQueueDialogFragment :
    DyBottomSheetDialogFragment(layoutId = R.layout.game_dialog_queue) {

    /**
     * The same instance is registered in onStart and unregistered in onStop, so it must not be
     * replaced while the fragment is started.
     */
    private val ixmeLor = GameQueueIxmeLor(0)
    /**
     * Any close that does not go through dismissNow leaves this true, so the DismissEvent posted
     * in onDestroyView then carries true.
     */
    private var dismissNotify :Boolean = true  //通过 dismissNow 关闭时置为 false，随 DismissEvent 发出

    /**
     * The flag is cleared before dismissing because onDestroyView reads it later.
     * dismissAllowingStateLoss lets this run from observers or configuration callbacks even after
     * state has been saved.
     */
    override fun dismissNow() {
        dismissNotify = false
        dismissAllowingStateLoss()
    }

    /**
     * Scoped to the activity, so every dialog instance shown in the same activity shares one view
     * model and its LiveData. observeViewModel relies on this to detect a duplicate. activity!!
     * throws if this is read before attach.
     */
    private val viewModel: GameQueueViewModel by lazy (LazyThreadSafetyMode.NONE){
        ViewModelUtils.getOwnActivityViewModel(activity!!, GameQueueViewModel::class.java)
    }

    /**
     * Kept so that onDestroyView can detach its listener.
     */
    private var networkCheck: GameNetCheck? = null

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the condition is only active while the dialog
        // is started.
        ServiceManager.getService(QueueConditionService::class.java).registerCondition(ixmeLor)
    }

    override fun onStop() {
        super.onStop()
        ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(ixmeLor)
    }

    /**
     * Missing keys default to 0. With no arguments bundle, neither setter runs and the shared view
     * model keeps whatever values it already had.
     */
    private fun parseArguments() {
        arguments?.apply {
            viewModel.setGameId(getLong("key_game_id", 0L))
            viewModel.setQueueMode(getInt("room_share_gamebar_id", 0))
        }
        Logger.info(
            "GameQueueDialogFragment",
            "parseArgs gameId:${viewModel.getGameId()}, gameBarId:${viewModel.getQueueMode()}",
            153,
            "_GameQueueDialogFragment.kt"
        )
    }

    /**
     * Runs whenever the view model signals that a speed card was consumed. It flies ivSpeedCard
     * down and to the side while shrinking and fading it, showing it at the start and hiding it at
     * the end.
     */
    fun playSpeedAnim() {
        Logger.info(
            "GameQueueDialogFragment",
            "playSpeedAnim",
            309,
            "_GameQueueDialogFragment.kt"
        )
        // Scales to 30% and fades to fully transparent over the same run.
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.ivSpeedCard, "scaleX", 1.0f, 0.3f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.ivSpeedCard, "scaleY", 1.0f, 0.3f)
        val alphaAnimator = ObjectAnimator.ofFloat(binding.ivSpeedCard, "alpha", 1.0f, 0.0f)
        // Converts dp to pixels with +0.5 for rounding. At density 3.0 the card moves from 300.5px
        // to 120.5px.
        val runXAnimator =
            ObjectAnimator.ofFloat(
                binding.ivSpeedCard,
                "translationX",
                BaseApp.gContext.resources.displayMetrics.density * 100.0f + 0.5f,
                BaseApp.gContext.resources.displayMetrics.density * 40.0f + 0.5f
            )
        // Drops from 0 to 260dp. At density 2.0 that ends at 520.5px.
        val runYAnimator =
            ObjectAnimator.ofFloat(
                binding.ivSpeedCard,
                "translationY",
                0.toFloat(),
                BaseApp.gContext.resources.displayMetrics.density * 260.0f + 0.5f
            )
        // All five animators share the 400 ms duration and the accelerating curve because they run
        // in one set.
        val set = AnimatorSet()
        //播放时长控制
        set.duration = 400;
        //使用AccelerateInterpolator插值器
        set.interpolator = AccelerateInterpolator()
        //同时播放。
        set.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator, runXAnimator, runYAnimator)
        //添加监听器
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // The card is left invisible by the previous run, so it is made visible again before
            // each run starts.
            override fun onAnimationStart(animation: Animator) {
                if (!isDetached) binding.ivSpeedCard.visibility = View.VISIBLE
            }
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // The end handler sits on a second listener. Both listeners receive every event of the
            // set.
            override fun onAnimationEnd(animation: Animator) {
                if (!isDetached) binding.ivSpeedCard.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.start()
    }

    /**
     * Both the play button and the cancel icon call the same handleQueueClick. The state logged
     * just before the call is what the view model acts on.
     */
    private fun bindClickListeners() {
        binding.tvPlayGame.setClickListener800 {
            Logger.info(
                "GameQueueDialogFragment",
                "click tvPlayGame, state: ${viewModel.getQueueState()}",
                158,
                "_GameQueueDialogFragment.kt"
            )
            viewModel.handleQueueClick()
        }
        binding.ivCancelQueue.setClickListener800 {
            Logger.info(
                "GameQueueDialogFragment",
                "click ivCancelQueue, state: ${viewModel.getQueueState()}",
                163,
                "_GameQueueDialogFragment.kt"
            )
            viewModel.handleQueueClick()
        }

        // Does nothing when the fragment has no context. Otherwise it shows the rule popup
        // anchored to tvRule and reports the click.
        binding.tvRule.setClickListener800 {
            context?.let { context ->
                Logger.info(
                    "GameQueueDialogFragment",
                    "click tvRule",
                    169,
                    "_GameQueueDialogFragment.kt"
                )
                val tipsText = ResourceUtil.getString(R.string.game_queue_dialog_rule_tips_content)
                GameRuleTipsPopwindow(context, tipsText).show(binding.tvRule, 1, 0)
                ServiceManager.getService(ReportHub::class.java).report("user_queue_dialog_rule_tips_click")
            }
        }
    }

    /**
     * Draws the network row from the values cached in GameMachineCache. It runs each time the
     * network line LiveData changes.
     */
    private fun refreshQueueState() {

        var region = GameMachineCache.getMachineRegion()
        val ping = GameMachineCache.getLastCheckMs()
        val pingDraw: Int
        var tipsDraw: Int

        // Only 0 to 149 ms counts as good. For example, 80 gives the good icons, while 150 or -1
        // give the bad ones.
        if (ping in 0..149) {
            pingDraw = drawable.common_net_good_icon
            tipsDraw = drawable.common_net_good_bg

        } else {
            pingDraw = drawable.common_net_bad_icon
            tipsDraw = drawable.common_net_bad_bg

        }

        // An empty cached region falls back to the localized unknown text.
        if (region.isEmpty()) {
            region = ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_unknown)
        }

        binding.ivNetworkState.setBackgroundResource(pingDraw)
        binding.tvNetworkDelay.setBackgroundResource(tipsDraw)


        // A negative ping is shown as "!!!". Any other value is capped: 1200 becomes "999+" and 45
        // becomes "45 ", with the trailing space passed into the format string.
        if (ping < 0L) {
            binding.tvNetworkDelay.text = "!!!"
        } else {
            val pingText = if (ping > 999L) {
                "999+"
            } else {
                "$ping"
            }
            binding.tvNetworkDelay.text = ResourceUtil.getString(R.string.game_queue_network_delay, "$pingText ")
        }
        binding.tvNetworkRegion.text = region
        // Each refresh sets a new click listener, replacing the previous one instead of adding
        // another.
        binding.tvSwitchNetwork.setClickListener800 {
            Logger.info(
                "GameQueueDialogFragment",
                "click tvSwitchNetwork",
                284,
                "_GameQueueDialogFragment.kt"
            )
            ServiceManager.getService(ReportHub::class.java).reportEntry("game_queue_check_network_click")
            // The returned check is stored so its listener can be detached in onDestroyView. A new
            // check replaces the stored one on every click.
            networkCheck =
                ServiceManager.getService(GameJoinService::class.java).showGameNetCheck(activity, false)
            networkCheck?.setNetworkLineListener(object : GameNetCheck.NetworkLineListener {
                // Stopping the join and plain dismissal are only logged here. The queue state is
                // not changed.
                override fun onStopJoinGame() {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "setNetworkLine onStopJoinGame",
                        298,
                        "_GameQueueDialogFragment.kt"
                    )
                }

                override fun onOnlyDismiss() {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "setNetworkLine onOnlyDismiss",
                        302,
                        "_GameQueueDialogFragment.kt"
                    )

                }

                // An empty ip is dropped. Otherwise the chosen line is posted as a
                // NetworkLineEvent for other parts of the app to handle.
                override fun onContinue(ip: String, region: String, zone: String, delayMs: Long) {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "setNetworkLine onContinue ip:$ip",
                        290,
                        "_GameQueueDialogFragment.kt"
                    )
                    if (ip.isEmpty()) return
                    AppLogger.postCallback(NetworkLineEvent(ip, region, zone, delayMs))
                }
            })
        }

    }

    /**
     * Arguments are parsed first so the requests below see the game id and queue mode. Observers
     * are attached before the requests are sent. The requests are still sent when observeViewModel
     * has just dismissed a duplicate dialog.
     */
    private fun initView() {
        parseArguments()
        observeViewModel()
        viewModel.refreshSelfUserInfo()
        viewModel.queryGameShareInfo()
        viewModel.refreshQueueData()
        viewModel.queryGiftBag()
        viewModel.requestVipInfo(null)
    }

    /**
     * The reset runs before any observer is attached. The close LiveData lives in the
     * activity-scoped view model, and LiveData hands each new observer its latest value.
     */
    private fun observeViewModel() {
        viewModel.resetCloseDialog()
        // An existing error observer means another instance in this activity is still subscribed,
        // so this new one closes itself and adds no observers.
        if (viewModel.getErrorLiveData().hasObservers()) {
            dismissNow()
            Logger.warn(
                "GameQueueDialogFragment",
                "setViewModel repeat dialog, return",
                190,
                "_GameQueueDialogFragment.kt"
            )
            return
        }
        // Observers are bound to the fragment lifecycle, not the view lifecycle, so they stay
        // until the fragment is destroyed.
        viewModel.getErrorLiveData().observe(this, Observer { error ->
            Logger.error(
                "GameQueueDialogFragment",
                "mError $error",
                194,
                "_GameQueueDialogFragment.kt"
            )
        })
        // A true value closes the dialog through dismissNow, so the DismissEvent that follows
        // carries false.
        viewModel.getCloseDialogLiveData().observe(
            this,
            Observer { isShouldCloseDialog ->
                if (isShouldCloseDialog) {
                    dismissNow()
                    Logger.info(
                        "GameQueueDialogFragment",
                        "observe, dismiss",
                        199,
                        "_GameQueueDialogFragment.kt"
                    )
                }
            })
        // transformState runs on every update, null included. A response without gameBaseInfo
        // triggers a new query instead of drawing. A full response updates the queue points and
        // the state effect.
        viewModel.getGameRoomInfo().observe(this, Observer<GetGameRoomInfoRsp?> { gameRoomInfo ->
            presenter.transformState()
            if (gameRoomInfo != null) run {
                Logger.debug(
                    "GameQueueDialogFragment",
                    "GameShareInfo.observe title optGameBar:${gameRoomInfo.optGameBar}",
                    206,
                    "_GameQueueDialogFragment.kt"
                )
                val gameBase = gameRoomInfo.gameBaseInfo
                if (gameBase == null) {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "GameShareInfo.observe gameBaseInfo == null, queryGameShareInfo",
                        218,
                        "_GameQueueDialogFragment.kt"
                    )
                    viewModel.queryGameShareInfo()
                } else {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "GameShareInfo.observe queueType:${viewModel.getSessionType()}, canUsePrivilege:${gameRoomInfo.canUsePrivilege}, ivRoomBg url=${gameBase.bgPic}",
                        211,
                        "_GameQueueDialogFragment.kt"
                    )
                    presenter.updateQueuePointInfo(gameRoomInfo)
                    presenter.setQueueStateEffect(presenter.getQueueChar(gameRoomInfo))
                }
            } else {
                Logger.warn(
                    "GameQueueDialogFragment",
                    "GameShareInfo.observe error: GetGameRoomInfoRsp isNull.",
                    223,
                    "_GameQueueDialogFragment.kt"
                )
            }
        })
        // Both card counters below lead to the same refreshSpeedCardView call. The consume event
        // only plays the fly-away animation.
        viewModel.getGoldNum().observe(this, Observer { goldNum->
            presenter.setGoldCount(goldNum)
        })
        viewModel.getSelfInfoLoaded().observe(this, Observer {
            presenter.bindUserInfo()
        })
        viewModel.getSpeedCardNum().observe(this,Observer {
            presenter.refreshSpeedCardView()
        })
        viewModel.getSpeedCardUseNum().observe(this,Observer {
            presenter.refreshSpeedCardView()
        })
        viewModel.getSpeedCardConsumeEvent().observe(this, Observer {
            playSpeedAnim()
        })
        // A non-null bag is bound and shown. When its timer ends, the view is hidden and the bag
        // is queried again, and the next result shows or hides it. A null result hides it.
        viewModel.getGiftBag().observe(this, Observer { res ->
            if (res != null) {
                Logger.info(
                    "GameQueueDialogFragment",
                    "giftBagRes.observe",
                    245,
                    "_GameQueueDialogFragment.kt"
                )
                binding.giftBagView.setData(res) {
                    Logger.info(
                        "GameQueueDialogFragment",
                        "timeFinishBlock",
                        247,
                        "_GameQueueDialogFragment.kt"
                    )
                    binding.giftBagView.visibility = View.GONE
                    viewModel.queryGiftBag()
                }
                binding.giftBagView.visibility = View.VISIBLE
            } else {
                Logger.error(
                    "GameQueueDialogFragment",
                    "giftBagRes.observe error, cause giftGroups.isNullOrEmpty",
                    253,
                    "_GameQueueDialogFragment.kt"
                )
                binding.giftBagView.visibility = View.GONE
            }
        })
        // The posted value is ignored. The row is redrawn from GameMachineCache.
        viewModel.getNetworkLineLiveData().observe(this, Observer { res ->
            refreshQueueState()
        })
    }


    /**
     * Sets the dim behind the dialog to 0.7. dialog!! throws if no dialog was created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        if (window != null) {
            val params = dialog!!.window?.attributes
            params?.dimAmount = 0.7f
            window.attributes = params
        }
    }


    /**
     * Turning to landscape closes the dialog through dismissNow.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissNow()
        }
    }

    /**
     * Stops the views' animations and detaches the network check listener so no callback reaches
     * this fragment after its view is gone. The DismissEvent is posted before the superclass tears
     * the view down.
     */
    override fun onDestroyView() {
        binding.queueAnimView.stopAnimation()
        binding.queueStatusView.release()
        networkCheck?.setNetworkLineListener(null)
        networkCheck = null
        AppLogger.postCallback(DismissEvent(dismissNotify))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

    /**
     * Bound on first use, which must come after onViewCreated because view!! throws before that.
     * The lazy value is cached for the fragment's life and never rebound.
     */
    private val binding: GameDialogQueueBinding by lazy (LazyThreadSafetyMode.NONE){
        GameDialogQueueBinding.bind(view!!)
    }

    /**
     * Created on first use from the cached binding and the shared view model. It is also cached
     * for the fragment's life.
     */
    private val presenter: GameQueueDialogHelper by lazy (LazyThreadSafetyMode.NONE){
        GameQueueDialogHelper(binding, viewModel)
    }

    companion object {
        /**
         * Shows nothing when there is no foreground activity or when it is a PlayGameActivity. If
         * a dialog with this tag already exists, it is replaced only when needReShow is true.
         * Otherwise a new instance is shown on the UI thread.
         */
        fun show(bundle: Bundle, needReShow: Boolean) {
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (topActivity == null) {
                Logger.error(
                    "GameQueueDialogFragment",
                    "topActivity is null",
                    94,
                    "_GameQueueDialogFragment.kt"
                )
                return
            }

            if (topActivity is PlayGameActivity) {
                Logger.error(
                    "GameQueueDialogFragment",
                    "GameQueueDialogFragment show return, cause current activity's PlayGameActivity",
                    56,
                    "_GameQueueDialogFragment.kt"
                )
            } else if (DialogFragmentUtils.hasFragmentWithTag(
                    "GameQueueDialogFragment",
                    topActivity
                )
            ) {
                Logger.error(
                    "GameQueueDialogFragment",
                    "GameQueueDialogFragment show return, cause isShowing.",
                    61,
                    "_GameQueueDialogFragment.kt"
                )
                if (needReShow) {
                    // The dismiss and the new show are queued as two separate UI-thread tasks, in
                    // that order, so the old instance is removed before the replacement is added.
                    ThreadUtil.runOnUiThread {
                        DialogFragmentUtils.dismissDialogInActivity(
                            "GameQueueDialogFragment",
                            topActivity
                        )
                    }
                    ThreadUtil.runOnUiThread {
                        DialogFragmentUtils.showFragmentRoutedNow(
                            "GameQueueDialogFragment",
                            topActivity,
                            GameQueueDialogFragment(),
                            bundle,
                            false
                        )
                    }

                }
            } else {
                ThreadUtil.runOnUiThread {
                    DialogFragmentUtils.showFragmentRoutedNow(
                        "GameQueueDialogFragment",
                        topActivity,
                        GameQueueDialogFragment(),
                        bundle,
                        false
                    )
                }
            }
        }
    }
}
