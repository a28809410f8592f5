/*
 * Presenter for a room's live toolbar. Event-bus events delivered on the main thread are forwarded
 * to the attached view: network delay, mute setting, viewer count, admin changes and room-name
 * broadcasts. Each forward is skipped while no view is attached. There are two ways to close:
 * exitEntireRoom leaves the room through RoomModuleService and then closes the activity, while
 * handleHalfClose only closes the activity. Chat-icon clicks and game-activity creation both
 * trigger the half close.
 */
package ixravex

import app.config3.AppLogger
import app.netstatus.ViewStatusListener
import app.room.condition.RoomActivityCallback
import app.room.model.ChairStatusEvent
import app.room.model.DelayTipEvent
import roomevents.PlayerLeaveEvent
import roomevent.RoomNameChangeEvent
import roomevent.RoomSettingBackEvent
import app.room.model.SeatPlayerEvent
import app.room3.RoomModuleService
import room.RoomService2
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import game.action.ClickChatIconAction
import gameevent.GameActivityCreateEvent
import log.Logger
import live.LiveService
import org.greenrobot.eventbus.ThreadMode
import room.RoomBasePresenter
import room.event.RoomEvent
import pelbevio.nano.RoomExt.BroadcastRoomName

class RoomLiveToolBarPresenter : RoomBasePresenter<ViewStatusListener>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickVoice(action: ClickChatIconAction?) {
        Logger.info("IxraVex", "onClickChat ClickChatIconAction half exit room " + action, 126, "_RoomLiveToolBarPresenter.kt")
        // The half close runs only while a view is attached; with no view the event is only
        // logged.
        val viewVar = getView()
        if (viewVar != null) {
            handleHalfClose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameActivityCreated(action: GameActivityCreateEvent?) {
        Logger.info("IxraVex", "onClickChat onGameActivityCreated half exit room " + action, 135, "_RoomLiveToolBarPresenter.kt")
        val viewVar = getView()
        if (viewVar != null) {
            handleHalfClose()
        }
    }

    override fun refresh() {
        getView()?.refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminChangeBackEvent(adminChange: SeatPlayerEvent?) {
        Logger.debug("RoomLiveToolBarPresenter", "adminChangeBackEvent adminChange " + adminChange, 44, "_RoomLiveToolBarPresenter.kt")
        getView()?.onAdminChanged()
    }

    override fun onCreate() {
        super.onCreate()
        // The view is initialised after the base presenter has finished its own creation.
        getView()?.initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetStatusEvent(networkQuality: DelayTipEvent) {
        Logger.debug("RoomLiveToolBarPresenter", "onNetStatusEvent networkQuality " + networkQuality, 62, "_RoomLiveToolBarPresenter.kt")
        // The event's value is passed straight to the view's network status indicator.
        getView()?.setNetWorkStatus(networkQuality.getValue())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomNameChange(roomNameChange: RoomNameChangeEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBack: RoomSettingBackEvent) {
        getView()?.setMuted(roomSettingBack.isMuted())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLeave(playerLeave: PlayerLeaveEvent) {
        Logger.debug("RoomLiveToolBarPresenter", "onUserLeave playerLeave", 56, "_RoomLiveToolBarPresenter.kt")
        // Viewer count has two sources, this leave event and chair-status updates; both call
        // setViewNum, so the most recent event wins.
        getView()?.setViewNum(playerLeave.getViewNum())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewNumUpdateEvent(viewerNum: ChairStatusEvent) {
        Logger.debug("RoomLiveToolBarPresenter", "viewNumUpdateEvent viewerNum", 50, "_RoomLiveToolBarPresenter.kt")
        // The chair-status value is used as the viewer count.
        getView()?.setViewNum(viewerNum.getStatus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomNameChange(roomNameEvent: BroadcastRoomName?) {
        if (roomNameEvent != null) {
            ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo().setRoomName(roomNameEvent.roomName)
            getView()?.refreshRoomName(true)
        }
    }

    fun exitEntireRoom() {
        Logger.info("RoomLiveToolBarPresenter", " -----exitEntireRoomClickAction----RoomLiveToolBarPresenter", 76, "_RoomLiveToolBarPresenter.kt")
        // Leaving the room is requested first. If no RoomActivityCallback is registered, the room
        // is still left but the screen stays open.
        ServiceManager.getService(RoomModuleService::class.java).leaveRoom()
        val roomActivityCallback = getCallback(RoomActivityCallback::class.java)
        if (roomActivityCallback != null) {
            roomActivityCallback.closeActivity()
        }
    }

    /**
     * Unlike exitEntireRoom, this never calls leaveRoom, so only the activity closes.
     */
    fun handleHalfClose() {
        Logger.info("RoomLiveToolBarPresenter", " -----uiHalfCloseClickedAction----RoomLiveToolBarPresenter", 67, "_RoomLiveToolBarPresenter.kt")
        val roomActivityCallback = getCallback(RoomActivityCallback::class.java)
        if (roomActivityCallback != null) {
            roomActivityCallback.closeActivity()
        }
    }

    /** Leaves the whole room (the toolbar's exit and confirm-close buttons). */
    fun exitRoom() {
        exitEntireRoom()
    }

    /** Stops the live stream of the room. */
    fun stopLive() {
        ServiceManager.getService(LiveService::class.java).liveRoomCtrl?.stop()
    }

    fun postRoomEvent() {
        // Posts a new RoomEvent through AppLogger.postCallback.
        AppLogger.postCallback(RoomEvent())
    }

    companion object
}
