package com.talmero.room

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.bottomoperate.RoomBottomOperationView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import room.RoomService2

/**
 * For the owner's jobs (`@Config(application = AppStart.LoggedIn::class)`): from the program's start a
 * logged-in user (id 42) opens the room link with room_id 0 (enter my own room), and the
 * server's EnterRoom answer makes the user the room's owner.
 */
object MyRoomStart {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** From the start, room_id 0 of the room link; [enter]: more fields of the EnterRoom answer. */
    fun enterMyRoom(data: File, enter: String): Activity {
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/CheckIsCanEnterRoom.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt\$CheckEnterRoomRes\", \"success\": true}")
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 42, \"name\": \"My den\", \"yunPattern\": 1, \"master\": {\"id\": 42, \"name\": \"Me\"}," +
                " \"tabConfList\": [{\"name\": \"Room\"}]$enter}")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        AppStart.toHome(data)
        waitFor {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L &&
                MarsServiceProxy.getInstance().isConnected
        }
        RouterHelper.toDeeplink("pcgo://app?dyaction=room&room_id=0", null)
        val room = Robolectric.buildActivity(RoomActivity::class.java, next(RoomActivity::class.java)).setup().get()
        waitFor { ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner }
        waitFor { find(room.window.decorView, RoomBottomOperationView::class.java).any { it.isAttachedToWindow } }
        return room
    }

    fun next(cls: Class<*>): Intent {
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: started
            started != null
        }
        return started!!
    }
}
