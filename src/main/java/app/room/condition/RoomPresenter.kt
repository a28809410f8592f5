/*
 * Presenter for the room screen that passes lifecycle callbacks to an activities-entry helper and
 * reacts to bus events about joining, closing, game entry, lock screen and control changes. It
 * keeps one role-specific RoomLivePresenter matching the user's current role.
 * checkEnterRoomSuccess is the common gate: only after onCreated has set isCreated and the room
 * session reports being entered does it rebuild the role handler, refresh its UI and ask for the
 * duration record. Room and ad state are read from services on every call, never cached here.
 */
package app.room.condition

import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import gameevent.GameFragmentFinishEvent
import log.Logger
import live.LiveService
import ads.AdModule
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import app.config3.AppLogger
import app.room.ActivityResultEvent
import app.room.OnChairPresenter
import app.room.OwnerPresenter
import app.room.RoomLivePresenter
import room.RoomBasePresenter
import app.room.ViewerPresenter
import app.room.model.ChairStateChange
import app.room.model.RoomCloseEvent
import app.room.model.RoomJoinSuccessEvent
import app.room.model.UpdateLiveDataEvent
import roomevent.UpdateLiveRoomEvent
import room.activity.enter.RoomActivitiesEnterPresenter
import app.room3.RoomModuleService
import room.RoomService2
import app.util2.FlagHolder
import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import game.session.QueueConditionService
import live.room.report.reportRoomEnter
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt.LeaveRoomRes

class RoomPresenter : RoomBasePresenter<RoomView?>(), RoomActivityCallback {
    /**
     * Role handler built by trySwitchRoomLiveManager; null until the room is entered after
     * creation, and released and cleared on each switch and in onDestroy.
     */
    private var roomModeHandler: RoomLivePresenter? = null

    // 1=onPause, 2=onResume
    private var lifecycleState: Int = -1

    /**
     * Compared with the freshly derived role in trySwitchRoomLiveManager; starting at -1 means the
     * first successful check always builds a handler.
     */
    private var roomStatus = -1 //-1 未进房；1=观众；2=房主；3=在座
    /**
     * When true, forces the next trySwitchRoomLiveManager to rebuild even with an unchanged role;
     * it is set by a switch made while lifecycleState is not 2.
     */
    private var needRefresh = false
    /**
     * Set only in onCreated; before that checkEnterRoomSuccess does nothing, so early events build
     * no handler.
     */
    private var isCreated = false
    /**
     * Exposed through isNeedInvalidate; this class only ever sets it to true, clearing it is left
     * to callers of setNeedInvalidate.
     */
    private var needInvalidate = false
    /**
     * Gets the same view plus the created, paused, resumed and destroyed callbacks, and serves
     * activity status queries and dialog marking.
     */
    var activityHelper = RoomActivitiesEnterPresenter()

    private fun notifyOpenGameView() {
        view?.openGameViewExclusive()
    }

    /**
     * Attaches the view to both this presenter and activityHelper so both drive the same screen.
     */
    override fun attachView(mvpView: RoomView?) {
        super.attachView(mvpView)
        activityHelper.attachView(mvpView)
    }

    /**
     * True only when the room info is valid and the ad module has a non-empty scenario id;
     * showTopAdView also needs a loaded native ad.
     */
    fun canShowTopAd(): Boolean {
        val validRoom = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.roomInfo.isValid
        val adValid = ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId().isNotEmpty()
        return validRoom && adValid
    }

    /**
     * Runs after creation and on join, live-room update and game-fragment-finish events. The
     * handler is switched before refreshUi so the refresh reaches the handler for the current
     * role.
     */
    fun checkEnterRoomSuccess() {
        val isEnterRoom = ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom
        Logger.i(TAG, "checkEnterRoomSuccess, mIsCreated=$isCreated, isEnterRoom=$isEnterRoom", 224, _RoomActivityPresenter_KT)
        if (isCreated && isEnterRoom) {
            trySwitchRoomLiveManager()
            roomModeHandler?.refreshUi()
            view?.createCompassBean()
        }
    }

