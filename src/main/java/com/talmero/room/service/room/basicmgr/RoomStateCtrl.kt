/*
 * Keeps the room session and the live game session in step with a live room's state. Room
 * lifecycle hooks from BaseRoomCtrl and EventBus subscribers feed server data into
 * handleOnLiveDataUpdate. That method applies the data through RoomSessionUtils, compares old and
 * new controller, pattern and status values, and posts UI events through AppLogger.postCallback.
 * Nested request classes send RoomRequest2 calls and route their replies back, some into the same
 * update path. A JSON room ticket is stored in KeyValueStore on enter and cleared on exit, so
 * checkMeInRoom can ask the server whether the user is still in that room and re-enter it.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import json.FriendBeanJsonCodec as JsonParser
import storage.KeyValueStore
import app.util.NetworkUtils
import session.RoomSessionUtils
import android.text.TextUtils
import app.config.LiveRoomControlHolder
import app.config3.AppLogger
import app.rpc.RoomRequest2
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntry
import app.game.entry.GameEntryFactory
import app.room3.RoomModuleService as IRoomModuleService
import room.RoomService2 as IRoomService
import roomevent.GameControlChangeEvent
import roomevent.IRoomStateCtrl
import roomevent.LivePatternChangeEvent
import event.LiveRoomControlChangeEvent
import roomevent.RequestStatusListEvent
import app.room.model.ChairPlayerChange as SelfChairChangeEvent
import app.room.model.OnLeaveChairResponse as SelfLeaveChairEvent
import roomevent.UpdateLiveRoomEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import game.session.GameJoinService
import game.session.GameService
import game.session.QueueConditionService
import pelbevio.nano.NodeExt
import pelbevio.nano.RoomExt

/**
 * Room state controller: reacts to enter/exit, seat changes and live-room broadcasts, and owns the
 * saved-ticket re-entry flow.
 */
class RoomStateCtrl : BaseRoomCtrl(), IRoomStateCtrl {

    /**
     * Set by CheckMeInRoomCallback when the server confirms the user is still in the saved room.
     * Read and cleared by the next onEnterRoom, so it marks exactly one re-entry.
     */
    private var hasRequest = false

