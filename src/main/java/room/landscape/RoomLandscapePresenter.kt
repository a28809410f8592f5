/*
 * Pushes room state from RoomService2's session into a RoomLandscapeView. onViewAttached fills in
 * the name, viewer count, pay mode and game info, and starts a one-second timer that shows how
 * long the stream has been live. EventBus handlers run on the main thread and repaint parts of the
 * view when room, game or viewer events arrive. A broadcast room name is written into the session
 * before the view rereads it. Chat text is trimmed to 120 characters, wrapped with a TalkBean and
 * the user's roomer id, and sent through the room's talk control. Every view call goes through
 * getView()?, so it is skipped when that returns null.
 */
package room.landscape

import org.greenrobot.eventbus.Subscribe
import android.os.CountDownTimer
import app.config3.AppLogger
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomevent.GameControlChangeEvent
import app.room.model.RoomJoinSuccessEvent
import roomevent.RoomNameChangeEvent
import roomevent.UpdateLiveRoomEvent
import roomevents.PlayerLeaveEvent
import roomevents.ViewerNumChangeEvent as ViewerNumUpdateEvent
import ctrl.BaseRoomCtrl
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomBasePresenter
import game.session.GameService
import pelbevio.nano.RoomExt.BroadcastRoomName
import pelbevio.nano.RoomExt.BroadcastRoomSet
import gameevent.GameFragmentFinishEvent
import java.text.SimpleDateFormat
import java.util.TimeZone

public class RoomLandscapePresenter : RoomBasePresenter<RoomLandscapeView?>() {