    /**
     * Read from the room session on every access.
     */
    val myUserId: Long
        get() = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.userId

    /**
     * Satisfies RoomActivityCallback by passing the close request on; nothing happens when no view
     * is attached.
     */
    override fun closeActivity() {
        view?.closeActivity()
    }

    /**
     * Returns -1 before any handler was built, otherwise the 1, 2 or 3 last chosen by
     * trySwitchRoomLiveManager.
     */
    fun getRoomStatus(): Int {
        return roomStatus
    }

    val isNeedInvalidate: Boolean
        get() = needInvalidate

    fun isNeedRefresh(): Boolean = needRefresh

    fun getRoomView(): RoomView? = view

    fun markShowActivitiesDialog() {
        Logger.i(TAG, "markShowActivitiesDialog", 309, _RoomActivityPresenter_KT)
        activityHelper.markActivitiesDialogShown()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val event = ActivityResultEvent(requestCode, resultCode, data)
        AppLogger.postCallback(event)
    }

    /**
     * Marks creation before checkEnterRoomSuccess so a room entered before the screen existed gets
     * its handler now; tab configs are pushed here and again on join.
     */
    override fun onCreate() {
        super.onCreate()
        activityHelper.onCreate()
        isCreated = true
        checkEnterRoomSuccess()
        view?.setTabList(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.tabConfigs)
    }

    /**
     * Stops the live room control only while the room session reports being entered; otherwise it
     * only logs.
     */
    fun handleStop() {
        Logger.i(TAG, "onStop", 75, _RoomActivityPresenter_KT)
        if (ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom) {
            val roomCtrl = ServiceManager.getService(LiveService::class.java).liveRoomCtrl
            roomCtrl?.onStop()
        }
    }

    fun showLiveEndView(response: LeaveRoomRes) {
        view?.openLiveEndView(response) // live end view
    }

    /**
     * Releases the role handler after the base and helper teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityHelper.onDestroy()
        if (roomModeHandler != null) {
            roomModeHandler!!.release()
            roomModeHandler = null
        }
    }

    fun queryActivityStatus() {
        Logger.i(TAG, "queryActivityStatus", 304, _RoomActivityPresenter_KT)
        activityHelper.queryActivityStatus()
    }

    fun setNeedInvalidate(invalidate: Boolean) {
        this.needInvalidate = invalidate
    }

    // The room screen's names for the calls above.
    fun setCurrentViewInvalidate(invalidate: Boolean) = setNeedInvalidate(invalidate)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)

    fun onStopped() = handleStop()

    fun onActivitiesEnterClick() = queryActivityStatus()

    fun onActivitiesShown() = markShowActivitiesDialog()

    /** True while the user owns the room and its live status is "living" (2). */
    fun isLiveOngoing(): Boolean {
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        return session.myRoomerInfo.isRoomOwner && session.roomBaseInfo.getLiveStatus() == 2
    }

    /** The room's body tabs (and the translate switch over them) show only when the room has tab configs. */
    fun isTabVisible(): Boolean =
        !ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.tabConfigs.isNullOrEmpty()

    /**
     * Records the paused state, so a role switch made now sets needRefresh; for pattern 3 it only
     * adds a log line.
     */
    override fun onPause() {
        Logger.i(TAG, "onPause", 104, _RoomActivityPresenter_KT)
        lifecycleState = 1
        activityHelper.onPause()
        if (ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
                .yunRoomPattern == 3) {
            Logger.i(TAG, "onPause, is live pattern, return", 109, _RoomActivityPresenter_KT)
        }
    }