    /**
     * On a re-entry started by checkMeInRoom, the queue condition service is notified and the flag
     * is consumed. On any other entry, the current ticket is serialised and saved instead. Live
     * data, game info and the offline toast are only handled when the response carries
     * liveExtendData.
     */
    override fun onEnterRoom(response: RoomExt.EnterRoomRes?) {
        Logger.info(TAG, "onEnterRoom mHasRequest:$hasRequest", 104, "_RoomStateCtrl.kt")
        // A re-entry reuses the ticket that is already stored, so nothing is written in this
        // branch.
        if (hasRequest) {
            ServiceManager.getService(QueueConditionService::class.java)
                .notifyConditionChange(1)
            hasRequest = false
        } else {
            // This JSON is what checkMeInRoom later parses back into a RoomTicket; it is
            // overwritten on each normal entry.
            val json = JsonParser.toJson(mRoomSession.getRoomTicket())
            KeyValueStore.getInstance(BaseApp.getContext()).putString(KEY_LAST_ROOM_TICKET, json)
        }

        response?.let { enterRoomRes ->
            enterRoomRes.liveExtendData?.let {
                handleOnLiveDataUpdate(it)

                // Game info is nested inside the liveExtendData check, so a response without live
                // data leaves the live game session's game info untouched.
                enterRoomRes.gameRoomInfo?.gameInfo?.let {
                    val gameInfo: GameEntry = GameEntryFactory.fromSimpleNode(it).apply {
                        setGameFrom(4)
                    }
                    val service = ServiceManager.getService(GameService::class.java)
                    service.liveGameSession.setGameInfo(gameInfo)
                }

                // yunPattern 3: live room, liveStatus 2: living
                if (enterRoomRes.yunPattern == 3 && it.liveStatus == 2) {
                    Logger.info(TAG, "response.yunPattern == CommonExt.YPR_LIVE && it.liveStatus == RoomExt.LS_LIVING, show toast", 122, "_RoomStateCtrl.kt")
                    // The toast appears only when the room is live and the device currently has no
                    // network.
                    if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                        ToastUtils.show(R.string.w0)
                    }
                }
            }
        }
    }

    /**
     * Clearing the saved ticket first means a later checkMeInRoom returns early instead of
     * re-entering the room just left. exitLiveGame runs through ThreadUtil.execute rather than on
     * the calling thread.
     */
    override fun onExitRoom() {
        Logger.info(TAG, "onLeaveRoom, resetLastRoomTicket and exitLiveGame", 131, "_RoomStateCtrl.kt")
        resetLastRoomTicket()
        RoomSessionUtils.resetNodeInfo(ServiceManager.getService(IRoomService::class.java).roomSession)
        ThreadUtil.execute { ServiceManager.getService(GameJoinService::class.java).exitLiveGame() }
    }

    /**
     * Runs on an EventBus background thread. A null event or null data is logged and dropped, so
     * handleOnLiveDataUpdate always receives non-null data.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLiveUpdateNotify(event: RoomExt.LiveUpdateNotify?) {
        if (event == null || event.data == null) {
            Logger.warn(TAG, "onLiveUpdateNotify handleOnLiveDataUpdate error, cause event.data == null", 246, "_RoomStateCtrl.kt")
            return
        }

        Logger.info(TAG, "onLiveUpdateNotify handleOnLiveDataUpdate event:$event", 243, "_RoomStateCtrl.kt")
        handleOnLiveDataUpdate(event.data!!)
    }

    /**
     * Starts the re-entry flow from the ticket saved by onEnterRoom. An empty value means no
     * ticket (see resetLastRoomTicket). A ticket that fails to parse is logged and left in
     * storage. Otherwise the server is asked about the ticket's room id, and CheckMeInRoomCallback
     * decides whether to enter it or to clear state.
     */
    fun checkMeInRoom() {
        val lastJson = KeyValueStore.getInstance(BaseApp.getContext()).getString(KEY_LAST_ROOM_TICKET, "")
        if (TextUtils.isEmpty(lastJson)) {
            Logger.warn(TAG, "checkMeInRoom return, cause lastRoomTicketJson is empty", 65, "_RoomStateCtrl.kt")
            return
        }

        val ticket: RoomTicket = try {
            JsonParser.fromJson(lastJson, RoomTicket::class.java)
        } catch (e: Exception) {
            Logger.warn(TAG, "checkMeInRoom return, cause parse lastRoomTicketJson fail! error:", e, 72, "_RoomStateCtrl.kt")
            return
        }

        Logger.info(TAG, "checkMeInRoom lastRoomTicketJson:$lastJson", 75, "_RoomStateCtrl.kt")
        val req = RoomExt.CheckMeInRoomReq().also { it.roomId = ticket.getRoomId() }
        CheckMeInRoomCallback(req, ticket, this).execute()
    }

    /**
     * 重新查询直播房间状态
     */
    fun queryRefreshLiveRoomState(callback: ResultCallback<Boolean>?) {
        // Only a session that has entered a live-pattern (3) room is refreshed. On either early
        // return the callback gets error -1 with no message (0 means success to callers).
        val isEnterRoom = ServiceManager.getService(IRoomService::class.java).roomSession.isEnterRoom()
        // Both values are read before either check. The pattern used here is getRoomYunPattern,
        // the same value onEnterRoom compares against 3.
        val roomPattern = ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo().getRoomYunPattern()
        if (!isEnterRoom) {
            Logger.warn(TAG, "queryRefreshLiveRoomState return, cause isntEnterRoom", 163, "_RoomStateCtrl.kt")
            callback?.onError(-1, null)
            return
        }

        if (roomPattern != 3) {
            Logger.warn(TAG, "queryRefreshLiveRoomState return, cause roomPattern != Common.YPR_LIVE", 167, "_RoomStateCtrl.kt")
            callback?.onError(-1, null)
            return
        }
        Logger.info(TAG, "queryRefreshLiveRoomState, isEnterRoom=$isEnterRoom roomPattern=$roomPattern", 171, "_RoomStateCtrl.kt")

        // The request carries no room id. On a reply, RefreshRoomStateCallback feeds stateData
        // back into this controller's handleOnLiveDataUpdate.
        RefreshRoomStateCallback(RoomExt.RefreshLiveRoomStateReq(), callback, this).execute()
    }

    /**
     * Succeeds at once only when the game session already has game info, node info and a non-empty
     * token. If any one is missing, a full live-state refresh is run and its result is passed to
     * the same callback.
     */
    override fun checkGameNode(callback: ResultCallback<Boolean>) {
        val gameSession = ServiceManager.getService(GameService::class.java).gameSession
        if (gameSession.getGameInfo() != null && gameSession.getNodeInfo() != null && !gameSession.getToken().isNullOrEmpty()) {
            Logger.info(TAG, "checkGameNode session.gameInfo != null && session.nodeInfo != null, return success", 150, "_RoomStateCtrl.kt")
            callback.onSuccess(true)
            return
        }
        Logger.info(TAG, "checkGameNode start request", 155, "_RoomStateCtrl.kt")
        queryRefreshLiveRoomState(callback)
    }

    /**
     * Read-only query for any room id: the reply's stateData goes straight to the callback without
     * touching the session, unlike queryRefreshLiveRoomState.
     */
    override fun queryLiveRoomStatus(roomId: Long, callback: ResultCallback<RoomExt.LiveRoomExtendData>) {
        Logger.info(TAG, "queryLiveRoomStatus roomId:$roomId", 459, "_RoomStateCtrl.kt")
        val req = RoomExt.RefreshLiveRoomStateReq().apply { this.roomId = roomId }
        LiveRoomStateCallback(req, callback).execute()
    }

    /**
     * Only the room owner of a pattern-3 room asks the server to switch games, and only when the
     * id differs. Example: roomGameId 12 and gameId 12 means no request; gameId 15 sends
     * ChangeGameReq(15).
     */
    override fun checkLiveGame(gameId: Long) {
        val isMeRoomOwner = mRoomSession.getMyRoomerInfo().isRoomOwner()
        val roomPattern = mRoomSession.getRoomBaseInfo().getRoomPattern()
        val roomGameId = mRoomSession.getRoomBaseInfo().getGameId()
        Logger.info(
            TAG,
            "checkLiveGame gameId:${gameId} roomGameId:${roomGameId} isMeRoomOwner:${isMeRoomOwner} roomPattern:${roomPattern}",
            221,
            "_RoomStateCtrl.kt"
        )
        if (!isMeRoomOwner || roomPattern != 3) {
            return
        }
        // roomGameId is widened with toLong before the comparison against the Long gameId.
        if (gameId == roomGameId.toLong()) {
            return
        }
        val req = NodeExt.ChangeGameReq().apply {
            this.gameId = gameId
        }
        Logger.info(TAG, "start ChangeGame", 225, "_RoomStateCtrl.kt")
        ChangeGameCallback(req).execute()
    }

    /**
     * Writes an empty string rather than removing the key, so checkMeInRoom's TextUtils.isEmpty
     * check treats it as no ticket.
     */
    private fun resetLastRoomTicket() {
        Logger.info(TAG, "resetLastRoomTicket", 140, "_RoomStateCtrl.kt")
        KeyValueStore.getInstance(BaseApp.getContext()).putString(KEY_LAST_ROOM_TICKET, "")
    }

    /**
     * A broadcast without nodeInfo changes nothing, including the token. Otherwise a copy of the
     * node info and the token are stored in the live game session before UpdateLiveRoomEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBroadcastNodeInfo(info: RoomExt.BroadcastNodeInfo) {
        Logger.info(TAG, "onBroadcastNodeInfo info:${info}", 204, "_RoomStateCtrl.kt")
        if (info.nodeInfo != null) {
            Logger.info(TAG, "onBroadcastNodeInfo nodeInfo != null, init and send UpdateLiveRoomEvent", 206, "_RoomStateCtrl.kt")
            ServiceManager.getService(GameService::class.java).liveGameSession.setNodeInfo(GameEntryFactory.copyNodeInfo(info.nodeInfo))
            ServiceManager.getService(GameService::class.java).liveGameSession.setToken(info.token)
            AppLogger.postCallback(UpdateLiveRoomEvent())
        }
    }

    /**
     * Node info and token are stored whenever the response carries node info. The UI update is
     * posted only if the room session already reports the user as seated.
     */
    override fun onSelfSitChairResponse(response: RoomExt.ChairSitRes) {
        Logger.info(TAG, "onSelfSitChairResponse event:$response", 405, "_RoomStateCtrl.kt")
        val nodeInfo = response.nodeInfo
        if (nodeInfo != null) {
            val isOnChair = ServiceManager.getService(IRoomService::class.java).roomSession.getMyRoomerInfo().isOnChair()
            Logger.info(TAG, "onSelfSitChairResponse nodeInfo != null, isOnChair=$isOnChair, init and send UpdateLiveRoomEvent", 409, "_RoomStateCtrl.kt")
            ServiceManager.getService(GameService::class.java).liveGameSession.setNodeInfo(GameEntryFactory.copyNodeInfo(nodeInfo))
            ServiceManager.getService(GameService::class.java).liveGameSession.setToken(response.token)
            if (isOnChair) {
                AppLogger.postCallback(UpdateLiveRoomEvent())
            }
        }
    }

    /**
     * Runs on an EventBus async thread, so exitLiveGame is called directly there. Only code 0
     * clears the live node and token; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onSelfLeaveChairResponse(event: SelfLeaveChairEvent) {
        Logger.info(TAG, "onSelfLeaveChairResponse:$event", 420, "_RoomStateCtrl.kt")
        if (event.getCode() == 0) {
            ServiceManager.getService(GameService::class.java).liveGameSession.setNodeInfo(null)
            ServiceManager.getService(GameService::class.java).liveGameSession.setToken(null)
            ServiceManager.getService(GameJoinService::class.java).exitLiveGame()
            AppLogger.postCallback(UpdateLiveRoomEvent())
        }
    }

    /**
     * Runs on the main thread and reacts only to events about the current user. The seat check
     * uses the session's isOnChair, not the event's isSitChair. UpdateLiveRoomEvent is posted for
     * any change to the user's own seat, whether or not the live game was left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfChairChange(event: SelfChairChangeEvent) {
        val myId = ServiceManager.getService(IRoomService::class.java).roomSession.getMyRoomerInfo().getMyUserId()
        val isOnChair = ServiceManager.getService(IRoomService::class.java).roomSession.getMyRoomerInfo().isOnChair()
        Logger.info(TAG, "onSelfChairChange playerId=${event.getPlayerId()} myId=${myId} isSitChair=${event.isSitChair()} isOnChair=${isOnChair}", 439, "_RoomStateCtrl.kt")
        if (event.getPlayerId() == myId) {
            if (!isOnChair) {
                Logger.info(TAG, "I left chair, reset nodeInfo and exitNode", 443, "_RoomStateCtrl.kt")
                ServiceManager.getService(GameJoinService::class.java).exitLiveGame()
                RoomSessionUtils.resetNodeInfo(ServiceManager.getService(IRoomService::class.java).roomSession)
            }
            AppLogger.postCallback(UpdateLiveRoomEvent())
        }
    }

    /**
     * Uses the default EventBus thread mode, so it runs on the posting thread. The list replaces
     * the one in the room base info before listeners are told.
     */
    @Subscribe
    fun onRequestStatusDataEvent(statusData: RoomExt.RequestStatusList) {
        Logger.info(TAG, "onRequestStatusDataEvent statusData=$statusData", 453, "_RoomStateCtrl.kt")
        mRoomSession.getRoomBaseInfo().setRequestStatusList(statusData.list)
        AppLogger.postCallback(RequestStatusListEvent())
    }

    /**
     * The old controllers are copied into a new HashMap before applyControlChange, so the event
     * keeps the state from before the change. Any exception is logged and no event is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLiveRoomControlChange(event: LiveRoomControlHolder) {
        Logger.info(TAG, "onLiveRoomControlChange event:$event", 481, "_RoomStateCtrl.kt")
        try {
            val liveRoomControlChangeNotify = event.getNotify()

            val controllerData = ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo().getLiveRoomExtendData()
            val oldControllers = HashMap<Int, RoomExt.Controller>()
            if (controllerData?.controllers != null) oldControllers.putAll(controllerData.controllers)
            Logger.info(TAG, "onLiveRoomControlChange liveRoomControlChangeNotify:$liveRoomControlChangeNotify", 491, "_RoomStateCtrl.kt")
            RoomSessionUtils.applyControlChange(ServiceManager.getService(IRoomService::class.java).roomSession, liveRoomControlChangeNotify)

            AppLogger.postCallback(LiveRoomControlChangeEvent(liveRoomControlChangeNotify, oldControllers, liveRoomControlChangeNotify.controllers))
        } catch (e: Exception) {
            Logger.error(TAG, "onLiveRoomControlChange $e", 495, "_RoomStateCtrl.kt")
        }
    }

    /**
     * Central path for live data from enter, broadcast and refresh. It reads the previous
     * controller, name, status and pattern, applies the new data, and then derives pattern-change,
     * control-change and stop events from old versus new. The old values must be read before
     * applyLiveRoomData, or the comparisons would see the new state.
     */
    private fun handleOnLiveDataUpdate(notifyLiveRoomData: RoomExt.LiveRoomExtendData) {
        val baseInfo = ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo().getLiveRoomExtendData()
        val oldController = RoomSessionUtils.getControllers(ServiceManager.getService(IRoomService::class.java).roomSession)
        ServiceManager.getService(IRoomService::class.java).roomSession
        // With no stored controllers, the old controller uid is 0, which checkAcceptingGameControl
        // treats as "no previous controller" for the owner.
        val oldControllerUserId = if (oldController == null) {
            0L
        } else {
            RoomSessionUtils.getControllerUid(oldController)
        }
        val oldControllerName = baseInfo?.controllerName?.firstOrNull()
        val oldLiveStatus = baseInfo?.liveStatus
        // Missing data gives pattern 0, which checkLivePatternChange ignores, so the first data
        // received never reports a pattern change.
        val oldLivePattern = baseInfo?.livePattern ?: 0

        // liveStatus 2: living
        if (oldLiveStatus != 2 && notifyLiveRoomData.liveStatus == 2) {
            ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo().getLiveRoomExtendData()?.requestData?.let {
                Logger.info(TAG, "oldLiveStatus != RoomExt.LS_LIVING && it.liveStatus == RoomExt.LS_LIVING, reset requestStatus to PCRS_IDLE", 268, "_RoomStateCtrl.kt")
                it.requestStatus = 1
            }
        }

        RoomSessionUtils.applyLiveRoomData(ServiceManager.getService(IRoomService::class.java).roomSession, notifyLiveRoomData)

        val baseInfoEx = ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo().getLiveRoomExtendData()
        val newControllers = baseInfoEx?.controllers

        // Both arguments come from values read before the apply: oldLivePattern is a copied Int,
        // and baseInfo is the object fetched at the top of the method.
        checkLivePatternChange(oldLivePattern, baseInfo?.livePattern ?: 0)
        checkAcceptingGameControl(baseInfo?.controllerUid, oldControllerUserId, oldControllerName, oldController, baseInfo?.controllers)

        AppLogger.postCallback(UpdateLiveRoomEvent())
        // The new controllers are saved through RoomSessionUtils after the UI event is posted, via
        // the counterpart of the getControllers read at the top.
        RoomSessionUtils.saveControllers(ServiceManager.getService(IRoomService::class.java).roomSession, newControllers)

        // Stop handling runs when the new status is 3, or when the status drops from 2 (living) to
        // 1. Example: old 2 and new 1 triggers it; old null and new 1 does not.
        if (notifyLiveRoomData.liveStatus == 3
            || oldLiveStatus == 2 && notifyLiveRoomData.liveStatus == 1
        ) {
            Logger.info(TAG, "it.liveStatus == ${notifyLiveRoomData.liveStatus}, reset nodeInfo and exitLiveGame", 283, "_RoomStateCtrl.kt")
            ServiceManager.getService(GameJoinService::class.java).exitLiveGame()
            RoomSessionUtils.resetNodeInfo(ServiceManager.getService(IRoomService::class.java).roomSession)
            val isMeRoomOwner = ServiceManager.getService(IRoomService::class.java).roomSession.getMyRoomerInfo().isRoomOwner()
            val isNoCoinStopLive = notifyLiveRoomData.stopLiveReasonCode == 42001
            Logger.infoFormat(
                TAG, "handleOnLiveDataUpdate isMeRoomOwner %b, isNoCoinStopLive %b",
                arrayOf<Any>(isMeRoomOwner, isNoCoinStopLive), 289, "_RoomStateCtrl.kt"
            )
            // Only viewers, not the owner, see this toast, and only for that one reason code. The
            // server's reason text is shown when it is non-empty, otherwise the default string.
            if (!isMeRoomOwner && isNoCoinStopLive) {
                val defaultReason = ResourceUtil.getString(com.talmero.app.modules.room.R.string.C0)
                ToastUtils.showText(
                    if (!TextUtils.isEmpty(notifyLiveRoomData.stopLiveReason)) notifyLiveRoomData.stopLiveReason else defaultReason
                )
            }
        }
    }

    /**
     * Every event built here passes true as its fourth argument; only isMainControlChanged varies
     * between callers.
     */
    private fun postGameControlChange(oldUid: Long, currentUid: Long, oldName: String?, isMainControlChanged: Boolean) {
        AppLogger.postCallback(GameControlChangeEvent(oldUid, currentUid, oldName, true, isMainControlChanged))
    }


    /**
     * The broadcast's contents are not read; it only triggers a fresh GetRoomLangData request
     * whose reply updates the chat room.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRoomSetChange(roomSet: RoomExt.BroadcastRoomSet) {
        Logger.info(TAG, "onRoomSetChange roomSet $roomSet", 501, "_RoomStateCtrl.kt")

        val req = RoomExt.GetRoomLangDataReq()
        RoomLangDataCallback(req).execute()
    }

    /**
     * Posts only when both patterns are known (greater than 0) and differ. Example: 1 to 2 posts
     * an event; 0 to 2 or 2 to 2 posts nothing.
     */
    private fun checkLivePatternChange(oldLivePattern: Int, livePattern: Int) {
        if (oldLivePattern > 0 && livePattern > 0) {

            if (oldLivePattern != livePattern) {
                Logger.info(TAG, "checkLivePatternChange, livePattern=$livePattern, oldLivePattern=$oldLivePattern", 303, "_RoomStateCtrl.kt")

                AppLogger.postCallback(LivePatternChangeEvent())
            }
        }
    }

    /**
     * Two cases. If the main controller uid changed, the owner hears about it only when there was
     * a previous controller, and viewers always hear about it and also notify the game session. If
     * the uid is unchanged, the controller maps are compared to detect assistant control being
     * granted or taken back.
     */
    private fun checkAcceptingGameControl(
        acceptControlUserId: Long?,
        oldControlUid: Long?,
        oldControlName: String?,
        oldControllers: Map<Int, RoomExt.Controller>?,
        currentControllers: Map<Int, RoomExt.Controller>?,
    ) {
        if (acceptControlUserId == null) {
            Logger.warn(TAG, "checkAcceptingGameControl return, acceptControlUserId == null", 313, "_RoomStateCtrl.kt")
            return
        }

        val myRoomerInfo = ServiceManager.getService(IRoomService::class.java).roomSession.getMyRoomerInfo()
        val isRoomOwner = myRoomerInfo.isRoomOwner()
        val myUserId = myRoomerInfo.getMyUserId()
        Logger.info(TAG, "checkAcceptingGameControl, oldUserid=$oldControlUid acceptUserId=$acceptControlUserId myUserId=${myUserId}", 320, "_RoomStateCtrl.kt")

        if (oldControlUid != acceptControlUserId) {
            if (isRoomOwner) {
                // Example: old 0 and accept 55 as owner posts nothing; old 40 and accept 55 posts
                // (40 to 55, main control changed).
                if (oldControlUid != 0L) {
                    postGameControlChange(oldControlUid ?: 0L, acceptControlUserId, oldControlName, true)
                    Logger.info(
                        TAG,
                        "checkAcceptingGameControl, oldUserid:$oldControlUid != " +
                                "acceptUserId:$acceptControlUserId, && isRoomOwner:${!isRoomOwner}, roomOwner lost game control", 328, "_RoomStateCtrl.kt"
                    )
                } else {
                    Logger.info(
                        TAG, "checkAcceptingGameControl, oldUserid:$oldControlUid != " +
                                "acceptUserId:$acceptControlUserId, && isRoomOwner:${!isRoomOwner}, nothing...", 330, "_RoomStateCtrl.kt"
                    )
                }
            } else {
                Logger.info(
                    TAG, "checkAcceptingGameControl, oldUserid:$oldControlUid != " +
                            "acceptUserId:$acceptControlUserId, && !isRoomOwner:${!isRoomOwner}, to send GameControlChangeEvent", 333, "_RoomStateCtrl.kt"
                )
                postGameControlChange(oldControlUid ?: 0L, acceptControlUserId, oldControlName, true)
                ServiceManager.getService(GameService::class.java).gameSession.onGameControlChange()
            }
        } else {
            // Reaching this point means both maps are non-null and non-empty, because
            // getChangedController returns null otherwise; that is what the later !! rely on.
            val changedController = getChangedController(oldControllers, currentControllers)
            if (changedController == null) {
                val oldUserIsIdle = changedController == null
                Logger.warn(
                    TAG, "checkAcceptingGameControl oldUserid == acceptUserId, " +
                            "&& getChangedController.isNull:$oldUserIsIdle", 360, "_RoomStateCtrl.kt"
                )
                return
            }

            // A shrinking map means control was taken back. Example: old {1:A, 2:B} and current
            // {1:A} gives true, with B as the changed controller.
            val isTakeBackAssistantControl = oldControllers!!.size > currentControllers!!.size
            if (isRoomOwner) {
                Logger.info(TAG, "checkAcceptingGameControl oldUserid == acceptUserId, && Owner, isTakeBackAssistantControl: $isTakeBackAssistantControl", 345, "_RoomStateCtrl.kt")
                if (isTakeBackAssistantControl) {
                    postGameControlChange(changedController.userId, acceptControlUserId, changedController.userName, false)
                }
            } else if (changedController.userId != myUserId && !roomSession.getRoomBaseInfo().isControlOnSelf()) {
                Logger.info(
                    TAG, "checkAcceptingGameControl oldUserid == acceptUserId, " +
                            "&& userId:${changedController.userId} != myId:$myUserId && isnt ControlOnSelf:${!roomSession.getRoomBaseInfo().isControlOnSelf()}", 351, "_RoomStateCtrl.kt"
                )
                postGameControlChange(
                    if (isTakeBackAssistantControl) changedController.userId else myRoomerInfo.getRoomOwnerId(),
                    if (isTakeBackAssistantControl) myRoomerInfo.getRoomOwnerId() else changedController.userId, "", false
                )
            } else {
                Logger.info(TAG, "checkAcceptingGameControl oldUserid == acceptUserId, && else", 357, "_RoomStateCtrl.kt")
            }
        }
    }

    /**
     * Returns the first controller that differs between the two maps, or null if either map is
     * null or empty or nothing differs. The larger map is scanned, and the old map is scanned when
     * sizes are equal. A key missing from the other map, or a different userId under the same key,
     * counts as a change.
     */
    private fun getChangedController(
        oldControllers: Map<Int, RoomExt.Controller>?,
        currentControllers: Map<Int, RoomExt.Controller>?
    ): RoomExt.Controller? {
        if (oldControllers.isNullOrEmpty() || currentControllers.isNullOrEmpty()) {
            return null
        }

        // Example: old {1:A} and current {1:A, 2:C} scans current and returns C. With old {1:A}
        // and current {1:B}, sizes are equal, so old is scanned and A, the previous holder, is
        // returned.
        if (oldControllers.size < currentControllers.size) {
            for (entry in currentControllers) {
                val oldController = oldControllers[entry.key]
                if (oldController == null || entry.value.userId != oldController.userId) {
                    return entry.value
                }
            }
        } else {
            for (entry in oldControllers) {
                val currentController = currentControllers[entry.key]
                if (currentController == null || entry.value.userId != currentController.userId) {
                    return entry.value
                }
            }
        }

        return null
    }

    /**
     * Reply handler for queryRefreshLiveRoomState. It holds the controller so that returned state
     * goes through the same handleOnLiveDataUpdate path as broadcasts.
     */
    class RefreshRoomStateCallback(
        req: RoomExt.RefreshLiveRoomStateReq,
        private val callback: ResultCallback<Boolean>?,
        private val roomState: RoomStateCtrl
    ) :
        RoomRequest2.RefreshLiveRoomStateRequest(req) {

        override fun onResponse(response: RoomExt.RefreshLiveRoomStateRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "queryRefreshLiveRoomState onResponse $response", 177, "_RoomStateCtrl.kt")

            // Any non-null response reports success, even if it carries neither stateData nor game
            // info.
            if (response != null) {
                response.stateData?.also {

                    roomState.handleOnLiveDataUpdate(it)
                }
                response.gameRoomInfo?.gameInfo?.let {
                    val gameInfo: GameEntry = GameEntryFactory.fromSimpleNode(it).apply {
                        setGameFrom(4)
                    }
                    val service = ServiceManager.getService(GameService::class.java)
                    service.liveGameSession.setGameInfo(gameInfo)
                }
                callback?.onSuccess(true)
            } else {
                // A null response is reported as error code 0 with a message, unlike the -1 early
                // returns in queryRefreshLiveRoomState.
                callback?.onError(0, "response is null")
            }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.info(TAG, "queryRefreshLiveRoomState onError $error", 196, "_RoomStateCtrl.kt")
            callback?.onError(error.code, error.message)
        }
    }

    /**
     * Reply handler for queryLiveRoomStatus. It leaves the session unchanged.
     */
    class LiveRoomStateCallback(
        req: RoomExt.RefreshLiveRoomStateReq,
        private val callback: ResultCallback<RoomExt.LiveRoomExtendData>
    ) :
        RoomRequest2.RefreshLiveRoomStateRequest(req) {

        override fun onResponse(response: RoomExt.RefreshLiveRoomStateRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "queryLiveRoomStatus resp: ${response?.stateData}", 465, "_RoomStateCtrl.kt")
            // stateData is passed through as is, so the callback can receive null on success.
            callback.onSuccess(response?.stateData)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.error(TAG, "queryLiveRoomStatus error code:${error.code} msg:${error.message}", 471, "_RoomStateCtrl.kt")
            callback.onError(error.code, error.message)
        }
    }

    /**
     * On success only the chat room field of the base info is replaced. A null response or a
     * failure leaves it unchanged.
     */
    class RoomLangDataCallback(req: RoomExt.GetRoomLangDataReq) : RoomRequest2.GetRoomLangDataRequest(req) {
        override fun onResponse(response: RoomExt.GetRoomLangDataRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "onRoomSetChange response $response", 505, "_RoomStateCtrl.kt")
            response?.let { res ->
                Logger.info(TAG, "onRoomSetChange response chatRoom ${res.chatRoom}", 507, "_RoomStateCtrl.kt")
                val baseInfo = ServiceManager.getService(IRoomService::class.java).roomSession.getRoomBaseInfo()
                baseInfo.setChatRoom(res.chatRoom)
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(TAG, "onRoomSetChange onError $dataException", 514, "_RoomStateCtrl.kt")
        }
    }

    /**
     * Holds the saved ticket so a positive answer can re-enter exactly that room.
     */
    class CheckMeInRoomCallback(
        req: RoomExt.CheckMeInRoomReq, private val ticket: RoomTicket,
        private val roomState: RoomStateCtrl
    ) : RoomRequest2.CheckMeInRoomRequest(req) {
        override fun onResponse(response: RoomExt.CheckMeInRoomRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "checkMeInRoom success, response:$response", 82, "_RoomStateCtrl.kt")
            // A null response or a false result counts as "not in room". The saved ticket, live
            // game and node info are then all cleared.
            if (response?.result == true) {
                ServiceManager.getService(IRoomModuleService::class.java).enterRoom(ticket)
                // Marks the coming onEnterRoom as this re-entry so it notifies the queue service
                // instead of saving the ticket again.
                roomState.hasRequest = true
            } else {
                roomState.resetLastRoomTicket()
                ServiceManager.getService(GameJoinService::class.java).exitLiveGame()

                RoomSessionUtils.resetNodeInfo(ServiceManager.getService(IRoomService::class.java).roomSession)
            }
        }

        /**
         * On a request failure only the ticket is cleared; the live game and node info are left as
         * they are.
         */
        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.error(TAG, "checkMeInRoom error!", error, 97, "_RoomStateCtrl.kt")
            roomState.resetLastRoomTicket()
        }
    }

    /**
     * Fire-and-forget game switch for checkLiveGame: both outcomes are only logged.
     */
    class ChangeGameCallback(req: NodeExt.ChangeGameReq) : RoomRequest2.ChangeGameRequest(req) {
        override fun onResponse(response: NodeExt.ChangeGameRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "ChangeGame onResponse $response", 229, "_RoomStateCtrl.kt")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.info(TAG, "ChangeGame onError $error", 234, "_RoomStateCtrl.kt")
        }
    }

    companion object {
        private const val TAG = "RoomStateCtrl"
        /**
         * Preference key shared by onEnterRoom (write), checkMeInRoom (read) and
         * resetLastRoomTicket (clear).
         */
        private const val KEY_LAST_ROOM_TICKET = "last_room_ticket"
    }

}