    /**
     * Formats an elapsed duration, not a clock time. The zone is set to GMT in onViewAttached so
     * no local offset is added, e.g. 3725000 ms gives "01:02:05". HH is hour of day, so 24 hours
     * or more wrap back to 00.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * Ticks every second for Long.MAX_VALUE ms, which in practice never ends; within this class
     * only stopLiveTimer cancels it.
     */
    private val liveTimer: CountDownTimer =
        object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val liveRoomExtendData =
                    ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveRoomExtendData()
                // liveTime is treated as a start timestamp in ms. When it is 0 or the extend data
                // is missing, the label keeps its last text.
                val liveTime = liveRoomExtendData?.liveTime ?: 0L
                if (liveTime != 0L) {
                    // The difference is the milliseconds since the stream started. For example, a
                    // start 90000 ms ago gives "00:01:30".
                    val text = timeFormat.format(System.currentTimeMillis() - liveTime)
                    getView()?.setLiveTime(text)
                }
            }

            override fun onFinish() {
            }
        }

    /**
     * 刷新直播/联机，按钮状态
     */
    private fun updateGameInfoLocationAndVisible() {
        Logger.info(TAG, "updateGameInfoLocationAndVisible", 127, "_RoomLiveLandScapePresenter.kt")
        getView()?.updateGameInfo()
    }


    /**
     * 结束计时
     */
    public fun stopLiveTimer() {
        liveTimer.cancel()
    }

    /**
     * 是否在直播中
     */
    public fun isLiving(): Boolean {
        return ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isLiveRunning()
    }

    /**
     * 是否是本人在直播中
     */
    public fun isLivingOwner(): Boolean {
        val roomSession = ServiceManager.getService(RoomService2::class.java).roomSession
        val isRoomOwner = roomSession.myRoomerInfo.isRoomOwner()
        // Both live status 2 (living) and room ownership are required.
        return roomSession.roomBaseInfo.getLiveStatus() == 2 && isRoomOwner
    }

    /**
     * 刷新付费模式状态
     */
    public fun refreshPayModeDesc() {
        Logger.info(TAG, "refreshPayModeDesc", 122, "_RoomLiveLandScapePresenter.kt")
        getView()?.showPayModeDesc()
    }

    /**
     * 发送消息
     */
    public fun sendChatMessage(chatContent: String) {
        AppLogger.postCallback(BaseRoomCtrl())

        // The bean carries only fixed fields: empty glory, type 0 and free flag 0. The typed text
        // goes on the message instead.
        val content = TalkBean().apply {
            this.setGameGlory("")
            this.setType(0)
            this.freeFlag = 0
        }

        val roomerId = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.getId()
        val chatMessage = TalkMessage(roomerId).apply {
            this.setData(content)
            // The message type copies the bean's type, 0 here, widened to Long.
            this.setType(content.getType().toLong())
        }

        // Counts UTF-16 chars, the same as chatContent.length. A 130-char string keeps chars 0 to
        // 119, and 120 or fewer pass through unchanged.
        val msgLast = if (chatContent.toCharArray().size > 120) {
            chatContent.substring(0, 120)
        } else {
            chatContent
        }

        chatMessage.setContent(msgLast)
        ServiceManager.getService(RoomService2::class.java).roomBasicMgr.getTalkCtrl().sendMessage(chatMessage)
    }

    public fun refreshRoomName() {
        getView()?.setRoomName(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getRoomName())
    }

    override fun onViewAttached() {
        super.onViewAttached()
        refreshRoomName()
        getView()?.setViewNum(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getViewNum().toLong())
        timeFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        // The zone is set on the line above before the timer starts, so even the first tick
        // formats the elapsed time without a local offset.
        liveTimer.start()
        refreshPayModeDesc()
        updateGameInfoLocationAndVisible()
    }

    /**
     * Both calls below go through getView()?, so they do nothing if no view is returned after the
     * base detach.
     */
    override fun onDetach() {
        super.onDetach()
        getView()?.refreshGameState()
        updateGameInfoLocationAndVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameControlChangeEvent(event: GameControlChangeEvent?) {
        Logger.info(TAG, "onGameControlChangeEvent", 104, "_RoomLiveLandScapePresenter.kt")
        getView()?.refreshGameState()
        updateGameInfoLocationAndVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onGameFragmentFinishEvent(event: GameFragmentFinishEvent) {
        Logger.info(TAG, "onGameFragmentFinishEvent", 144, "_RoomLiveLandScapePresenter.kt")
        getView()?.refreshGameState()
        updateGameInfoLocationAndVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.info(TAG, "onRoomJoinSuccess", 112, "_RoomLiveLandScapePresenter.kt")
        getView()?.refreshGameState()
        getView()?.setViewNum(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getViewNum().toLong())
        refreshRoomName()
        updateGameInfoLocationAndVisible()
        refreshPayModeDesc()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRoomNameChange(roomNameEvent: BroadcastRoomName?) {
        // A null broadcast is ignored. Otherwise the session is updated first, so refreshRoomName
        // reads the new name.
        if (roomNameEvent != null) {
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.setRoomName(roomNameEvent.roomName)
            refreshRoomName()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetBroadcast(event: BroadcastRoomSet?) {
        Logger.debug(TAG, "onRoomSetBroadcast $event", 187, "_RoomLiveLandScapePresenter.kt")
        refreshPayModeDesc()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(event: RoomNameChangeEvent?) {
        Logger.debug(TAG, "onRoomGameChangeAndShowOnPlayGame $event", 177, "_RoomLiveLandScapePresenter.kt")
        val currentRoomGameId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getGameId()
        val lastRoomGameId = ServiceManager.getService(GameService::class.java).gameSession.getGameId()
        // Refreshes only when both game ids are known (positive) and differ. For example, room 12
        // against session 7 refreshes, while 0 on either side does nothing.
        if (lastRoomGameId > 0 && currentRoomGameId > 0 && currentRoomGameId.toLong() != lastRoomGameId) {
            refreshPayModeDesc()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(event: UpdateLiveRoomEvent) {
        Logger.info(TAG, "onUpdateLiveRoomEvent", 137, "_RoomLiveLandScapePresenter.kt")
        getView()?.refreshGameState()
        updateGameInfoLocationAndVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLeave(playerLeave: PlayerLeaveEvent) {
        // The count comes from the leave event itself, not from the session.
        getView()?.setViewNum(playerLeave.getViewerNum().toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewNumUpdateEvent(viewerNum: ViewerNumUpdateEvent) {
        val num = viewerNum.getViewerNum()
        Logger.info(TAG, "viewNumUpdateEvent num = $num", 152, "_RoomLiveLandScapePresenter.kt")
        getView()?.setViewNum(num.toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomNameChange(roomNameEvent: RoomNameChangeEvent) {
        Logger.info(TAG, "onRoomNameChange", 171, "_RoomLiveLandScapePresenter.kt")
        refreshRoomName()
    }

    companion object {
        private const val TAG = "RoomLiveLandScapePresenter"
    }
}
