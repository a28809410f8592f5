/*
 * Shows a toolbar button in the landscape game screen that opens the room-creation dialog when the
 * user is not in a room, and hides itself in every other case. Visibility is decided by
 * updateVisibility, which the key-mode event handler calls with whether the key mode is normal; it
 * combines that flag with orientation, the user's own room id and the multiplayer flag from the
 * game node. The view is registered for bus events only while attached, so key-mode and
 * room-join-fail events reach it only then. Every touch goes first to a GestureHelper in both
 * intercept and touch handling.
 */
package com.talmero.pcgo.game.ui.toolbar.creatroom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import bus.BusHelper as EventRegistry
import click.setClickListener800
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameCreateIxraVexLayoutBinding
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import game.session.GameService
import gamekey.GameKeyService
import im.events.KeyModeChangedEvent as GameKeyModeAction
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.orientation.OrientationChecker
import app.accounthelper.GamePlayReporter
import app.room3.RoomModuleService
import room.RoomService2 as RoomService
import app.room.model.RoomJoinFail
import touch.GestureHelper

class GameCreateIxraVexView : RelativeLayout {

    private val binding: GameCreateIxraVexLayoutBinding =
        GameCreateIxraVexLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One helper serves both onInterceptTouchEvent and onTouchEvent, so a gesture it recognises is
     * handled the same way whichever path the event takes.
     */
    private val touchHelper: GestureHelper = GestureHelper(this, "room")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        setupClickListener()
    }

    /**
     * 根据横屏状态、是否已有房间和是否多人游戏来决定是否可见
     * requestShow true:需要显示
     */
    fun updateVisibility(requestShow: Boolean) {
        val isLandscape = OrientationChecker.isLandscape()
        val myRoomId = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.myRoomId
        // Any id above zero counts as an existing own room; zero or a negative id means the user
        // has none.
        val hasMyRoom = myRoomId > 0
        // A missing nodeInfo counts as single-player, so it does not hide the view by itself.
        val isMultiPlay = ServiceManager.getService(GameService::class.java).gameSession.nodeInfo?.isMultiPlay ?: false
        Logger.info(
            TAG,
            "requestShow isLandscape:$isLandscape hasMyRoom:$hasMyRoom isMultiPlay:$isMultiPlay"
        )
        // All four conditions must hold. For example, landscape with myRoomId 0 and a
        // single-player game still gives GONE when requestShow is false.
        visibility = if (requestShow && isLandscape && !hasMyRoom && !isMultiPlay) View.VISIBLE else View.GONE
    }

    private fun setupClickListener() {

        this.setClickListener800 {
            val roomBaseInfo = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo

            // This checks roomId, the room the user is currently in, not the myRoomId used by
            // updateVisibility. Any positive id shows the tip and returns before the dialog opens
            // and before the report is sent.
            if (roomBaseInfo.roomId > 0L) {
                ToastUtils.showToast(R.string.game_create_room_in_room_tips)
                return@setClickListener800
            }

            ServiceManager.getService(RoomModuleService::class.java).showLandscapeRoomSettingDialog()
            // The report is sent only on the path that opened the dialog.
            GamePlayReporter.reportCreateMyRoom()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with onDetachedFromWindow, so the event handlers run only while
        // the view is attached.
        EventRegistry.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventRegistry.unregister(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When the helper consumes the event, returning true takes the gesture away from the child
        // views.
        return if (touchHelper.handleTouchEvent(event)) {
            true
        } else super.onInterceptTouchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(action: GameKeyModeAction?) {
        if (action == null) {
            // The action carries no data that is read here; it only triggers a re-check, and a
            // null action is logged and ignored.
            Logger.warn(TAG, "onKeyModeChangedAction setToolBar.visible return, cause action.isNull(%b)", action == null)
            return
        }

        val gameKeyService = ServiceManager.getService(GameKeyService::class.java)
        val isKeyNormalMode = gameKeyService.isGameKeyNormalMode()
        Logger.infoFormat(TAG, "onKeyModeChangedAction setToolBar.visible:%b", isKeyNormalMode)
        // Normal key mode asks for the view to be shown, subject to the other checks. Any other
        // mode hides it.
        updateVisibility(isKeyNormalMode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinFail(roomJoinFail: RoomJoinFail) {
        Logger.info(TAG, "onRoomJoinFail $roomJoinFail")
        // A toast appears only when the failure carries a non-null message.
        roomJoinFail.message?.let { ToastUtils.showText(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchHelper.handleTouchEvent(event)) {
            return true
        }
        // The super call still runs so the click listener fires, but its result is ignored.
        super.onTouchEvent(event)
        // The view always returns true, so it keeps receiving the rest of the gesture even when
        // super would not claim it.
        return true
    }

    companion object {
        const val TAG = "GameCreateIxraVexView"
    }
}
