package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.content.Intent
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
import game.session.GameService
import gamekey.GameKeyService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

/**
 * The way to the play screen from the program's start, as a returning user takes it: the game
 * card's link (play_game, game 7), the launch mode's play of the one node, the network check's Continue, the queue, the queue push, the
 * "can enter" dialog's confirm, then /game/PlayGameActivity until its stream shows. [status] is
 * the server's player status (JSON fields) once the game can be entered.
 */
object PlayScreenStart {
    /** The server's queue check that lets the user queue with no dialog. */
    const val CHECKS_PASS = "{\"userTypeIsOk\": 1, \"isRecvNewbieSpeedCard\": true, \"userGoldIsEnough\": 1}"

    fun write(dir: File, path: String, text: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    fun toPlayScreen(data: File, status: String = ""): PlayGameActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = toQueue(data)
        val gameService = ServiceManager.getService(GameService::class.java)
        write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 3, \"token\": \"node-token\", \"enterGameCountdownTime\": 30," +
            " \"gameNode\": {\"gameId\": 7, \"name\": \"Racer\"}, \"node\": {\"id\": 9, \"ip\": \"localhost\"," +
            " \"addrs\": [{\"ip\": \"localhost\", \"port\": 8000}]}$status}")
        StandInServer.get().push(600004, pelbevio.nano.NodeExt.CltQueChangeNotify::class.java, "{\"queueSeq\": 0, \"queueInfo\": {\"queueId\": 3}}")
        waitFor("can enter") { gameService.gameMgr.state == 3 }
        AppStart.tap((waitForDialog(home, "EnterGameDialogFragment") as NormalAlertDialogFragment).confirmButton)

        var started: Intent? = null
        waitFor("play screen started") {
            started = shadowOf(app).nextStartedActivity.takeIf { it?.component?.className == PlayGameActivity::class.java.name } ?: started
            started != null
        }
        val play = Robolectric.buildActivity(PlayGameActivity::class.java, started).setup().get()
        waitFor("stream shown") { play.findViewById<View>(R.id.game_loading_view)?.visibility == View.GONE }
        return play
    }

    /** The way as far as the queue (game 7, position 5); gives the home screen. */
    fun toQueue(data: File, checkInfo: String = CHECKS_PASS, beforeJoin: () -> Unit = {}): FragmentActivity {
        val home = toJoinChecks(data, checkInfo, beforeJoin)
        val buttons = waitForDialog(home, "GameNetCheck2DialogFragment").view as ViewGroup
        waitFor("net check result") { buttons.getChildAt(1).isEnabled }
        AppStart.tap(buttons.getChildAt(1))
        waitFor("in queue") { ServiceManager.getService(GameService::class.java).gameMgr.state == 1 }
        return home
    }

    /**
     * The way as far as the launch mode's play of game 7 (the server-side join checks follow,
     * [checkInfo] is the server's queue check; [beforeJoin] runs on the home screen before the card's link); gives the home screen.
     */
    fun toJoinChecks(data: File, checkInfo: String = CHECKS_PASS, beforeJoin: () -> Unit = {}): FragmentActivity {
        write(data, "userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 42}")
        write(data, "user.UserExtObj/GetPlayer.json", "{\"@class\": \"pelbevio.nano.UserExt${'$'}PlayerRes\", \"player\": {\"id\": 42, \"name\": \"Me\"}}")
        write(data, "node.NodeExtObj/GetGameRoomInfo.json", "{\"gameBaseInfo\": {\"gameName\": \"Racer\"}, \"queueInfo\": {\"queueId\": 3}}")
        write(data, "web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [{\"cloudGameId\": 7, \"cloudGameName\": \"Racer\"}]}")
        write(data, "web.WebExtObj/ClickToQueueCheckInfo.json", checkInfo)
        write(data, "node.NodeExtObj/PlayGame.json", "{\"@class\": \"pelbevio.nano.NodeExt${'$'}CltPlayGameRes\", \"queIndex\": 5," +
            " \"waitTime\": 120, \"gameNode\": {\"gameId\": 7}, \"queueInfo\": {\"queueId\": 3}}")
        write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 0, \"gameNode\": {}}")
        val home = AppStart.toHome(data) as FragmentActivity
        waitFor("signed in") { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }
        beforeJoin()

        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=7"), home, null)
        val mode = waitForDialog(home, "GameLaunchModeDialogFragment").requireView()
        AppStart.tap(mode.findViewById<ViewGroup>(R.id.ll_game_container)!!.getChildAt(0).findViewById<View>(R.id.tv_play)!!)
        return home
    }

    /**
     * The play screen's settings opened on the Save tab. The tab shows for a random-mode player (the primary session)
     * whose stream runs with traffic optimisation; nothing in the build sets that flag (no answer names it), so the
     * session is given that state here.
     */
    fun toSaveTab(play: PlayGameActivity): DialogFragment {
        ServiceManager.getService(GameKeyService::class.java).gameKeySession.trafficOpt.isTrafficOpt = true
        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = waitForDialog(play, "GameSettingDialogFragment")
        AppStart.tap(settings.requireView().findViewById<View>(R.id.E2)!!)
        return settings
    }

    fun waitForDialog(activity: FragmentActivity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        waitFor("dialog $tag") {
            found = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            found?.dialog != null
        }
        return found!!
    }

    /** The first view under [v] (itself too) that [match] accepts. */
    fun find(v: View, match: (View) -> Boolean): View? = when {
        match(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
        else -> null
    }

    fun idle(millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out: $what", done())
    }
}