    /**
     * Either a missing scenario id or no native ad for it ends with a warning log and no view
     * call.
     */
    fun showTopAdView() {
        val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.scenarioId()
        if (scenarioId.isEmpty()) {
            Logger.w(TAG, "showTopAdView no scenarioId, return", 153, _RoomActivityPresenter_KT)
            return
        }
        val nativeData = ServiceManager.getService(AdModule::class.java).nativeProxy.getNativeAd(scenarioId)
        if (nativeData == null) {
            Logger.w(TAG, "showTopAdView no ad, return", 158, _RoomActivityPresenter_KT)
            return
        }
        view?.showAdView(scenarioId, nativeData)
    }

    /**
     * Records the resumed state first, so a switch made here leaves needRefresh false. For
     * pattern 3 (live) it returns after the helper call; for any other pattern it switches the
     * handler and resumes live control only when entered, then refreshes the handler and checks
     * minors tips either way.
     */
    override fun onResume() {
        Logger.i(TAG, "onResume", 83, _RoomActivityPresenter_KT)
        lifecycleState = 2
        activityHelper.onResume()
        if (ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
                .yunRoomPattern == 3) {
            Logger.i(TAG, "onResume, is live pattern, return", 88, _RoomActivityPresenter_KT)
            return
        }
        val isEnterRoom = ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom
        Logger.i(TAG, "onResume isEnterRoom:$isEnterRoom", 93, _RoomActivityPresenter_KT)
        if (isEnterRoom) {
            trySwitchRoomLiveManager()
            val roomCtrl = ServiceManager.getService(LiveService::class.java).liveRoomCtrl
            roomCtrl?.onResume()
        }
        roomModeHandler?.refreshUi()
        view?.checkMinorsTips()
    }

