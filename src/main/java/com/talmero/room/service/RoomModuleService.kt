/*
 * Implements the room module's service interface: it turns several enter-room entry points into a
 * RoomTicket and hands each one to a single RoomEnterManager. It also answers which activity is on
 * top and whether the current room session is the user's own. Subscribed room events are turned
 * into talk lines or notices. Room state is fetched from RoomService's roomSession on each call
 * and never cached in a field. Leaving runs leaveRoom, which posts OnlyLeaveRoomCallback and then
 * onlyLeaveRoom, which clears the stored exceptionRoomId and asks roomBasicMgr to leave.
 */
package com.talmero.room.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.Subscribe
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.dialog.bgdialog.DialogTransparentActivity
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.RoomActivity
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.talmero.room.api.session.RoomTicket
import com.talmero.room.dialog.assigncotrol.RoomLiveAssignControlDialogFragment
import com.talmero.room.minigame.MiniGameRoomActivity
import com.talmero.room.setting.landcape.RoomSettingLandscapeDialogFragment
import com.talmero.room.widget.RoomAnnouncementDialog
import app.util2.DialogFragmentUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import json.FriendBeanJsonCodec
import storage.KeyValueStore
import dispatch.EventPoster
import room.enter.RoomEnterManager
import app.room.model.ChairAdminEvent as ChairAdminOptEvent
import event.LiveRoomControlChangeEvent
import event.RoomBanSpeakEvent
import roomevent.RoomSettingBackEvent
import event.SetBanQueueSuccessEvent
import roomevent.ThirdBindEvent
import app.game.entry.GameEntry
import leave.OnlyLeaveRoomCallback
import log.Logger
import java.text.DecimalFormat
import org.greenrobot.eventbus.ThreadMode
import game.session.QueueConditionService
import app.room3.RoomModuleService as IRoomModuleService
import room.RoomService2 as RoomService
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import pelbevio.nano.RoomExt

class RoomModuleService : ServiceBase(), IRoomModuleService {

    /**
     * One manager is shared by every enter path in this class. enterRoom and enterRoomRequestOnly
     * both delegate to it, so any state it keeps between requests is shared across them.
     */
    private val mRoomEnterMgr = RoomEnterManager()

