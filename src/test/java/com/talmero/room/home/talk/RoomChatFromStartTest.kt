package com.talmero.room.home.talk

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import com.talmero.room.RoomActivity
import com.talmero.room.bottomoperate.RoomBottomOperationView
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import app.mars.service.MarsServiceProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer
import app.report2.ReporterInternal
import java.io.File
import java.time.Duration

/**
 * R02/R04/R35–R37: from the program's start a logged-in user enters room 777 by its deep link; the
 * voice channel is joined once; a line typed in the room's talk input reaches the server's SendChat
 * with its text; a chat push (1100125) and a member-join push (1100001) show their lines (the
 * sender's text, the welcome with the new member's name) in the room's talk panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class RoomChatFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chatLinesGoOutAndComeInOnTheTalkPanel() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/CheckIsCanEnterRoom.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt\$CheckEnterRoomRes\", \"success\": true}")
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Party night\", \"viewerNum\": 12, \"yunPattern\": 1," +
                " \"liveSdkToken\": \"voice-token\", \"master\": {\"id\": 5, \"name\": \"Owner\"}, \"tabConfList\": [{\"name\": \"Room\"}]}")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.toHome()
        // The long link (the run's part, as the README's "For an app run" says) and a logged-in user.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        val user = ServiceManager.getService(UserService2::class.java).userSession
        user.loginInfo.token = "tok"
        user.userInfo.userId = 42L
        user.userInfo.nickname = "Me"
        ConnectManagerImpl.getInstance().setForeground(true)

        RouterHelper.toDeeplink("pcgo://app?dyaction=room&room_id=777", null)
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RoomActivity::class.java.name } ?: started; started != null }
        val room = Robolectric.buildActivity(RoomActivity::class.java, started).setup().get()
        waitFor { ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom() }
        idle()
        // One enter joins the voice channel once (each join start is reported).
        waitFor { ReporterInternal.sent().any { it.first == "nertc_join_success" } }
        assertEquals(1, ReporterInternal.sent().count { it.first == "nertc_join_start" })

        // A typed line goes to the server with its text.
        // The room's home page (its first tab) opens once the join is told to the screen.
        waitFor { find(room.window.decorView, RoomBottomOperationView::class.java).any { it.isAttachedToWindow } }
        val bar = find(room.window.decorView, RoomBottomOperationView::class.java).first { it.isAttachedToWindow }
        bar.binding.tvTalk.performClick()
        bar.binding.etContent.setText("hello room")
        bar.binding.tvSend.performClick()
        waitFor { StandInServer.get().last("room.RoomExtObj", "SendChat") != null }
        val sent = StandInServer.get().last("room.RoomExtObj", "SendChat").decode(RoomExt.ChatReq::class.java)
        assertEquals("hello room", sent.content)

        // Another member's line and a member joining show on the talk panel.
        StandInServer.get().push(1100125, RoomExt.BroadcastChat::class.java,
            "{\"playerId\": 9, \"name\": \"Bob\", \"content\": \"hi all\", \"type\": 1}")
        StandInServer.get().push(1100001, RoomExt.BroadcastPlayerEnter::class.java,
            "{\"player\": {\"id\": 8, \"name\": \"Ann\"}, \"viewerNum\": 13}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { texts(panel).any { it.contains("hi all") } && texts(panel).any { it.contains("Ann") } }
        assertTrue(texts(panel).any { it.contains("Bob") })
        assertEquals(13, ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getViewerNum())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : View> find(v: View, cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (cls.isInstance(v)) out += cls.cast(v)!!
        if (v is ViewGroup) for (i in 0 until v.childCount) out += find(v.getChildAt(i), cls)
        return out
    }

    private fun texts(v: View): List<String> = find(v, TextView::class.java).map { it.text.toString() }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
