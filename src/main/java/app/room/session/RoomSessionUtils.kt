/*
 * Keeps the room session's live-room data in step with server notifications and records who
 * controls the live game. The controller map is read from the roomBaseInfo of the RoomService2
 * session, and controller changes always pass through resolveControllerUid. updateLiveData and
 * updateLiveController do nothing when there is no live extend data. resetLiveGameInfo clears the
 * node and token in both the room data and the GameService live session.
 */
package app.room.session

import log.Logger
import android.text.TextUtils
import app.room.model.RoomSignalI
import room.RoomService2
import app.session.GameNodeServerIdUtils
import app.game.entry.GameEntryFactory
import app.user.ctrl.UserService2
import app.config3.AppLogger
import com.talmero.room.api.session.RoomSession
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import pelbevio.nano.RoomExt.Controller
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify
import pelbevio.nano.RoomExt.LiveRoomExtendData

/**
 * Returns the controlling user's id: the local user's id when the local user is not the
 * room owner but is among the controllers, otherwise the main controller (or room owner).
 */
fun resolveControllerUid(controllers: Map<Int, Controller>): Long {
    val myInfo = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo
    // Key 1 is read as the main controller; when that key is absent the room owner's id is used
    // instead.
    val roomControllerId = controllers[1]?.userId ?: myInfo.roomOwnerId
    if (myInfo.isRoomOwner) {
        return roomControllerId
    }
    val myUserId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    // For example, a non-owner whose id matches any entry gets their own id back, while other
    // non-owners get the key-1 user or the owner.
    for ((_, controller) in controllers) {
        if (myUserId == controller.userId) {
            return myUserId
        }
    }
    return roomControllerId
}

fun RoomSession.getControllers(): Map<Int, Controller>? {
    return this.roomBaseInfo.getControllerMap()
}

fun RoomSession.resetLiveGameInfo() {
    Logger.info("RoomSession", "resetLiveGameInfo", 71, "_RoomSessionSupport.kt")
    // Both the room's live data and the game session must be cleared, or one of them would keep a
    // stale node or token.
    ServiceManager.getService(RoomService2::class.java)
        .roomSession.roomBaseInfo.getLiveExtendData()?.let { info ->
            info.nodeInfo = null
            info.token = null
        }

    val liveGameSession = ServiceManager.getService(GameService::class.java).liveGameSession
    liveGameSession.setNodeInfo(null)
    liveGameSession.setToken(null)
}

fun RoomSession.setControllers(controllers: Map<Int, Controller>?) {
    this.roomBaseInfo.setControllerMap(controllers)
}

fun RoomSession.updateLiveController(data: LiveRoomControlChangeNotify?) {
    Logger.info("RoomSession", "updateLiveController:$data", 53, "_RoomSessionSupport.kt")
    if (data == null) return
    val info = ServiceManager.getService(RoomService2::class.java)
        .roomSession.roomBaseInfo.getLiveExtendData() ?: return

    // A notification without controllers leaves the stored controllers and controllerUid
    // unchanged.
    val controllers = data.controllers ?: return
    info.controllers = controllers
    info.controllerUid = resolveControllerUid(controllers)
}

fun RoomSession.updateLiveData(data: LiveRoomExtendData?) {
    Logger.info("RoomSession", "updateLiveData:$data", 19, "_RoomSessionSupport.kt")
    if (data == null) return
    val info = ServiceManager.getService(RoomService2::class.java)
        .roomSession.roomBaseInfo.getLiveExtendData() ?: return

    // This is a partial update: only non-null, non-empty or positive incoming fields overwrite
    // stored values, so zero or null never clears anything.
    if (data.cdnInfo != null) {
        info.cdnInfo = data.cdnInfo
    }
    if (data.nodeInfo != null) {
        info.nodeInfo = data.nodeInfo
    }
    if (!data.controllerName.isNullOrEmpty()) {
        info.controllerName = data.controllerName
    }

    val status = data.liveStatus
    if (status > 0) {
        info.liveStatus = status
    }

    // The signal is posted after cdnInfo, nodeInfo, controllerName and liveStatus are stored, but
    // before the pattern, time, request, game-node, controller and token updates below.
    AppLogger.postCallback(RoomSignalI())
    
    val pattern = data.livePattern
    if (pattern > 0) {
        info.livePattern = pattern
    }
    if (data.liveTime > 0L) {
        // liveTime is elapsed seconds, turned into a start timestamp in milliseconds; for example,
        // 90 seconds gives now minus 90000.
        info.liveTime = System.currentTimeMillis() - (data.liveTime * 1000)
    }
    if (data.requestData != null) {
        info.requestData = data.requestData
        // The control-request controller gets the new status and remaining seconds along with the
        // stored request data.
        ServiceManager.getService(RoomService2::class.java)
            .roomBasicMgr.getLiveControlCtrl().getControlHelper()
            .setRemainTimeSecByViewerSelf(data.requestData.requestStatus, data.requestData.remainingTimeSec.toLong())
    }
    if (data.nodeInfo != null) {
        val node = data.nodeInfo
        // The live server id is saved first, and then the game session receives the value returned
        // by GameEntryFactory.copyNodeInfo.
        GameNodeServerIdUtils.saveLiveServerId(node)
        val liveGameSession = ServiceManager.getService(GameService::class.java).liveGameSession
        liveGameSession.setNodeInfo(GameEntryFactory.copyNodeInfo(node))
    }
    if (data.controllers != null) {
        info.controllers = data.controllers
        info.controllerUid = resolveControllerUid(data.controllers)
    }
    // An empty or null token leaves the game session's current token in place, and only
    // resetLiveGameInfo clears it.
    if (!TextUtils.isEmpty(data.token)) {
        ServiceManager.getService(GameService::class.java).liveGameSession.setToken(data.token)
    }
}
