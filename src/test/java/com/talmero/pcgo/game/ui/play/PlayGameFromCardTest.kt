package com.talmero.pcgo.game.ui.play

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.PlayGameActivity
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.setting.fragment.GameSettingPageFragmentCommon
import com.dy.fenriria.render.VideoRenderMgr
import game.screenshot.ScreenshotShareView
import game.session.GameService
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
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.NodeExt
import standin.server.StandInServer
import java.io.File

/**
 * A game card's link (dyaction play_game,
 * game_id 7) runs the join steps (the launch mode's play, the machine-line check ends failed and goes on), the server
 * queues the player at place 5 and the queue dialog shows the room info's waiting lane; a queue
 * push then makes the player-status poll find the game ready, the "can enter" dialog's confirm
 * opens /game/PlayGameActivity, whose play fragment makes the stream of the node and shows it
 * (loading cover gone, toolbar shown); its screenshot button; the toolbar opens the settings and
 * its exit, confirmed, leaves the game and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PlayGameFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cardLinkQueuesThenPlays() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val data = tmp.newFolder("server")
        write(data, "userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        write(data, "user.UserExtObj/GetPlayer.json", "{\"@class\": \"pelbevio.nano.UserExt${'$'}PlayerRes\", \"player\": {\"id\": 42, \"name\": \"Me\"}}")
        write(data, "node.NodeExtObj/GetGameRoomInfo.json",
            "{\"gameBaseInfo\": {\"gameName\": \"Racer\"}, \"queueInfo\": {\"queueId\": 3}," +
                " \"normalWaitingNode\": {\"queueId\": 3, \"num\": 5, \"desc\": \"2 min\"}}")
        write(data, "web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [{\"cloudGameId\": 7, \"cloudGameName\": \"Racer\"}]}")
        write(data, "web.WebExtObj/ClickToQueueCheckInfo.json",
            "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true, \"userGoldIsEnough\": 1}")
        write(data, "node.NodeExtObj/PlayGame.json",
            "{\"@class\": \"pelbevio.nano.NodeExt${'$'}CltPlayGameRes\", \"queIndex\": 5, \"waitTime\": 120," +
                " \"gameNode\": {\"gameId\": 7}, \"queueInfo\": {\"queueId\": 3}}")
        // Free at first; the status answer names a game node (one without it hits the session's
        // empty-node cleanup, another part's fix).
        write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 0, \"gameNode\": {}}")
        write(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")

        // A returning user (the stored login token): the start opens the long link and logs in.
        val home = AppStart.toHome(data)
        waitFor("signed in") { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }

        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=7"), home, null)
        // The launch mode: the play of the server's one node goes on with the join.
        val mode = waitForDialog(home as FragmentActivity, "GameLaunchModeDialogFragment")
        AppStart.tap(mode.requireView().findViewById<ViewGroup>(R.id.ll_game_container)!!.getChildAt(0).findViewById<View>(R.id.tv_play)!!)
        // The machine-line check: the server lists no machine room, so the check ends failed and
        // its Continue button goes on with the join.
        val netCheck = waitForDialog(home, "GameNetCheck2DialogFragment")
        val buttons = (netCheck.view as ViewGroup)
        waitFor("net check result") { buttons.getChildAt(1).isEnabled }
        assertEquals(app.getString(R.string.game_net_check_failed), (buttons.getChildAt(0) as android.widget.TextView).text.toString())
        AppStart.tap(buttons.getChildAt(1))
        waitFor("queued") { StandInServer.get().received().any { it.func == "PlayGame" } }
        val gameService = ServiceManager.getService(GameService::class.java)
        waitFor("in queue") { gameService.gameMgr.state == 1 }
        assertEquals(7, StandInServer.get().last("node.NodeExtObj", "PlayGame")
            .decode(NodeExt.CltPlayGameReq::class.java).gameId.toInt())
        assertEquals(5L, gameService.queueSession.getIndex())
        // The queue dialog's regular lane: the people ahead as the session counts them (the
        // server's 5 waiting plus 2) and the server's wait text.
        val queueDialog = waitForDialog(home, "GameQueueDialogFragment")
        val regular = queueDialog.requireView().findViewById<View>(R.id.regular_layout)!!
        val texts = { listOf(R.id.queueNum, R.id.waitingDescTv).map { regular.findViewById<android.widget.TextView>(it)!!.text.toString() } }
        waitFor("queue numbers ${texts()}") { texts()[0] == "7" }
        assertEquals(listOf("7", "2 min"), texts())

        // First in line: the queue push, then the poll finds the game ready to enter.
        write(data, "node.NodeExtObj/GetPlayerStatus.json",
            "{\"status\": 3, \"token\": \"node-token\", \"enterGameCountdownTime\": 30," +
                " \"gameNode\": {\"gameId\": 7, \"name\": \"Racer\"}," +
                " \"node\": {\"id\": 9, \"ip\": \"localhost\", \"addrs\": [{\"ip\": \"localhost\", \"port\": 8000}]}}")
        StandInServer.get().clearReceived()
        StandInServer.get().push(600004, NodeExt.CltQueChangeNotify::class.java,
            "{\"queueSeq\": 0, \"queueInfo\": {\"queueId\": 3}}")
        waitFor("status polled") { StandInServer.get().received().any { it.func == "GetPlayerStatus" } }
        waitFor("can enter") { gameService.gameMgr.state == 3 }
        val enterDialog = waitForDialog(home, "EnterGameDialogFragment")
        AppStart.tap((enterDialog as NormalAlertDialogFragment).confirmButton)

        var started: Intent? = null
        waitFor("play screen started") {
            started = shadowOf(app).nextStartedActivity.takeIf { it?.component?.className == PlayGameActivity::class.java.name } ?: started
            started != null
        }
        val play = Robolectric.buildActivity(PlayGameActivity::class.java, started).setup().get()
        waitFor("stream shown") { play.findViewById<View>(R.id.game_loading_view)?.visibility == View.GONE }
        val media = play.findViewById<ViewGroup>(R.id.game_media_container)!!
        assertEquals(1, media.childCount)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.game_toolbar)!!.visibility)
        assertEquals("node-token", gameService.gameSession.token)
        // The stream's zoom bar (its Save among it) shows in zoom mode only.
        assertEquals(false, play.findViewById<View>(R.id.save_button)!!.isShown)

        // The toolbar's input opens the input panel on its keyboard tab (the account tab waits
        // for the agreement).
        AppStart.tap(play.findViewById<View>(R.id.game_btn_input_text)!!)
        waitFor("input panel") { play.findViewById<View>(R.id.game_input_panel_container)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.keyboard_view)!!.visibility)
        assertEquals(View.GONE, play.findViewById<View>(R.id.account_helper_view)!!.visibility)
        AppStart.tap(play.findViewById<View>(R.id.game_btn_input_text)!!)

        // The floating screenshot button grabs the next frame of the stream and asks the
        // server first; a refusal shows the server's message and no share preview.
        write(data, "user.UserExtObj/CheckCanScreenShot.json", "{\"@ret\": 40010, \"@desc\": \"No screenshots here\"}")
        val shot = play.findViewById<View>(R.id.game_screenshot_button)!!
        assertEquals(View.VISIBLE, shot.visibility)
        AppStart.tap(shot)
        VideoRenderMgr.getInstance().onFrame(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        waitFor("screenshot refused") { ShadowToast.getTextOfLatestToast()?.toString().orEmpty().contains("No screenshots here") }
        assertTrue(StandInServer.get().received().any { it.func == "CheckCanScreenShot" })
        assertEquals(null, findShareView(play.window.decorView))

        // The toolbar's settings open the in-game settings; its exit asks first, then leaves.
        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = waitForDialog(play, "GameSettingDialogFragment")
        // Opened with no tab asked for, it shows the first tab's page (Common).
        waitFor("first page") { settings.childFragmentManager.findFragmentById(R.id.game_setting_container) is GameSettingPageFragmentCommon }
        settings.dismissAllowingStateLoss()
        AppStart.tap(play.findViewById<View>(R.id.game_btn_exit)!!)
        AppStart.tap((waitForDialog(play, "GameExitDialogFragment") as NormalAlertDialogFragment).confirmButton)
        waitFor("exit sent") { StandInServer.get().received().any { it.func == "ExitGame" } }
        waitFor("play screen closed") { play.isFinishing }
        assertEquals(0, gameService.gameMgr.state)
    }

    private fun findShareView(v: View): View? = when {
        v is ScreenshotShareView -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findShareView(v.getChildAt(it)) }
        else -> null
    }

    private fun write(dir: File, path: String, text: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    private fun waitForDialog(activity: FragmentActivity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        waitFor("dialog $tag") {
            found = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            found?.dialog != null
        }
        return found!!
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            Thread.sleep(10)
        }
        assertTrue("timed out: $what", done())
    }
}