    companion object {
        private const val TAG = "RoomModuleService"
    }

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        Logger.info(TAG, "onStart --", 63, "_RoomModuleService.kt")
    }

    override fun onStop() {
        super.onStop()
        Logger.info(TAG, "onStop --", 68, "_RoomModuleService.kt")
    }

    /**
     * Builds a ticket flagged as the user's own room, carrying the caller's entry source and
     * community id, and hands all the work to enterRoom(ticket). The listener is passed through
     * unchanged and may be null.
     */
    override fun enterMyRoom(from: Int, communityId: Int, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(TAG, "enterMyRoom from:$from, communityId:$communityId", 108, "_RoomModuleService.kt")
        val roomTicket = RoomTicket().apply {
            isEnterMyRoom = true
            enterFrom = from
            this.communityId = communityId
        }
        enterRoom(roomTicket, enterRoomListener)
    }

    /**
     * The whole GameEntry is serialized to JSON in the ticket's gameTicket field. Its gameId,
     * enter source and community id are also copied out as plain fields, so the ticket carries
     * both the raw entry and its key values.
     */
    override fun enterMyRoomAndLineup(gameTicket: GameEntry, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(TAG, "enterMyRoomAndLineup communityId:${gameTicket.communityId}, gameId:${gameTicket.gameId}, enterFrom:${gameTicket.createRoomEnterFrom}", 126, "_RoomModuleService.kt")
        val roomTicket = RoomTicket().apply {
            isEnterMyRoom = true
            gameId = gameTicket.gameId
            this.gameTicket = FriendBeanJsonCodec.toJson(gameTicket)
            enterFrom = gameTicket.createRoomEnterFrom
            communityId = gameTicket.communityId
        }
        enterRoom(roomTicket, enterRoomListener)
    }

    /**
     * Same as enterMyRoom but sets openRoomActivity to false. enterFrom is fixed at 2 and no
     * community id is set, so that field keeps whatever RoomTicket defaults to.
     */
    override fun enterMyRoomNoOpenRoomActivity(enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(TAG, "enterMyRoomNoOpenRoomActivity", 117, "_RoomModuleService.kt")
        val roomTicket = RoomTicket().apply {
            isEnterMyRoom = true
            openRoomActivity = false
            enterFrom = 2
        }
        enterRoom(roomTicket, enterRoomListener)
    }

    /**
     * 进入房间
     */
    override fun enterRoom(roomId: Long, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.infoFormat(TAG, "enterRoom roomId=%d", arrayOf<Any>(roomId), 93, "_RoomModuleService.kt")
        val roomTicket = RoomTicket().apply {
            this.roomId = roomId
        }
        enterRoom(roomTicket, enterRoomListener)
    }

    /**
     * Differs from enterRoom(roomId) only by setting autoSit on the ticket.
     */
    override fun enterRoomAndSit(roomId: Long, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.infoFormat(TAG, "enterRoom roomId=%d", arrayOf<Any>(roomId), 100, "_RoomModuleService.kt")
        val roomTicket = RoomTicket().apply {
            this.roomId = roomId
            autoSit = true
        }
        enterRoom(roomTicket, enterRoomListener)
    }

    override fun enterRoomByGameId(gameId: Int) {
        Logger.info(TAG, "GetRandLiveRoomIdByGame start:${gameId}", 142, "_RoomModuleService.kt")
    }

    /**
     * Passes a possibly null ticket straight to the manager's request-only path. Unlike the other
     * enter methods, no RoomTicket is built here.
     */
    override fun enterRoomRequestOnly(ticket: RoomTicket?, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(TAG, "enterRoomRequestOnly:${ticket}", 146, "_RoomModuleService.kt")
        mRoomEnterMgr.enterRoomRequestOnly(ticket, enterRoomListener)
    }

    override fun enterRoom(ticket: RoomTicket, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(TAG, "enterRoom:${ticket}", 137, "_RoomModuleService.kt")
        mRoomEnterMgr.enterRoom(ticket, enterRoomListener)
    }

    /**
     * Notifies the queue condition service with value 1 and posts OnlyLeaveRoomCallback. It does
     * not call roomBasicMgr.leaveRoom or clear exceptionRoomId as onlyLeaveRoom does.
     */
    override fun halfLeaveRoom() {
        ServiceManager.getService(QueueConditionService::class.java).notifyConditionChange(1)
        EventPoster.post(OnlyLeaveRoomCallback())
    }

    /**
     * True when RoomActivity is on top, or when a RoomActivity is anywhere in the stack and a
     * DialogTransparentActivity sits on top. For example, a transparent dialog over the room
     * counts as in-room, but the same dialog with no room in the stack does not.
     */
    override fun isInLiveGameRoomActivity(): Boolean {
        val isRoomInStack = BaseApp.gStack.hasActivity(RoomActivity::class.java)
        return BaseApp.gStack.getTopActivity() is RoomActivity
                || isRoomInStack && BaseApp.gStack.getTopActivity() is DialogTransparentActivity
    }

    /**
     * Checks presence anywhere in the stack, not on top, so this stays true while another screen
     * covers the room.
     */
    override fun isInRoomActivity(): Boolean {
        val isInRoomActivity = BaseApp.gStack.hasActivity(RoomActivity::class.java)
        Logger.infoFormat(TAG, "isInRoomActivity=%b", arrayOf<Any>(isInRoomActivity), 152, "_RoomModuleService.kt")
        return isInRoomActivity
    }

    /**
     * MiniGameRoomActivity counts as a room screen here, and null yields false.
     */
    fun isRoomOrMiniGameActivity(activity: Activity?): Boolean {
        return activity != null && (activity is RoomActivity || activity is MiniGameRoomActivity)
    }

    /**
     * Both must hold: the top of BaseApp.gStack is a room or mini-game screen, and the session
     * reports isSelfRoom.
     */
    override fun isInSelfRoomActivity(): Boolean {
        return isRoomOrMiniGameActivity(BaseApp.gStack.getTopActivity()) && ServiceManager.getService(RoomService::class.java).roomSession.isSelfRoom
    }

    /**
     * Uses ActivityUtil2's foreground activity rather than BaseApp.gStack. Having no foreground
     * activity gives false.
     */
    override fun isRoomActivityTop(): Boolean {
        val top = ActivityUtil2.getForegroundActivity()
        return top?.let { isRoomOrMiniGameActivity(it) } ?: false
    }

    override fun isRoomActivityTopCreated(): Boolean {

        val top = ActivityUtil2.getForegroundActivity()
        // Only a ComponentActivity exposes a lifecycle here. Anything else, including null,
        // returns false.
        if (top is ComponentActivity) {
            // STARTED or RESUMED passes. A room screen still in CREATED, or already stopped,
            // fails.
            return isRoomOrMiniGameActivity(top) && top.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        return false
    }

    override fun isSelfLiveGameRoomMaster(): Boolean {
        val roomSession = ServiceManager.getService(RoomService::class.java).roomSession
        // Requires both the own-room flag and liveRoomMode equal to 3, so a self room in any other
        // mode returns false.
        return roomSession.isSelfRoom && roomSession.roomBaseInfo.liveRoomMode == 3
    }

    override fun isSelfLiveGameRoomPlaying(gameId: Long): Boolean {
        val isSelf = ServiceManager.getService(RoomService::class.java).roomSession.isSelfRoom
        // The session gameId is widened to Long before comparing, so an Int gameId of 5 matches an
        // argument of 5L.
        val isSameGame = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.gameId.toLong() == gameId
        val isInRoom = isInLiveGameRoomActivity()
        Logger.info(TAG, "isSelfLiveGameRoomPlaying inRoom:$isInRoom" + " selfRoom:" + isSelf + " sameGame:" + isSameGame + " gameId:$gameId", 169, "_RoomModuleService.kt")
        // All three checks must hold. The log line above records each one separately, so a false
        // result can be traced to the check that failed.
        return isInRoom && isSelf && isSameGame
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun kickedOutRoomEvent(kickedRoomOut: RoomExt.BroadcastKickout) {
        Logger.info(TAG, "kickedOutRoomEvent:${kickedRoomOut}", 263, "_RoomModuleService.kt")
        // This branch runs when the kicked player is this user. If this user is neither the kicked
        // player nor an owner or admin, the event is ignored.
        if (ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isMe(kickedRoomOut.playerId)) {
            // kickoutType 0 formats the general tip with the self-name string. Any other type uses
            // the special tip string.
            val content = if (kickedRoomOut.kickoutType == 0) { ResourceUtil.getFormattedString(R.string.room_kicked_out_tips, ResourceUtil.getString(R.string.room_kicked_self_name)) } else BaseApp.getApplication().getString(R.string.room_kicked_out_special_tips)
            // Leaving runs before any dialog is shown, whichever branch below is taken.
            leaveRoom()
            // When a room or mini-game screen is on top, the notice is deferred to the next
            // activity that resumes instead of being shown on that screen.
            if (isRoomOrMiniGameActivity(BaseApp.gStack.getTopActivity())) {
                showDialogOnNextActivity(content)
            } else {
                NormalAlertDialogFragment.Builder()
                    .setContent(content)
                    .show(BaseApp.gStack.getTopActivity())
            }
        } else if (ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isOwner() ||
            ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isAdmin()) {
            // Another player was kicked and this user is owner or admin. The success toast appears
            // only if this user is the manager who kicked, but the talk line below is added either
            // way.
            if (ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isMe(kickedRoomOut.managerId)) {
                ToastUtils.show(BaseApp.getContext().getString(com.talmero.pcgo.common.R.string.common_kick_out_success))
            }
            // The message is keyed by the kicked player's id and uses type 1 with an empty
            // TalkBean, the same shape as the other system lines in this class.
            val talkMessage = TalkMessage(kickedRoomOut.playerId)
            talkMessage.content = ResourceUtil.getFormattedString(R.string.room_kicked_out_tips, kickedRoomOut.playerName)
            talkMessage.data = TalkBean()
            talkMessage.type = 1

            ServiceManager.getService(RoomService::class.java).roomBasicMgr.getTalkCtrl().addMessage(talkMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomControlChangeNotify(event: LiveRoomControlChangeEvent) {
        // Each field falls back when the notify or a nested part is null: user id 0, cost 0.0,
        // change type 0. A missing notify therefore never reaches the cost tip, since a cost of
        // 0.0 fails the check below.
        val changeUserId = event.getControlChangeNotify()?.lastController?.userId ?: 0L
        val costGold = event.getControlChangeNotify()?.costGold ?: 0.0
        val changeType = event.getControlChangeNotify()?.changeType ?: 0
        // Only change types 2 and 3 count as a switch that can show a cost.
        val isSwitch = changeType == 2 || changeType == 3
        Logger.info(TAG, "onLiveRoomControlChangeNotify display consumption money, changeUserId:$changeUserId, changeType:$changeType, costGold:$costGold", 414, "_RoomModuleService.kt")
        if (isSwitch && costGold> 0.0) {
            // Keeps up to six decimals and drops trailing zeros: 1.5 prints as 1.5, 0.1234567 as
            // 0.123457, and 3.0 as 3.
            val formatString = DecimalFormat("#.######").format(costGold)
            val formatStr = ResourceUtil.getString(R.string.room_control_cost_gold)
            // The resource is used as a Java format pattern, and the number goes in as already
            // formatted text.
            val cost = String.format(formatStr, formatString)
            ServiceManager.getService(RoomService::class.java).roomBasicMgr.getTalkCtrl()
                .addCostTip(cost)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetBanQueueSuccess(event: SetBanQueueSuccessEvent) {
        Logger.debug(TAG, "onSetBanQueueSuccess $event", 396, "_RoomModuleService.kt")
        val roomSession = ServiceManager.getService(RoomService::class.java).roomSession
        // Reads the current flag from chairsInfo at the time of the success event, so the message
        // reflects the session state, not anything carried by the event.
        val isForbidRankMic = roomSession.chairsInfo.isForbidRankMic()
        Logger.info(TAG, "OnSetBanQueueSuccess isForbidRankMic: $isForbidRankMic", 399, "_RoomModuleService.kt")
        // The message is attributed to this user's own id.
        val talkMessage = TalkMessage(roomSession.myRoomerInfo.getUserId())
        talkMessage.content = ResourceUtil.getString(if (isForbidRankMic) R.string.room_ban_queue_on else R.string.room_ban_queue_off)
        talkMessage.data = TalkBean()
        talkMessage.type = 1
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.getTalkCtrl()
            .addMessage(talkMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomBanSpeak(event: RoomBanSpeakEvent) {
        Logger.debug(TAG, "roomBanSpeak ${event}", 383, "_RoomModuleService.kt")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(patternChange: RoomSettingBackEvent?) {
        Logger.debug(TAG, "onRoomSettingBack ${patternChange}", 338, "_RoomModuleService.kt")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairAdminOpt(adminOpt: ChairAdminOptEvent) {
        val adminOptData = adminOpt.getAdminOpt()
        val roomSession = ServiceManager.getService(RoomService::class.java).roomSession
        // Shown only to the target, the operator, the owner or an admin. Other users see nothing.
        if (roomSession.myRoomerInfo.isMe(adminOptData.targetId) ||
            roomSession.myRoomerInfo.isOwner() ||
            roomSession.myRoomerInfo.isAdmin() ||
            roomSession.myRoomerInfo.isMe(adminOptData.operatorId))
        {
            // optType 0 reads as gave, and every other value reads as removed.
            val adminState = if(adminOptData.optType == 0) { "gave" } else { "removed" }
            val talkMessage = TalkMessage(roomSession.myRoomerInfo.getUserId())
            // The text is assembled here from the event's names, not from a string resource.
            talkMessage.content = adminOptData.targetName + "'s mic is " + adminState + " by " + adminOptData.operatorName
            talkMessage.data = TalkBean()
            talkMessage.type = 1

            ServiceManager.getService(RoomService::class.java).roomBasicMgr.getTalkCtrl()
                .addMessage(talkMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairSpeakChange(speakChange: ThirdBindEvent) {
        val speakChangeData = speakChange.chairSpeak
        val roomSession = ServiceManager.getService(RoomService::class.java).roomSession
        // Uses the same audience rule as chairAdminOpt: admin, owner, target or operator.
        if (roomSession.myRoomerInfo.isAdmin() || roomSession.myRoomerInfo.isMe(speakChangeData.targetId) ||
            roomSession.myRoomerInfo.isOwner() || roomSession.myRoomerInfo.isMe(speakChangeData.operatorId)
            ) {

            // Unlike chairAdminOpt, the message is keyed by the target's id, not this user's.
            val talkMessage = TalkMessage(speakChangeData.targetId)
            // chairBanSpeak true gives banned, and false gives removed.
            val speakState = if(speakChangeData.chairBanSpeak) { "banned" } else { "removed" }
            talkMessage.content = speakChangeData.targetName + "'s mic is " + speakState + " by " + speakChangeData.operatorName
            talkMessage.data = TalkBean()
            talkMessage.type = 1
            ServiceManager.getService(RoomService::class.java).roomBasicMgr.getTalkCtrl()
                .addMessage(talkMessage)
        }
    }

    /**
     * Posts OnlyLeaveRoomCallback first, then performs the actual leave. halfLeaveRoom posts the
     * same event but skips this second step.
     */
    override fun leaveRoom() {
        EventPoster.post(OnlyLeaveRoomCallback())
        onlyLeaveRoom()
    }

    override fun onlyLeaveRoom() {
        // Resets the stored exceptionRoomId to 0 before asking roomBasicMgr to leave.
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("exceptionRoomId", 0L)
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.leaveRoom()
    }

    override fun showRoomGiftAd(giftId: Long) {
    }

    override fun showRoomAssignControlDialog() {
        RoomLiveAssignControlDialogFragment.showDialog()
    }

    override fun showLandscapeRoomSettingDialog() {
        RoomSettingLandscapeDialogFragment.showDialog()
    }

    /**
     * The dialog is tagged RoomAnnouncementDialog and hosted on the foreground activity from
     * ActivityUtil2.
     */
    override fun showNoticeDialog() {
        DialogFragmentUtils.showDialogByClass(
            "RoomAnnouncementDialog",
            ActivityUtil2.getForegroundActivity(),
            RoomAnnouncementDialog::class.java
        )
    }

    /**
     * Logout runs the full leaveRoom path after the base class handling.
     */
    override fun onLogout() {
        super.onLogout()
        leaveRoom()
    }

    // Shows the tips dialog on the next activity that resumes, then stops listening.
    fun showDialogOnNextActivity(tips: String) {
        // The callback is registered on the Application, so it catches the next resume of any
        // activity, including a room screen that resumes again.
        BaseApp.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Unregistering first makes the callback fire at most once. Without it, every
                // later resume would show the dialog again.
                BaseApp.getApplication().unregisterActivityLifecycleCallbacks(this)
                NormalAlertDialogFragment.Builder()
                    .setContent(tips)
                    .show(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }



}
