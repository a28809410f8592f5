/*
 * Keeps the room session's activity entry info in step with activity pushes, handled on the main
 * thread. A start push is stored as is. A finish push is replaced by a new message that keeps the
 * stored icon and sets overTime to the current time.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ActivityExt
import pelbevio.nano.Common

class RoomActivitiesCtrl : BaseRoomCtrl() {

    companion object {
        private const val TAG = "RoomActivitesCtrl"
    }

    init {
        AppLogger.registerSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomActivitiesStartPush(msg: Common.RoomGiftLotteryMsg) {
        Logger.info(TAG, "onRoomActivitiesStartPush $msg", 31, "_RoomActivitesCtrl.kt")
        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.activitiesEnterInfo = msg
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomActivitiesFinishPush(msg: ActivityExt.GiftLotteryMsg) {
        Logger.info(TAG, "onRoomActivitiesFinishPush $msg", 37, "_RoomActivitesCtrl.kt")
        val event = Common.RoomGiftLotteryMsg()
        // Keeps the previous icon, or an empty string when none is stored.
        event.icon = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.activitiesEnterInfo?.icon ?: ""
        // Stored in seconds, not milliseconds.
        event.overTime = System.currentTimeMillis() / 1000

        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.activitiesEnterInfo = event
    }

}
