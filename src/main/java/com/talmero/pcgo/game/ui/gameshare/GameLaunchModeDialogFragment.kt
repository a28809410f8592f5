/*
 * Shows a bottom dialog where the user picks single- or multi-player mode and then one of several
 * cloud games, and passes that choice to a callback the caller supplies. The static show method
 * packs the game list, room flags and optional wish data into the fragment arguments.
 * initArguments decodes them, initView binds the layout, setView builds one price item per game
 * and sets the mode and wish-button state, and initListener wires the clicks. isMultiPlayer is
 * changed by updateMultiPlayerState and read when a play button fires. wishChoise is set from the
 * arguments and later rewritten by CommunityWishChoiceEvent. A matching pay result from the view
 * model also fires the callback.
 */
package com.talmero.pcgo.game.ui.gameshare

import log.Logger
import org.greenrobot.eventbus.Subscribe
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.config.AppComponent
import app.config3.AppLogger
import app.game.entry.GameWishChoice
import app.report.ReportHub
import app.report.ReportParams
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.SpanUtils
import click.ClickSupport
import com.talmero.pcgo.common.ui.wish.WishChoiceHelper
import com.talmero.pcgo.game.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.game.databinding.GameDialogLaunchModeBinding
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.community.CommunityWishChoiceEvent
import game.ruletips.GameRuleTipsPopwindow
import home.gameprice.HomeGamePriceItemView
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class GameLaunchModeDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Returns null without showing anything in three cases: there is no foreground activity, a
         * dialog with this tag is already showing, or gameGroups is empty. Otherwise it returns
         * the routed fragment, and the caller should set the play listener on it. The game array
         * is wrapped in a CommunityGameInformation and serialized to bytes so it can travel in the
         * Bundle.
         */
        fun show(
            gameGroups: Array<Common.CloudGameNode>,
            isQuickMatchRoom: Boolean,
            isCreateMyRoom: Boolean,
            isSelectWithFriends: Boolean,
            gameWishChoise: GameWishChoice?,
            from: Int
        ): GameLaunchModeDialogFragment? {
            val activity = ActivityUtil2.getForegroundActivity() ?: run {
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "show error, cause activity == null",
                    114,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return null
            }
            // This uses the same tag string as routeShowDialog below, so a second call while the
            // dialog is up logs and returns null instead of stacking a copy.
            if (DialogFragmentUtils.isShowingInActivity(
                    "GameLaunchModeDialogFragment",
                    activity
                )
            ) {
                Logger.error(
                    "GameLaunchModeDialogFragment",
                    "show return, cause isShowing.",
                    74,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return null
            }
            if (gameGroups.size <= 0) {
                Logger.error(
                    "GameLaunchModeDialogFragment",
                    "show return, cause gameGroups <= 0.",
                    78,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return null
            }
            val info = WebExt.CommunityGameInformation()
            info.cloudGameList = gameGroups
            val data = MessageNano.toByteArray(info)
            val bundle = Bundle().apply {
                putByteArray("key_game_groups", data)
                putBoolean("key_quick_match_room", isQuickMatchRoom)
                putBoolean("key_create_my_room", isCreateMyRoom)
                putBoolean("key_select_with_friends", isSelectWithFriends)
                putInt("key_play_game_from", from)
            }
            // Wish keys are written only when both the wrapper and its inner wishChoice are
            // non-null. Without them, initArguments leaves wishChoise null and setView hides the
            // wish row, because the status is read as 0.
            var wishChoice = gameWishChoise?.wishChoice
            if (gameWishChoise == null || wishChoice == null) {
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "show warn: wishChoice.isNull",
                    101,
                    "_GameLaunchModeDialogFragment.kt"
                )
            } else {
                bundle.putInt("key_wish_btn_status", gameWishChoise.wishBtnStatus)
                bundle.putInt("key_wish_community_id", gameWishChoise.communityId)
                bundle.putInt("key_wish_gameinfo_id", gameWishChoise.gameConfigId)
                bundle.putByteArray("key_wish_choise", MessageNano.toByteArray(wishChoice))
            }
            val fragment = DialogFragmentUtils.routeShowDialog(
                "GameLaunchModeDialogFragment",
                activity,
                GameLaunchModeDialogFragment::class.java,
                bundle,
                false
            )
            // A failed show is logged with the same message as a missing activity
            if (fragment == null) {
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "show error, cause activity == null",
                    114,
                    "_GameLaunchModeDialogFragment.kt"
                )
            }
            // The safe cast yields null if routing returned nothing or returned another fragment
            // type.
            return fragment as? GameLaunchModeDialogFragment
        }
    }

    /**
     * Holds the decoded game list. It stays empty if the bytes are missing or decoding throws, and
     * then setView adds no game items.
     */
    private var mGameGroups: Array<Common.CloudGameNode> = arrayOf()
    private var isQuickMatchRoom = false
    private var isCreateMyRoom = false
    /**
     * This is true only when the remote flag launch_mode_multi_player is on and at least one game
     * has playerNum above 1.
     */
    private var isContainMultiPlayer = false
    private var isSelectWithFriends = false
    private var playGameFrom = 1

    private var wishChoise: GameWishChoice? = null
    /**
     * Holds the currently selected mode and is written only by updateMultiPlayerState. A
     * play-button tap reads it at tap time, so the latest selection wins.
     */
    private var isMultiPlayer = false

    /**
     * The view model is created lazily on first use, which is the observe call in initListener.
     */
    private val viewModel: GameLaunchModeDialogViewModel by lazy {
        ViewModelUtils.getOwnFragmentViewModel(
            this@GameLaunchModeDialogFragment,
            GameLaunchModeDialogViewModel::class.java
        )
    }
    private lateinit var mBinding: GameDialogLaunchModeBinding
    /**
     * Stays null until setPlayClickListener is called. While null, play taps and matching pay
     * results still dismiss the dialog but launch nothing.
     */
    private var playClickListener:
            ((isMultiPlayer: Boolean, gameNode: Common.CloudGameNode) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.game_dialog_launch_mode
    }

    override fun onBeforeInit() {
    }

    // Read before the view is built: setView lays out the parsed games.
    override fun initArguments() {
        // 解析 CommunityGameInformation
        try {
            // The early returns skip everything after them. If the game bytes are missing, every
            // flag keeps its default. If the wish bytes are missing, the method returns after the
            // flags and the multi-player scan but before the info log and the
            // game_launch_mode_dialog_display report, so that report is sent only when wish data
            // is present. Any exception from decoding is caught below and logged, and fields keep
            // whatever values they had reached.
            arguments?.let {
                val byteArray = it.getByteArray("key_game_groups") ?: run {
                    return
                }
                val gameInfo = MessageNano.mergeFrom(
                    WebExt.CommunityGameInformation(), byteArray
                )
                mGameGroups = gameInfo?.cloudGameList ?: arrayOf()
                isQuickMatchRoom = it.getBoolean("key_quick_match_room", false)
                isCreateMyRoom = it.getBoolean("key_create_my_room", false)
                isSelectWithFriends = it.getBoolean("key_select_with_friends", false)
                playGameFrom = it.getInt("key_play_game_from", 1)
                // The flag is reset before the scan, so a re-run of initArguments recomputes it
                // and does not keep an earlier true.
                isContainMultiPlayer = false
                val isAdviceMultiPlayer =
                    ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl()
                        .getBoolean("launch_mode_multi_player", false)
                //再判断是否有多人模式
                if (isAdviceMultiPlayer) {
                    // Example: playerNum values [1, 4] set the flag at the second game and stop.
                    // All 1s leave it false.
                    for (game in mGameGroups) {
                        if (game.playerNum > 1) {
                            isContainMultiPlayer = true
                            break
                        }
                    }
                }
                // Each field defaults to 0, and a status of 0 hides the wish row in setView.
                val btnStatus = it.getInt("key_wish_btn_status", 0)
                val communityId = it.getInt("key_wish_community_id", 0)
                val gameInfoId = it.getInt("key_wish_gameinfo_id", 0)
                val byteWishChoice = it.getByteArray("key_wish_choise") ?: run {
                    return
                }
                val wishChoice = MessageNano.mergeFrom(
                    WebExt.WishChoice(), byteWishChoice
                )
                wishChoise = GameWishChoice(
                    btnStatus,
                    communityId,
                    gameInfoId,
                    wishChoice
                )
                Logger.info(
                    "GameLaunchModeDialogFragment",
                    "parse CommunityGameInformation isQuickMatchRoom:$isQuickMatchRoom" +
                            ", isCreateMyRoom:$isCreateMyRoom, isContainMultiPlayer:$isContainMultiPlayer" +
                            ", isAdviceMultiPlayer:$isAdviceMultiPlayer" +
                            ", mGameGroups:${mGameGroups}",
                    202,
                    "_GameLaunchModeDialogFragment.kt"
                )

                val reportParams = ReportParams("game_launch_mode_dialog_display")
                reportParams.putParam(
                    "community_id",
                    communityId.toString()
                )
                ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
            }
        } catch (e: Exception) {
            Logger.warn(
                "GameLaunchModeDialogFragment",
                "parse CommunityGameInformation faild, error:${e}",
                218,
                "_GameLaunchModeDialogFragment.kt"
            )
        }

    }

    override fun initView(root: View) {
        mBinding = GameDialogLaunchModeBinding.bind(root)
    }

    override fun initListener() {
        // The mode rows only toggle the selection and styling. Launching happens through the
        // per-game play buttons or a pay result.
        ClickSupport.setClickListenerNoLimit(mBinding.rlSinglePlayer) {
            Logger.info("GameLaunchModeDialogFragment", "click tvSinglePlayer", 295, "_GameLaunchModeDialogFragment.kt")
            updateMultiPlayerState(false)
        }
        ClickSupport.setClickListenerNoLimit(mBinding.rlMultiPlayer) {
            Logger.info("GameLaunchModeDialogFragment", "click tvMultiPlayer", 300, "_GameLaunchModeDialogFragment.kt")
            updateMultiPlayerState(true)
        }

        ClickSupport.setClickListener800(mBinding.llWishLayout) {
            val wishChoiseData = wishChoise ?: run {
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "click mBinding.llWishLayout error: cause mWishChoise == null",
                    314,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return@setClickListener800
            }
            // The second check covers a wrapper whose inner choice is null. It logs the same
            // message as the first.
            val wishChoice = wishChoiseData.wishChoice?:run{
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "click mBinding.llWishLayout error: cause mWishChoise == null",
                    314,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return@setClickListener800
            }
            Logger.info("GameLaunchModeDialogFragment", "click llWishLayout", 306, "_GameLaunchModeDialogFragment.kt")
            WishChoiceHelper.showWishChoiceDialog(
                wishChoiseData.communityId,
                wishChoiseData.gameConfigId,
                wishChoice
            )
            reportEntryEvent("community_wish_click", wishChoiseData.communityId)
        }

        // Only events whose from is "GameGroupBuy" count. The paid game's id is compared with each
        // entry in mGameGroups, and the first match is launched with isMultiPlayer false whatever
        // mode is selected, then the dialog closes. Example: ids [11, 22] with paid id 22 calls
        // the listener with (false, game 22). A null gameNode becomes id 0L, which matches only a
        // game whose cloudGameId is 0.
        viewModel.getPlayGameEvent().observe(this@GameLaunchModeDialogFragment, {
            if (it.from != "GameGroupBuy") {
                Logger.warn(
                    "GameLaunchModeDialogFragment",
                    "payResult.observe return, cause from != GAME_DIALOG",
                    320,
                    "_GameLaunchModeDialogFragment.kt"
                )
                return@observe
            }
            val payResultGame = it.gameNode
            //判断是否有支付成功的状态，把开始游戏的业务处理交给playClickListener
            val payResultGameId = payResultGame?.cloudGameId ?: 0L
            Logger.info(
                "GameLaunchModeDialogFragment",
                "payResult.observe payResultGameId:$payResultGameId",
                325,
                "_GameLaunchModeDialogFragment.kt"
            )
            var game: Common.CloudGameNode
            for (i in mGameGroups.indices) {
                game = mGameGroups[i]
                Logger.info(
                    "GameLaunchModeDialogFragment",
                    "payResult.observe payResultGameId:$payResultGameId, cloudGameId:${game.cloudGameId}",
                    328,
                    "_GameLaunchModeDialogFragment.kt"
                )
                if (payResultGameId == game.cloudGameId) {
                    playClickListener?.invoke(false, game)
                    dismissAllowingStateLoss()
                    break
                }
            }
        })
        ClickSupport.setClickListener800(mBinding.tvRule) {
            context?.let { ctx ->
                val shareUserName = mGameGroups.firstOrNull()?.shareUserName ?: ""
                Logger.info(
                    "GameLaunchModeDialogFragment",
                    "click mBinding.tvRule, shareUserName:$shareUserName",
                    343,
                    "_GameLaunchModeDialogFragment.kt"
                )
                val popupWindow: RelativePopupWindow = GameRuleTipsPopwindow(
                    ctx, ResourceUtil.getString(
                        R.string.game_launch_mode_rule_tips_content, shareUserName
                    )
                )
                popupWindow.showOnAnchor(mBinding.tvRule, RelativePopupWindow.ABOVE, RelativePopupWindow.CENTER)
                ServiceManager.getService(ReportHub::class.java)
                    .report("user_launch_dialog_rule_tips_click")
            }
        }
    }

    override fun setView() {
        // 排队房/创建房 隐藏单机模式
        mBinding.llPlayerModeLayout.visibility = if (isQuickMatchRoom || isCreateMyRoom) View.GONE else View.VISIBLE

        val shareUserName = mGameGroups.firstOrNull()?.shareUserName ?: ""
        val spannable = ResourceUtil.getString(R.string.game_launch_mode_rule_text, shareUserName)
        // The share user name inside the rule text is highlighted. The rule line is hidden when
        // the name is empty.
        mBinding.tvRule.text = SpanUtils.highlightMatch(spannable, shareUserName, ModulesApiR.color.highlight_text_color)
        mBinding.tvRule.visibility = if (shareUserName.isEmpty()) View.GONE else View.VISIBLE


        // 是否有多人游戏
        updateMultiPlayerState(isContainMultiPlayer || isSelectWithFriends)
        // The preceding call preselects multi-player when a multi-player game exists or the caller
        // asked to play with friends. The tag appears only in the first case.
        mBinding.multiPlayerTag.visibility = if (isContainMultiPlayer) View.VISIBLE else View.GONE

        val wishBtnStatus = wishChoise?.wishBtnStatus?:0
        Logger.info(
            "GameLaunchModeDialogFragment",
            "setView userName:"+shareUserName+", wishBtnStatus:" + wishBtnStatus + ", gameInfo:" + mGameGroups,
            258,
            "_GameLaunchModeDialogFragment.kt"
        )
        // Status 1 shows an enabled answer button and status 2 a disabled answered label. Any
        // other value, including 0 when there is no wish data, hides the row. The wish event
        // handler later switches between 1 and 2.
        when (wishBtnStatus) {
            1 -> {
                mBinding.llWishLayout.visibility = View.VISIBLE
                mBinding.tvWishBtn.isEnabled = true
                mBinding.tvWishBtn.text = ResourceUtil.getString(CommonR.string.common_wish_btn_answer)
            }
            2 -> {
                mBinding.llWishLayout.visibility = View.VISIBLE
                mBinding.tvWishBtn.isEnabled = false
                mBinding.tvWishBtn.text = ResourceUtil.getString(CommonR.string.common_wish_btn_answered)
            }
            else -> {
                mBinding.llWishLayout.visibility = View.GONE
            }
        }

        // Clearing the container first keeps a repeated setView from duplicating items. Without a
        // context no game items are added, and the dialog shows no play buttons.
        context?.let { ctx ->
            mBinding.llGameContainer.removeAllViews()
            for (gameNode in mGameGroups) {
                val playButton = HomeGamePriceItemView(ctx, gameNode, playGameFrom)
                playButton.setPlayBtnClickListener {
                    Logger.info(
                        "GameLaunchModeDialogFragment",
                        "click PlayBtn isMultiPlayer:$isMultiPlayer, gameNode:$gameNode",
                        282,
                        "_GameLaunchModeDialogFragment.kt"
                    )
                    // The mode is read when the tap happens, not when the item is built. The
                    // dialog closes even when no listener is set.
                    playClickListener?.invoke(isMultiPlayer, gameNode)
                    dismissAllowingStateLoss()
                }
                mBinding.llGameContainer.addView(playButton)
            }
        } ?: run {
            Logger.debug("GameLaunchModeDialogFragment", "setView context == null", 289, "_GameLaunchModeDialogFragment.kt")
        }
    }

    /**
     * The selected row gets the selected background and full opacity, and the other row gets the
     * unselected background and 0.4 alpha on its icon and title.
     */
    private fun updateMultiPlayerState(isMultiPlayer: Boolean) {
        this.isMultiPlayer = isMultiPlayer
        mBinding.rlSinglePlayer.setBackgroundResource(
            if (isMultiPlayer) R.drawable.game_launch_mode_unselected_bg else R.drawable.game_launch_mode_selected_bg
        )
        val singlePlayerAlpha = if (isMultiPlayer) 0.4f else 1f
        mBinding.ivSinglePlayerIcon.alpha = singlePlayerAlpha
        mBinding.tvSinglePlayerTitle.alpha = singlePlayerAlpha
        mBinding.rlMultiPlayer.setBackgroundResource(
            if (isMultiPlayer) R.drawable.game_launch_mode_selected_bg else R.drawable.game_launch_mode_unselected_bg
        )
        val multiPlayerAlpha = if (isMultiPlayer) 1f else 0.4f
        mBinding.ivMultiPlayerIcon.alpha = multiPlayerAlpha
        mBinding.tvMultiPlayerTitle.alpha = multiPlayerAlpha
    }

    /**
     * Sends the event with the community id as a string parameter, through the
     * reportEntryWithCompass path.
     */
    private fun reportEntryEvent(evenid: String, communityId: Int) {
        val reportEntryWithCompass = ReportParams(evenid)
        reportEntryWithCompass.putParam("community_id", communityId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportEntryWithCompass)
    }

    /**
     * Call this on the fragment that show returns. The listener lives only in this field, not in
     * the arguments, so a fragment instance recreated by the system starts without one.
     */
    fun setPlayClickListener(
        playClickListener: ((isMultiPlayer: Boolean, gameNode: Common.CloudGameNode) -> Unit)
    ) {
        this.playClickListener = playClickListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Anchors the dialog window to the bottom at full width with wrap-content height and 0.7
        // dim. The window background is made transparent so only the layout's own background
        // shows.
        dialog!!.window?.let { window ->
            dialog!!.window?.attributes?.apply {
                dimAmount = 0.7f
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let {
                window.attributes = it
            }
        }
        dialog!!.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog!!.setCancelable(true)
        // This registration is paired with unregisterSafely in onDestroy.
        AppLogger.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.info("GameLaunchModeDialogFragment", "onDismiss ", 378, "_GameLaunchModeDialogFragment.kt")
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks every game item to refresh itself, for example after returning from a
        // payment screen.
        val count = mBinding.llGameContainer.childCount
        for (i in 0 until count) {
            Logger.debug(
                "GameLaunchModeDialogFragment",
                "onResume count:${count}, index:${i}",
                234,
                "_GameLaunchModeDialogFragment.kt"
            )
            (mBinding.llGameContainer.getChildAt(i) as? HomeGamePriceItemView)?.setView()
        }

        // The wish display event is reported on every resume while the status is nonzero, so
        // returning to the dialog reports it again.
        val isDispalyWishBtN = (wishChoise?.wishBtnStatus ?: 0) != 0
        Logger.info(
            "GameLaunchModeDialogFragment",
            "onResume isDispalyWishBtN:$isDispalyWishBtN",
            240,
            "_GameLaunchModeDialogFragment.kt"
        )
        if (isDispalyWishBtN) {
            reportEntryEvent(
                "community_wish_display_in_playgame",
                wishChoise?.communityId ?: 0
            )
        }
    }

    @Subscribe
    fun onHomeCommunityWishChoiseRefreshEvent(event: CommunityWishChoiceEvent) {
        // Events for other communities are ignored. With no wishChoise the local id is 0, so an
        // event for community 0 still updates the button text while the wishChoise writes are
        // skipped.
        val communityId = wishChoise?.communityId ?: 0
        if (communityId != event.communityId) {
            Logger.debug(
                "GameLaunchModeDialogFragment",
                "onHomeCommunityWishChoiseRefreshEvent return, cause communityId:$communityId != event.communityId:${event.communityId}",
                389,
                "_GameLaunchModeDialogFragment.kt"
            )
            return
        }
        Logger.info(
            "GameLaunchModeDialogFragment",
            "onHomeCommunityWishChoiseRefreshEvent communityId:$communityId, wishChoice:${event.wishChoice}",
            396,
            "_GameLaunchModeDialogFragment.kt"
        )
        wishChoise?.wishChoice = event.wishChoice
        // An answer above 0 means the wish was answered, giving status 2 and a disabled button.
        // Otherwise the status is 1 and the button is enabled. This keeps wishBtnStatus consistent
        // with setView's mapping and keeps the onResume display check nonzero.
        if ((event.wishChoice?.answer ?: 0) > 0) {
            mBinding.tvWishBtn.text = ResourceUtil.getString(CommonR.string.common_wish_btn_answered)
            mBinding.tvWishBtn.isEnabled = false
            wishChoise?.wishBtnStatus = 2
        } else {
            mBinding.tvWishBtn.text = ResourceUtil.getString(CommonR.string.common_wish_btn_answer)
            mBinding.tvWishBtn.isEnabled = true
            wishChoise?.wishBtnStatus = 1
        }
    }
}
