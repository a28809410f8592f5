package com.talmero.room

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.navigation.RouterHelper
import app.config3.AppLogger
import app.event.model.LongLoginSuccessEvent
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.bottomoperate.RoomBottomOperationView
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import room.RoomService2
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * For the room jobs' tests (`@Config(application = AppStart.LoggedIn::class)`): from the program's start
 * (AppStart), a user who logged in before (the start logs in, the server answers id 42) enters
 * room 777 by its deep link, as a link in the app opens it; the room screen is returned once the
 * room is entered and its home page shows.
 */
object RoomStart {
    /** The home screen that the last [enterRoom777] started from (under the room screen). */
    var home: Activity? = null

    /** [enter]: more fields of the server's EnterRoom answer (JSON, e.g. `"chairs": [...]`); [link]: the link opened. */
    fun enterRoom777(data: File, enter: String = "", link: String = "pcgo://app?dyaction=room&room_id=777"): Activity {
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/CheckIsCanEnterRoom.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt\$CheckEnterRoomRes\", \"success\": true}")
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Party night\", \"viewerNum\": 12, \"yunPattern\": 1, \"liveSdkToken\": \"voice-token\"," +
                " \"master\": {\"id\": 5, \"name\": \"Owner\"}, \"tabConfList\": [{\"name\": \"Room\"}]" +
                (if (enter.isEmpty()) "" else ", $enter") + "}")
        // A user who logged in before (AppStart.LoggedIn): the start checks the stored token (still
        // online), logs in with it and takes id 42.
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json").writeText("{\"isOnline\": true}")
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        StandInServer.get().clearReceived()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The room service rejoins an entered room when it hears the long login's success, so the
        // room is entered only after that success, as a user's tap comes after it.
        val login = LoginSeen().also { AppLogger.registerSafely(it) }
        home = AppStart.toHome(data)
        val user = ServiceManager.getService(UserService2::class.java).userSession
        waitFor { user.userInfo.userId == 42L && login.seen && MarsServiceProxy.getInstance().isConnected }
        AppLogger.unregisterSafely(login)

        RouterHelper.toDeeplink(link, null)
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RoomActivity::class.java.name } ?: started
            started != null
        }
        val room = Robolectric.buildActivity(RoomActivity::class.java, started).setup().get()
        waitFor { ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom() }
        // The room's home page (its first tab) opens once the join is told to the screen.
        waitFor { find(room.window.decorView, RoomBottomOperationView::class.java).any { it.isAttachedToWindow } }
        return room
    }

    class LoginSeen {
        @Volatile var seen = false

        @Subscribe
        fun onLongLoginSuccess(e: LongLoginSuccessEvent) {
            seen = true
        }
    }

    fun <T : View> find(v: View, cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (cls.isInstance(v)) out += cls.cast(v)!!
        if (v is ViewGroup) for (i in 0 until v.childCount) out += find(v.getChildAt(i), cls)
        return out
    }

    fun texts(v: View): List<String> = find(v, TextView::class.java).map { it.text.toString() }

    /** Runs the main looper (its clock too) until done, for at most 20 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
