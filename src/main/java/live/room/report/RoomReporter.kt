/*
 * Top-level functions that send live-room analytics events through the ReportHub obtained
 * from ServiceManager. Each one reads the current game or room session when it is called, so an
 * event reflects the state at the moment of reporting. The JvmName annotation exposes them to Java
 * as static methods of one RoomReporter class.
 */
@file:JvmName("RoomReporter")

package live.room.report

import app.util2.ScreenUtils
import app.report.ReportHub
import app.report.ReportParams
import room.RoomService2
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

/**
 * to report the scene when the user application adding Control
 */
fun reportRoomApply() {
    val gameManager = ServiceManager.getService(GameService::class.java).gameSession
    val gameId = gameManager.gameId
    val roomSession = ServiceManager.getService(RoomService2::class.java).roomSession
    // The room_id parameter carries the community id from the room's base info.
    val roomId = roomSession.roomBaseInfo.communityId

    val entry = ReportParams("dy_live_room_apply_control")
    // Orientation is read when the event is sent: "land" in landscape, otherwise "port".
    entry.putParam("orientation", if (ScreenUtils.isLandscape()) "land" else "port")
    entry.putParam("room_id", roomId.toString())
    entry.putParam("game_id", gameId.toString())
    ServiceManager.getService(ReportHub::class.java).reportEntry(entry)
}

/**
 * to report the scene when the user enter the room
 */
fun reportRoomEnter() {
    val roomSession = ServiceManager.getService(RoomService2::class.java).roomSession
    val isOwner = roomSession.roomBaseInfo.isOwner()

    // Each branch reports twice: once under the shared "dy_live" name with a type entry, and once
    // under its own event name.
    if (isOwner) {
        ServiceManager.getService(ReportHub::class.java)
                .report("dy_live", mapOf("type" to "dy_live_room_create"))
        ServiceManager.getService(ReportHub::class.java)
                .report("dy_live_room_create")
    } else {
        ServiceManager.getService(ReportHub::class.java)
                .report("dy_live", mapOf("type" to "dy_live_room_viewer_enter"))
        ServiceManager.getService(ReportHub::class.java)
                .report("dy_live_room_viewer_enter")
    }
    // appsflyer report
    if (isOwner) {
        // Both branches pass the value of isOwner, so the owner flag is set to true or false on
        // every room enter.
        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.trackRoomEntry(true)
    }else{
        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.trackRoomEntry(false)
    }
}

/**
 * to report the scene when the user sit a chair
 */
fun reportSitChair() {
    ServiceManager.getService(ReportHub::class.java)
            .report("dy_live_room_sit_chair", mapOf("orientation" to if (ScreenUtils.isLandscape()) "land" else "port"))
    ServiceManager.getService(ReportHub::class.java)
            .report("dy_live", mapOf("type" to "dy_live_room_sit_chair"))
}

/**
 * to report the end time and the duration of the stay in the room
 */
fun reportRoomDuration(bean: MutableMap<String, Any>?, startTime: Long) {
    // Nothing is reported when bean is null; otherwise the caller's map is changed in place, so
    // end_time and duration remain in it afterwards.
    bean?.run {
        val currentTime = System.currentTimeMillis()
        this["end_time"] = currentTime
        // The difference is taken in the units of currentTimeMillis, e.g. a startTime of 1000 and
        // a current time of 61000 give 60000.
        this["duration"] = currentTime - startTime
        ServiceManager.getService(ReportHub::class.java)
                .report("dy_live_room", this)
    }
}

/**
 * to report the result of an enter-room request, with where the user came from and the community
 */
fun reportEnterRoom(success: Boolean, from: Int, communityId: Long) {
    val entry = ReportParams("dy_room_enter_result")
    entry.putParam("result", if (success) "success" else "fail")
    entry.putParam("from", from.toString())
    entry.putParam("community_id", communityId.toString())
    ServiceManager.getService(ReportHub::class.java).reportEntry(entry)
}

/**
 * to report that a sit on a chair was scheduled for the given user
 */
fun reportSitting(targetId: Long) {
    ServiceManager.getService(ReportHub::class.java)
            .report("dy_live_room_chair_sitting", mapOf("target_id" to targetId.toString()))
}

/**
 * to report that the given user is seated on a chair
 */
fun reportSeated(targetId: Long) {
    ServiceManager.getService(ReportHub::class.java)
            .report("dy_live_room_chair_seated", mapOf("target_id" to targetId.toString()))
    if (ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isSelf(targetId)) {
        reportSitChair()
    }
}