    /**
     * Room 변경
     */
    fun trySwitchRoomLiveManager() {
        val isRoomOwner = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner
        val isOnChair = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isOnChair
        // Owner wins over being on a chair: an owner who is also on a chair gets 2, a non-owner on
        // a chair 3, anyone else 1.
        val newStatus = if (isRoomOwner) 2 else if (isOnChair) 3 else 1

        // Example: roomStatus=1, newStatus=1 and needRefresh=false returns here; with
        // needRefresh=true it rebuilds anyway.
        if (roomStatus == newStatus && !needRefresh) {
            Logger.w(
                TAG,
                "trySwitchRoomLiveManager return, cause mRoomStatus:$roomStatus == newStatus",
                245,
                _RoomActivityPresenter_KT
            )
            return
        }
        // Computed before the rebuild: a switch while paused (1) or before any pause or resume
        // (-1) makes the next call rebuild again even with the same role.
        needRefresh = lifecycleState != 2
        roomStatus = newStatus
        val manager: RoomLivePresenter?
        if (roomModeHandler != null) {
            roomModeHandler!!.release()
            roomModeHandler = null
        }
        // Each handler receives this presenter; the same owner-then-chair priority as newStatus
        // picks its type.
        roomModeHandler = if (isRoomOwner) {
            OwnerPresenter(this)
        } else if (isOnChair) {
            OnChairPresenter(this)
        } else {
            ViewerPresenter(this)
        }
        manager = roomModeHandler
        Logger.i(
            TAG,
            "trySwitchRoomLiveManager isRoomOwner:$isRoomOwner, isOnChair:$isOnChair, mRoomStatus:$roomStatus, newStatus:$newStatus, tag=${manager?.getRoomRole()}", 259, _RoomActivityPresenter_KT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameControlChangeEvent(event: ChairStateChange?) {
        Logger.i(TAG, "onGameControlChangeEvent showGameControlChangeAnimation", 274, _RoomActivityPresenter_KT)
        // Null events and events whose userId equals their roomId are dropped without a view call.
        if (event == null || event.userId == event.roomId) {
            return
        }
        // A zero room or user id counts as invalid and shows no animation.
        if (event.roomId == 0L || event.userId == 0L) {
            Logger.i(
                TAG, "onGameControlChangeEvent, invalid change, no need showAnimation, return", 277, _RoomActivityPresenter_KT)
            return
        }
        val isControlOnSelf = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isCurrentUserController
        val myChairId = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.chairId
        // True when the current user's id equals either the event's userId or the chairId value
        // from the session.
        val isOnChair = listOf(event.userId, myChairId).contains(myUserId)
        // No animation when that matches or the current user already holds control; otherwise the
        // view animates for event.userId.
        if (isOnChair || isControlOnSelf) {
            Logger.i(
                TAG,
                "onGameControlChangeEvent, isControlOnSelf: $isControlOnSelf, showAnimation is myself, return", 287, _RoomActivityPresenter_KT)
            return
        }
        Logger.i(TAG, "onGameControlChangeEvent, currentControlId: ${event.userId}", 291, _RoomActivityPresenter_KT)
        view?.showGameControlChangeAnimation(event.userId)
    }

    /**
     * Delivered on the posting thread, so the view call goes through ThreadUtil.post instead of
     * being made inline.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent) {
        Logger.i(TAG, "onGameEnterStateChangeEvent:$event", 178, _RoomActivityPresenter_KT)
        // Only CAN_ENTER counts, and only a room owner in pattern 3 opens the game view.
        if (event.state == GameEnterState.CAN_ENTER) {
            val isRoomOwner = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner
            val roomPattern = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.yunRoomPattern
            Logger.i(
                TAG,
                "onGameEnterStateChangeEvent to CAN_ENTER, isRoomOwner:$isRoomOwner roomPattern:$roomPattern", 182, _RoomActivityPresenter_KT)
            if (isRoomOwner && roomPattern == 3) {
                Logger.i(TAG, "room owner can enter game, openGameViewExclusive", 185, _RoomActivityPresenter_KT)
                ThreadUtil.post { notifyOpenGameView() }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameFragmentFinishEvent(event: GameFragmentFinishEvent) {
        Logger.i(TAG, "onUpdateLiveRoomEvent $event", 172, _RoomActivityPresenter_KT)
        checkEnterRoomSuccess()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread; a false flag sets needInvalidate and
     * refreshes the handler, a true flag only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLockScreenChangeEvent(event: FlagHolder) {
        Logger.i(TAG, "onLockScreenChangeEvent lock:" + event.flag, 193, _RoomActivityPresenter_KT)
        if (!event.flag) {
            setNeedInvalidate(true)
            roomModeHandler?.refreshUi()
        }
    }

    /**
     * Leaving is requested through the module service before the view is closed, so it happens
     * even with no view attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomCloseEvent(event: RoomCloseEvent?) {
        Logger.e(TAG, "onRoomCloseEvent $event", 267, _RoomActivityPresenter_KT)
        ServiceManager.getService(RoomModuleService::class.java).leaveRoom()
        view?.closeActivity()
    }

    /**
     * Tabs are set and the queue condition notified before checkEnterRoomSuccess builds the
     * handler; the room-enter report is sent only when the session is not a rejoin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.i(TAG, "onRoomJoinSuccess $event", 130, _RoomActivityPresenter_KT)
        view?.setTabList(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.tabConfigs)
        ServiceManager.getService(QueueConditionService::class.java).notifyConditionChange(0)
        checkEnterRoomSuccess()
        if (canShowTopAd()) {
            showTopAdView()
        }
        val isRejoin = ServiceManager.getService(RoomService2::class.java).roomSession.isRejoin
        if (!isRejoin) {
            reportRoomEnter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveDataEvent(event: UpdateLiveDataEvent) {
        Logger.i(TAG, "onUpdateLiveDataEvent", 202, _RoomActivityPresenter_KT)
        view?.checkMinorsTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(event: UpdateLiveRoomEvent) {
        Logger.i(TAG, "onUpdateLiveRoomEvent $event", 166, _RoomActivityPresenter_KT)
        checkEnterRoomSuccess()
    }

    /**
     * Tag and file label passed to every log call in this class.
     */
    companion object {
        private const val TAG = "RoomActivityPresenter"
        private const val _RoomActivityPresenter_KT = "_RoomActivityPresenter.kt"
    }
}
