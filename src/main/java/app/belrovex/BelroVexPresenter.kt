/*
 * Presents a chat room screen by forwarding main-thread EventBus events to an attached
 * BelroVexView. getView returns null until onViewAttached runs, so any event that arrives earlier
 * changes no view. Once attached, the whole view is refreshed right away if the room session has
 * already entered the room; otherwise the join-success event refreshes it later. Join failures
 * always reach the view with a non-zero code, and a finish-room event closes the hosting activity
 * only when the room pattern is 3.
 */
package app.belrovex

import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomBasePresenter
import app.room.condition.RoomActivityCallback
import room.RoomService2 as RoomService
import roomevent.RoomHomeResumeEvent
import app.room.model.RoomJoinFail as RoomJoinFailEvent
import app.room.model.RoomJoinSuccessEvent
import roomevent.RoomSettingBackEvent
import roomui.AIGCIndexSection
import pelbevio.nano.RoomExt.LivingRoomNotice

/**
 * 聊天房
 */
class BelroVexPresenter : RoomBasePresenter<BelroVexView>() {

    /**
     * Gates getView: until onViewAttached sets this, every view?. call in this presenter does nothing, so
     * events that arrive earlier touch no view.
     */
    private var attached = false

    override fun getView(): BelroVexView? {
        return if (attached) super.getView() else null
    }

    fun refreshView() {
        view?.refreshHeader()
        view?.setActivityEntranceVisibility()
        view?.refreshToolbar()
        view?.refreshNotice()
        view?.refreshAll()
        view?.onViewDestroy()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        attached = true
        val roomSvr = ServiceManager.getService(RoomService::class.java)
        // Covers the case where the room was entered before the view attached, when the
        // join-success event may already have been missed.
        if (roomSvr.roomSession.isEnterRoom) {
            refreshView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a new RoomHomeResumeEvent through AppLogger.postCallback.
        AppLogger.postCallback(RoomHomeResumeEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun refreshTalkConfig() {
        view?.onViewDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.info(TAG, "onRoomJoinSuccess event:$event", 61, "_BelroVexFragmentPresenter.kt")
        // A null event or a null code both report code 0.
        view?.onJoinResult(event?.code ?: 0, "")
        refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinFail(event: RoomJoinFailEvent) {
        Logger.info(TAG, "onRoomJoinFail", 77, "_BelroVexFragmentPresenter.kt")
        // A result of 0 is replaced by -1, so the view always receives a non-zero failure code: 0
        // becomes -1, while 403 stays 403.
        view?.onJoinResult(event.result.takeIf { it != 0 } ?: -1, event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomNoticeUpdate(roomNotice: LivingRoomNotice) {
        view?.refreshNotice()
    }

    /**
     * EventBus delivers this event to subscribers with higher priority before those with the
     * default priority of 0 on the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(event: RoomSettingBackEvent) {
        Logger.debug(TAG, "onRoomSettingBack $event", 89, "_BelroVexFragmentPresenter.kt")
        view?.setActivityEntranceVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishRoomUi(event: AIGCIndexSection?) {
        val pattern = ServiceManager.getService(RoomService::class.java)
            .roomSession
            .roomBaseInfo
            .pattern
        Logger.info(TAG, "FinishRoomUI, cause pattern==CommonExt.YPR_LIVE, $event", 96, "_BelroVexFragmentPresenter.kt")
        // The event itself is only logged, and any pattern other than 3 leaves the activity open.
        if (pattern == 3) {
            getCallback(RoomActivityCallback::class.java)?.closeActivity()
        }
    }

    companion object {
        private const val TAG = "BelroVexFragmentPresenter"
    }
}
