/*
 * Schedules delayed guide prompts for non-owners in rooms whose yunRoomPattern is 3. Entering such
 * a room queues three message ids on a handler tied to ThreadUtil looper 1, and sitting on a chair
 * queues the apply-control prompt 5 minutes later unless it has been cancelled. reset, run on
 * enter and exit, clears queued messages, the pending list and the cancel flag. The poll methods
 * drain pendingMessages in insertion order.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import org.greenrobot.eventbus.Subscribe
import android.os.Handler
import android.os.Message
import app.util2.ThreadUtil
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomctrl.GroupListener
import app.room.model.ChairPlayerChange as OperateListener
import java.util.LinkedList
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt

class LiveGuideCtrl : BaseRoomCtrl(), Handler.Callback, GroupListener {

    /**
     * Set by cancelApplyControlGuideMsg; blocks rescheduling the apply-control prompt until reset.
     */
    private var hasShownApplyControlMsg = false
    /**
     * Null until assigned; both poll methods treat null like an empty list.
     */
    private var pendingMessages: LinkedList<TalkMessage>? = null

    //引导操作定时器事件
    private var handler = Handler(ThreadUtil.getLooper(1), this)

    companion object {
        private const val TALK_MSG_ID_APPLY_CONTROL_GUIDE = 102
        private const val TALK_MSG_ID_INVITE_GUIDE = 100
        private const val TALK_MSG_ID_SET_MANAGE_GUIDE = 101
        private const val TALK_MSG_ID_NOTIFY_LIVE = 103
    }

    override fun onEnterRoom(response: RoomExt.EnterRoomRes?) {
        super.onEnterRoom(response)
        Logger.info("LiveGuideCtrl", "onEnterRoom", 108, "_LiveGuideCtrl.kt")
        // reset first clears leftovers from any previous room. Delays are in ms: 300000 is 5
        // minutes and 180000 is 3 minutes.
        if (canShowGuideMsg()) {
            reset()
            this.handler.sendEmptyMessageDelayed(TALK_MSG_ID_INVITE_GUIDE, 300000)
            this.handler.sendEmptyMessageDelayed(TALK_MSG_ID_NOTIFY_LIVE, 300000)
            this.handler.sendEmptyMessageDelayed(TALK_MSG_ID_SET_MANAGE_GUIDE, 180000)
        }
    }

    override fun onExitRoom() {
        super.onExitRoom()
        Logger.info("LiveGuideCtrl", "onLeaveRoom", 144, "_LiveGuideCtrl.kt")
        reset()
    }

    private fun reset() {
        this.handler.removeCallbacksAndMessages(null)
        this.pendingMessages?.clear()
        this.hasShownApplyControlMsg = false
    }

    private fun canShowGuideMsg(): Boolean {
        // Ownership comes from RoomService2's session, the pattern from the inherited roomSession.
        val isMeRoomOwner = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner
        val isLiveRoom = roomSession.roomBaseInfo.yunRoomPattern == 3
        Logger.info("LiveGuideCtrl", "isCanShowGuideMsg isMeRoomOwner: $isMeRoomOwner, isLiveRoom: $isLiveRoom", 102, "_LiveGuideCtrl.kt")
        return !isMeRoomOwner && isLiveRoom
    }

    override fun handleMessage(msg: Message): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairPlayerChange(event: OperateListener) {
        if (!canShowGuideMsg()) {
            Logger.info("LiveGuideCtrl", "onChairPlayerChange can not showGuideMsg", 158, "_LiveGuideCtrl.kt")
            return
        }
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val chairPlayerId = event.playerId
        val isSitChair = event.isSitChair
        // Only the current user's seat changes matter: any change cancels the pending prompt, and
        // sitting restarts the 5-minute wait, so leaving the seat earlier drops it.
        if (userId == chairPlayerId) {
            if (this.handler.hasMessages(TALK_MSG_ID_APPLY_CONTROL_GUIDE)) {
                this.handler.removeMessages(TALK_MSG_ID_APPLY_CONTROL_GUIDE)
            }
            if (isSitChair && !this.hasShownApplyControlMsg) {
                //操作引导语5分钟后显示
                this.handler.sendEmptyMessageDelayed(TALK_MSG_ID_APPLY_CONTROL_GUIDE, 300000)
            }
        }
        Logger.info("LiveGuideCtrl", "onChairPlayerChange userId: $userId, playerId: $chairPlayerId, " +
                "isSitChair: $isSitChair, mHasShowApplyControlMsg: $hasShownApplyControlMsg", 172, "_LiveGuideCtrl.kt")
    }

    override fun cancelApplyControlGuideMsg() {
        Logger.info("LiveGuideCtrl", "cancelSendApplyControlGuideMsg", 135, "_LiveGuideCtrl.kt")
        if (this.handler.hasMessages(TALK_MSG_ID_APPLY_CONTROL_GUIDE)) {
            this.handler.removeMessages(TALK_MSG_ID_APPLY_CONTROL_GUIDE)
        }
        // Stays true until reset, so later sits do not requeue the prompt.
        this.hasShownApplyControlMsg = true
    }

    override fun pollMessage(): TalkMessage? {
        if (this.pendingMessages.isNullOrEmpty()) {
            return null
        }
        // Takes from the head, giving first-in first-out order.
        return this.pendingMessages!!.removeFirst()
    }

    override fun pollAllMessages(): List<TalkMessage>? {
        if (this.pendingMessages.isNullOrEmpty()) {
            return null
        }
        // The caller gets a copy, and the stored list is then emptied.
        val allMessages = LinkedList(this.pendingMessages)
        this.pendingMessages!!.clear()
        return allMessages
    }
}
