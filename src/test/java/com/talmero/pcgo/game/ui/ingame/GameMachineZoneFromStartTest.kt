/*
 * Serves Europe's ping port with a local UDP echo while Asia's host never resolves. The join's net
 * check then picks the zone that answers, and the test joins with it. A second join for game 8
 * must reuse the kept zone without listing machine rooms again.
 */
package com.talmero.pcgo.game.ui.ingame

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread

/**
 * Machine check cache, zone pings: the join's network check pings the machine rooms of
 * each zone (ListMachineRoomIp; only Europe's answers), shows the fastest and joins with its zone;
 * the zone is kept, so the next game's join asks no check and sends the same zone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameMachineZoneFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theFastestZoneIsJoinedAndKeptForTheNextGame() {
        val data = tmp.newFolder("server")
        // Port 0 lets the system pick a free port, which the node list below gives as Europe's
        // pingPort.
        val echo = DatagramSocket(0, InetAddress.getByName("localhost"))
        thread(isDaemon = true) {
            val packet = DatagramPacket(ByteArray(256), 256)
            // Sends each datagram back to its sender. The length is reset to 256 after each send
            // because receive shrinks it to the last packet's size. The loop ends when receive or
            // send throws, as happens once the socket is closed.
            while (runCatching { echo.receive(packet); echo.send(packet); packet.length = 256 }.isSuccess) Unit
        }
        // Asia's host is under the reserved .invalid domain, so it never resolves and gets no ping
        // time; only Europe can be fastest.
        PlayScreenStart.write(data, "node.NodeExtObj/ListMachineRoomIp.json", "{\"nodes\": [" +
            "{\"name\": \"Asia\", \"zone\": \"as\", \"ip\": \"room-a.invalid\", \"pingPort\": 7010}," +
            " {\"name\": \"Europe\", \"zone\": \"eu\", \"ip\": \"localhost\", \"pingPort\": ${echo.localPort}}]}")
        val home = PlayScreenStart.toJoinChecks(data)
        val check = PlayScreenStart.waitForDialog(home, "GameNetCheck2DialogFragment").view as ViewGroup
        // The test takes the second child being enabled as the sign that the check has finished,
        // so it polls for that before reading the first child's text.
        PlayScreenStart.waitFor("net check result") { check.getChildAt(1).isEnabled }
        assertTrue((check.getChildAt(0) as TextView).text.startsWith("Fastest line: Europe ("))
        AppStart.tap(check.getChildAt(1))
        PlayScreenStart.waitFor("joined") { StandInServer.get().last("node.NodeExtObj", "PlayGame") != null }
        assertEquals("eu", StandInServer.get().last("node.NodeExtObj", "PlayGame").decode(NodeExt.CltPlayGameReq::class.java).selectZone)
        // Closing the socket also ends the echo thread's loop.
        echo.close()

        // Only game 8's node is answered now, so the launch dialog for the routed link lists one
        // card.
        PlayScreenStart.write(data, "web.WebExtObj/GetGameCloudGameNode.json", "{\"gameNodeList\": [{\"cloudGameId\": 8, \"cloudGameName\": \"Kart\"}]}")
        RouterHelper.routeUri(Uri.parse("pcgo://app?dyaction=play_game&game_id=8"), home, null)
        PlayScreenStart.waitFor("launch mode of game 8") {
            home.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment")?.view
                ?.findViewById<ViewGroup>(R.id.ll_game_container)?.childCount == 1
        }
        val mode = PlayScreenStart.waitForDialog(home, "GameLaunchModeDialogFragment").requireView()
        AppStart.tap(mode.findViewById<ViewGroup>(R.id.ll_game_container)!!.getChildAt(0).findViewById<View>(R.id.tv_play)!!)
        val ask = PlayScreenStart.waitForDialog(home, "flag_switch_game_type_in_queue") as NormalAlertDialogFragment
        AppStart.tap(ask.confirmButton)
        // Two PlayGame requests in all: the first join's and game 8's.
        PlayScreenStart.waitFor("game 8 joined") { StandInServer.get().received().count { it.func == "PlayGame" } == 2 }
        val req = StandInServer.get().last("node.NodeExtObj", "PlayGame").decode(NodeExt.CltPlayGameReq::class.java)
        // Game 8 joins with eu, the zone kept from the first check.
        assertEquals(listOf(8, "eu"), listOf(req.gameId, req.selectZone))
        // ListMachineRoomIp was asked only once over the whole test, so the second join ran no new
        // machine-room check.
        assertEquals(1, StandInServer.get().received().count { it.func == "ListMachineRoomIp" })
    }
}
