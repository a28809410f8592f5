/*
 * A bottom sheet that lets the room owner pick a game, rename the room and choose a pay mode.
 * show() checks the foreground activity and ownership, then passes the game as protobuf bytes in
 * the arguments, which onCreate parses into gameNode. onViewCreated fills the views, binds the
 * clicks and observes the view model, whose selected game replaces gameNode and redraws the game
 * card and pay mode. Save hands its values to clickedSave, and a later onSaveResult dismisses the
 * sheet and notifies the listener. An outside tap or back press instead goes through
 * setDefaultPayMode, which may write pay mode 1 for the room.
 */
package com.talmero.room.setting

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.config.AppComponent
import click.ClickSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.DialogRoomSettingBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.RoomActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import kotlinx.coroutines.Dispatchers
import app.image.ImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import pay.PayModeTextFormatter
import app.report.ReportHub
import room.RoomService2 as RoomService
import app.rpc.RoomRequest2
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.ui.ViewModelUtils
import pelbevio.nano.Common.GameSimpleNode
import pelbevio.nano.RoomExt.SetRoomReq
import app.user.ctrl.UserService2
import com.talmero.pcgo.pay.dialog.BuyGameDialogFragment

class RoomSettingDialogFragment : DyBottomSheetDialogFragment(layoutId = R.layout.dialog_room_setting), IRoomSettingDialog {
    /**
     * Parsed in onCreate and replaced by each game the view model emits; a gameId of 0 means no
     * game is chosen, and it stays null if the fragment has no arguments.
     */
    private var gameNode: GameSimpleNode? = null
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var mBinding: DialogRoomSettingBinding
    /**
     * Cleared right after its first onResult, from either onSaveResult or setDefaultPayMode, so it
     * fires at most once.
     */
    private var listener: ResultListener? = null
    /**
     * Read from the room session on first access and cached, with an empty string when the session
     * has no name; the save handler compares input against this cached value.
     */
    private val roomName: String by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomName() ?: ""
    }
    /**
     * Built on first use with no locking, so the first access must come from a single thread.
     */
    private val viewModel: RoomSettingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, RoomSettingViewModel::class.java)
    }

    companion object {
        private const val TAG = "RoomSettingDialogFragment"
        private const val KEY_GAME_DATA = "RoomSettingDialogFragment_key_game_data"

        /**
         * Returns null, showing nothing, when there is no foreground activity, the dialog is
         * already showing, the activity is not a RoomActivity or the user is not the room owner. A
         * null game becomes an empty node, so the sheet opens with gameId 0.
         */
        fun show(game: GameSimpleNode?): RoomSettingDialogFragment? {
            val curActivity = ActivityUtil2.getForegroundActivity()
            if (curActivity == null || DialogFragmentUtils.isShowingInActivity(TAG, curActivity)) {
                Logger.warn(TAG, "show return, cause activity.isNull:" + (curActivity == null) + ", or isShowing.", 384, "_RoomSettingDialogFragment.kt")
                return null
            }
            if (curActivity !is RoomActivity) {
                Logger.warn(TAG, "show return, cause activity is not RoomActivity.", 389, "_RoomSettingDialogFragment.kt")
                return null
            }
            if (!ServiceManager.getService(RoomService::class.java).getRoomSession().getMyRoomerInfo().isRoomOwner()) {
                Logger.warn(TAG, "show return, cause isnt room owner", 396, "_RoomSettingDialogFragment.kt")
                return null
            } else {
                val node: GameSimpleNode = game ?: GameSimpleNode().also {
                    Logger.info(TAG, "game is null, new empty GameSimpleNode", 403, "_RoomSettingDialogFragment.kt")
                }
                val bundle = Bundle()
                // Stored as protobuf bytes in the arguments bundle, so the node survives fragment
                // recreation and is rebuilt in onCreate.
                bundle.putByteArray(KEY_GAME_DATA, MessageNano.toByteArray(node))
                // The safe cast yields null if the helper returns anything other than this
                // fragment type.
                return DialogFragmentUtils.showFragmentRouted(TAG, curActivity, RoomSettingDialogFragment(), bundle, false) as? RoomSettingDialogFragment
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Also reached from onSaveResult; the gameId is only logged after the dismiss.
        super.dismissAllowingStateLoss()
        val node = this.gameNode
        Logger.info(TAG, "dismissAllowingStateLoss gameId:" + node?.gameId, 314, "_RoomSettingDialogFragment.kt")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built in onCreateDialog for the bottom-sheet style to
        // apply.
        setStyle(STYLE_NO_TITLE, CommonR.style.DyBottomSheetStyle)
        val bundle = arguments ?: return
        val buffer = bundle.getByteArray(KEY_GAME_DATA)
        // A missing or zero-length buffer gives an empty node with gameId 0, so the sheet starts
        // in the add-game state.
        if (buffer == null || buffer.size == 0) {
            Logger.info(TAG, "onCreate buffer is null", 111, "_RoomSettingDialogFragment.kt")
            this.gameNode = GameSimpleNode()
        } else {
            try {
                // Malformed bytes throw here and land in the catch below, which falls back to the
                // same empty node.
                val node: GameSimpleNode? = MessageNano.mergeFrom(GameSimpleNode(), buffer)
                this.gameNode = node
                if (node == null) {
                    Logger.warn(TAG, "GameSimpleNode is null, dismiss dialog", 117, "_RoomSettingDialogFragment.kt")
                    this.gameNode = GameSimpleNode()
                } else {
                    Logger.info(TAG, "onCreate mGameSimpleNode " + node, 120, "_RoomSettingDialogFragment.kt")
                }
            } catch (e: Exception) {
                Logger.errorFormat(TAG, "MessageNano GameSimpleNode error %s", arrayOf<Any?>(e.message), 123, "_RoomSettingDialogFragment.kt")
                this.gameNode = GameSimpleNode()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Subclasses the sheet to hook outside taps and the back key, so both exits set a default
        // pay mode before closing.
        return object : BottomSheetDialog(context!!, theme) {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                Logger.debug(TAG, "dispatchTouchEvent", 75, "_RoomSettingDialogFragment.kt")
                // With no game chosen, an outside tap is swallowed by
                // returning false, so the sheet cannot be cancelled until a game is picked.
                if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(event)) {
                    // Example: gameId 42 calls setDefaultPayMode and then dispatches normally,
                    // letting the sheet handle the outside tap; gameId 0 shows a toast and
                    // consumes nothing.
                    if (gameNode != null && gameNode!!.gameId != 0L) {
                        Logger.info(TAG, "dispatchTouchEvent isOutside setDefaultPayMode", 87, "_RoomSettingDialogFragment.kt")
                        this@RoomSettingDialogFragment.setDefaultPayMode()
                        return super.dispatchTouchEvent(event)
                    }
                    val node = gameNode!!
                    Logger.warn(TAG, "dispatchTouchEvent isOutside return, cause gameId:" + node.gameId, 79, "_RoomSettingDialogFragment.kt")
                    ToastUtils.showToast(R.string.room_select_game_tip)
                    return false
                }
                return super.dispatchTouchEvent(event)
            }

            override fun onBackPressed() {
                // The base call runs first, and setDefaultPayMode follows even when no game is
                // chosen, where it only shows the select-game toast.
                super.onBackPressed()
                Logger.info(TAG, "onBackPressed setDefaultPayMode", 95, "_RoomSettingDialogFragment.kt")
                this@RoomSettingDialogFragment.setDefaultPayMode()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates layoutId; the non-null assertion requires it to return a view to
        // bind.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binding = DialogRoomSettingBinding.bind(view!!)
        this.mBinding = binding
        return mBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        val node = this.gameNode
        Logger.info(TAG, "onDestroy gameId:" + node?.gameId, 319, "_RoomSettingDialogFragment.kt")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews draws from the parsed gameNode first; the observer is registered last, so a
        // game delivered later overwrites that initial state.
        initViews()
        bindClickListeners()
        observeSelectedGame()
    }

    private fun initViews() {
        mBinding.etRoomName.setText(roomName)
        // Places the cursor after the prefilled name.
        mBinding.etRoomName.setSelection(mBinding.etRoomName.length())
        updateInteractMode()
        val node = this.gameNode
        // Only a positive gameId shows the game card with name, icon and switch button; otherwise
        // the add-game tile is shown.
        if (node != null && node.gameId > 0) {
            mBinding.layoutGame.setVisibility(View.VISIBLE)
            mBinding.flAddGame.setVisibility(View.GONE)
            updateGameInfo()
            updateSwitchButton()
        } else {
            mBinding.layoutGame.setVisibility(View.GONE)
            mBinding.flAddGame.setVisibility(View.VISIBLE)
        }
        val roomMine = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo()
        // Room type 1 hides both the name field and its label.
        if (roomMine.getRoomType() == 1) {
            mBinding.etRoomName.setVisibility(View.GONE)
            mBinding.tvRoomNameLabel.setVisibility(View.GONE)
        }
    }

    private fun bindClickListeners() {
        // Every handler here goes through ClickSupport.setClickListener800.
        ClickSupport.setClickListener800(mBinding.ivModeDesc) {
            Logger.info(TAG, "click ivModeDesc", 230, "_RoomSettingDialogFragment.kt")
            PayModeDescDialogFragment.show(getPayMode())
        }
        ClickSupport.setClickListener800(mBinding.btnSave) {
            val node = this@RoomSettingDialogFragment.gameNode
            // Save needs a game with gameId other than 0, else a toast. A non-pay user is sent to
            // the buy dialog and nothing is saved. Otherwise the trimmed name, pay mode, gameId
            // narrowed to Int and channelId go to clickedSave.
            if (node != null && !(gameNode!!.gameId == 0L)) {
                if (!ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser) {
                    Logger.warn(TAG, "click btnSave return, cause !isPayUser", 248, "_RoomSettingDialogFragment.kt")
                    BuyGameDialogFragment.showBuyGameDialog(gameNode!!.gameId)
                    return@setClickListener800
                }
                val payMode = getPayMode()
                val inputName = mBinding.etRoomName.getText().toString().trim()
                Logger.info(TAG, "click btnSave, payMode:" + payMode + ", roomNam:" + inputName, 255, "_RoomSettingDialogFragment.kt")
                clickedSave(inputName, payMode, gameNode!!.gameId.toInt(), gameNode!!.channelId)
                // Example: cached name "Fun" and input " Fun " trim to equal values, so only the
                // confirm event is reported.
                if (roomName != inputName) {
                    ServiceManager.getService(ReportHub::class.java).report("room_setting_change_room_name")
                }
                ServiceManager.getService(ReportHub::class.java).report("room_setting_confirm")
                return@setClickListener800
            }
            val node2 = this@RoomSettingDialogFragment.gameNode
            Logger.warn(TAG, "click btnSave return, cause gameId:" + node2?.gameId, 237, "_RoomSettingDialogFragment.kt")
            ToastUtils.showToast(R.string.room_select_game_tip)
        }
        ClickSupport.setClickListener800(mBinding.flAddGame) {
            Logger.info(TAG, "click flAddGame", 267, "_RoomSettingDialogFragment.kt")
            ARouter.getInstance().build("/room/game/select/RoomSelectGameActivity").navigation(this@RoomSettingDialogFragment.getContext())
        }
        ClickSupport.setClickListener800(mBinding.imgSwitchGame) {
            Logger.info(TAG, "click imgSwitchGame", 272, "_RoomSettingDialogFragment.kt")
            // Opens the same selection route as flAddGame.
            ARouter.getInstance().build("/room/game/select/RoomSelectGameActivity").navigation(this@RoomSettingDialogFragment.getContext())
        }
        ClickSupport.setClickListener800(mBinding.rbHostTreat) {
            Logger.info(TAG, "click rbHostTreat", 277, "_RoomSettingDialogFragment.kt")
            // The two buttons are kept exclusive by hand: each click refreshes the description and
            // unchecks the other.
            this@RoomSettingDialogFragment.updatePayModeText(true)
            this@RoomSettingDialogFragment.mBinding.rbGroupPricing.setChecked(false)
        }
        ClickSupport.setClickListener800(mBinding.rbGroupPricing) {
            Logger.info(TAG, "click rbGroupPricing", 283, "_RoomSettingDialogFragment.kt")
            this@RoomSettingDialogFragment.updatePayModeText(false)
            this@RoomSettingDialogFragment.mBinding.rbHostTreat.setChecked(false)
        }
    }

    private fun observeSelectedGame() {
        // A newly selected game replaces gameNode, so the pay mode is recomputed from its
        // playerNum before the game card is redrawn.
        viewModel.getSelectedGame().observe(this, Observer {
            Logger.info(TAG, "selectedGame", 302, "_RoomSettingDialogFragment.kt")
            this@RoomSettingDialogFragment.gameNode = it
            this@RoomSettingDialogFragment.updateInteractMode()
            this@RoomSettingDialogFragment.mBinding.layoutGame.setVisibility(View.VISIBLE)
            this@RoomSettingDialogFragment.mBinding.flAddGame.setVisibility(View.GONE)
            this@RoomSettingDialogFragment.updateGameInfo()
            this@RoomSettingDialogFragment.updateSwitchButton()
        })
    }

    private fun updatePayModeText(isHostTreat: Boolean) {
        // The player count comes from the room's current game, not from the dialog's gameNode, and
        // is 1 when the room has none.
        val roomGame = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getGameNode()
        val playerNum = if (roomGame != null) roomGame.playerNum else 1
        Logger.info(TAG, "changedPayMode isHostTreat:" + isHostTreat + ", playerNum:" + playerNum, 292, "_RoomSettingDialogFragment.kt")
        val string = PayModeTextFormatter.getPayModeText(isHostTreat, playerNum)
        mBinding.tvPayModeDesc.setText(string)
    }

    fun setResultListener(listener: ResultListener) {
        this.listener = listener
    }

    override fun onSaveResult(isNeedBuy: Boolean) {
        // Without a fragment manager nothing happens; when detached or with state already saved it
        // only logs and the listener is kept.
        if (getFragmentManager() == null) {
            Logger.warn(TAG, "onSaveRoomName dismissAllowingStateLoss return, cause fragmentManager == null", 353, "_RoomSettingDialogFragment.kt")
            return
        }
        if (isDetached() || isStateSaved()) {
            Logger.warn(TAG, "onSaveRoomName dismissAllowingStateLoss return, cause isDetached:" + isDetached() + ", isStateSaved:" + isStateSaved(), 361, "_RoomSettingDialogFragment.kt")
        } else {
            Logger.info(TAG, "onSaveRoomName dismissAllowingStateLoss", 368, "_RoomSettingDialogFragment.kt")
            // Dismisses first, then reports isNeedBuy with the current game and drops the
            // listener.
            dismissAllowingStateLoss()
            this.listener?.onResult(isNeedBuy, this.gameNode)
            this.listener = null
        }
    }

    // 1 = host treat, 2 = group pricing
    private fun getPayMode(): Int {
        // Whenever layoutPayMode is hidden, updateInteractMode has left rbGroupPricing unchecked,
        // so this returns 1.
        return if (mBinding.rbGroupPricing.isChecked()) 2 else 1
    }

    private fun updateInteractMode() {
        // Group pricing is shown only when the interact_model config flag is on; the whole
        // pay-mode row also needs more than one player, with a missing node counting as 1.
        val interactModelOpen = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getBoolean("interact_model")
        val isOpenMultiPlayer = (gameNode?.playerNum ?: 1) > 1
        mBinding.rbGroupPricing.setVisibility(if (interactModelOpen) View.VISIBLE else View.GONE)
        mBinding.layoutPayMode.setVisibility(if (interactModelOpen && isOpenMultiPlayer) View.VISIBLE else View.GONE)
        val roomPayMode = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getGamePayMode()
        val defaultPayMode = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getLong("room_defualt_pay_mode", 1)
        // A room pay mode above 0 wins over the configured default, which itself falls back to 1.
        val initPayMode: Number = if (roomPayMode > 0) roomPayMode else defaultPayMode
        // Example: room pay mode 0, default 2, flag on and playerNum 4 give group pricing; the
        // same with playerNum 1 gives host treat.
        val isHostTreat = (initPayMode.toLong() == 2L && interactModelOpen && isOpenMultiPlayer).not()
        Logger.info(TAG, "initView isOpenInteract:" + interactModelOpen + ", isMultiPlayer:" + isOpenMultiPlayer + ", roomPayMode:" + roomPayMode + ", defaultPayMode:" + defaultPayMode + ", initPayMode:" + initPayMode + ", isHostTreat:" + isHostTreat, 193, "_RoomSettingDialogFragment.kt")
        mBinding.rbHostTreat.setChecked(isHostTreat)
        mBinding.rbGroupPricing.setChecked(!isHostTreat)
        updatePayModeText(isHostTreat)
    }

    // A touch above the dialog's visible content counts as outside
    private fun isTouchOutside(ev: MotionEvent): Boolean {
        // Compares the raw touch y with the top of the view's visible rect; with no view the rect
        // stays empty, so only a negative y counts.
        val y = ev.getY().toInt()
        val rect = Rect()
        val view = getView()
        if (view != null) {
            view.getGlobalVisibleRect(rect)
        }
        return y < rect.top
    }

    private fun isSwitchEnable(): Boolean {
        val current = ServiceManager.getService(GameService::class.java).getGameMgr().getState()
        // Switching the game is allowed only while the game manager reports state 0 or 2.
        val isFreeState = ((current == 0) || (current == 2))
        Logger.infoFormat(TAG, "isSwitchEnable state %d", arrayOf<Any>(current), 224, "_RoomSettingDialogFragment.kt")
        return isFreeState
    }

    // Falls back to host treat when the dialog is left without saving and no pay mode was set yet
    private fun setDefaultPayMode() {
        // With no game it only shows the toast; if the room already has a non-zero pay mode it
        // returns without notifying the listener.
        val node = this.gameNode
        if (node == null || node.gameId == 0L) {
            ToastUtils.showToast(R.string.room_select_game_tip)
            return
        }
        if (ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getGamePayMode() != 0) {
            Logger.warn(TAG, "onDestroy SetRoom return, cause PayMode was set.", 332, "_RoomSettingDialogFragment.kt")
            return
        }
        // The request runs on the IO dispatcher and is not awaited, so the listener below is told
        // true before the server answers.
        GlobalScope.launch(Dispatchers.IO) {
            val setRoom = SetRoomReq()
            setRoom.name = ""
            setRoom.gamePayMode = 1
            setRoom.gameId = gameNode?.gameId?.toInt() ?: 0
            // Updating the session first means that, once this coroutine runs, later calls stop at
            // the pay-mode check above.
            ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().setGamePayMode(1)
            Logger.info("IRoomSettingDialog", "onDestroy SetRoom:" + setRoom, 343, "_RoomSettingDialogFragment.kt")
            RoomRequest2.SetRoomRequest(setRoom).executeSuspend()
        }
        this.listener?.onResult(true, this.gameNode)
        this.listener = null
    }

    private fun updateGameInfo() {
        // The name falls back to empty, and the icon loads only when present, so a missing icon
        // leaves the previous image in place.
        mBinding.tvGameName.setText(gameNode?.name ?: "")
        val icon = gameNode?.icon
        if (icon != null) {
            ImageLoader.loadImage(getContext(), icon, mBinding.ivGameIcon)
        }
    }

    private fun updateSwitchButton() {
        // Enabled state and drawable reflect the game state at call time and refresh only in
        // initViews and on a new selection.
        val enable = isSwitchEnable()
        mBinding.imgSwitchGame.setEnabled(enable)
        mBinding.imgSwitchGame.setBackgroundResource(if (enable) R.drawable.room_switch_game_enable else R.drawable.room_switch_game_disable)
    }

    interface ResultListener {
        /**
         * terminated carries isNeedBuy on the save path and is always true on the default-pay-mode
         * path; game is the dialog's gameNode at that moment.
         */
        fun onResult(terminated: Boolean, game: GameSimpleNode?)
    }
}
