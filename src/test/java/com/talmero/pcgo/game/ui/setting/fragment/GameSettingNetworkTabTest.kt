package com.talmero.pcgo.game.ui.setting.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talmero.AppStart
import com.talmero.pcgo.game.R
import com.talmero.pcgo.gamekey.edit.KeyEditJobs
import com.talmero.pcgo.game.ui.ingame.PlayScreenStart
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread

/**
 * The in-game settings' Network tab (play screen, toolbar settings, Network) lists the node in use, pinged on
 * its UDP port, and the other lines that the player status gave (accelerateIpInfo), pinged on the judgment config's
 * UDP port, each with the delay that its ping measured; a user without VIP who taps a line stays on the node's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameSettingNetworkTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theNetworkTabPingsTheLinesOfThePlayerStatus() {
        val dir = tmp.newFolder("data")
        // The node in use answers pings on its UDP port (an echo here); a line that no name service knows
        // (".invalid") answers none.
        val echo = DatagramSocket(0, InetAddress.getByName("localhost"))
        thread(isDaemon = true) {
            val packet = DatagramPacket(ByteArray(256), 256)
            while (runCatching { echo.receive(packet); echo.send(packet); packet.length = 256 }.isSuccess) Unit
        }
        val play = PlayScreenStart.toPlayScreen(dir, ", \"node\": {\"id\": 9, \"ip\": \"localhost\", \"udpPort\": ${echo.localPort}," +
            " \"addrs\": [{\"ip\": \"localhost\", \"port\": 8000}]}, \"accelerateJudgmentConfig\": {\"udpPingPort\": 7010}," +
            " \"accelerateIpInfo\": {\"addrs\": [{\"ip\": \"line-b.invalid\", \"port\": 8001}]}")
        AppStart.tap(play.findViewById<View>(R.id.game_btn_setting)!!)
        val settings = KeyEditJobs.waitForDialog(play, "GameSettingDialogFragment")
        AppStart.tap(settings.requireView().findViewById<View>(R.id.A2)!!)
        KeyEditJobs.idle()
        val tab = settings.childFragmentManager.findFragmentById(R.id.game_setting_container) as GameSettingPageFragmentNetwork
        val model = ViewModelProvider(tab.viewModelStore, object : ViewModelProvider.Factory {})[GameSettingNetworkViewModel::class.java]
        KeyEditJobs.waitFor("ping done") { !model.isPinging() }
        val self = model.selfItemState.value!!
        val lines = model.nodeList.value
        // State 3: pinged; the delay in ms (no reply: 99999999).
        assertEquals(listOf("localhost", echo.localPort, 3), listOf(self.title, self.selectedId, self.pendingId))
        assertTrue(self.position < 300)
        echo.close()
        assertEquals(listOf(listOf("line-b.invalid", 7010, 3, 99999999)), lines.map { listOf(it.title, it.selectedId, it.pendingId, it.position) })
        // Only a VIP switches lines; this user has none, so a tap on the line keeps the node's own.
        assertTrue(com.talmero.pcgo.home.HomeJobSupport.click(tab.requireView(), "line-b.invalid"))
        KeyEditJobs.idle()
        assertEquals(null, ServiceManager.getService(GameService::class.java).gameMgr.accelerateMgr.getSvrAddr())
    }

    @Test
    fun aPingRoundWithNoLineToPingEnds() {
        // A session whose only line is the one in use leaves the round nothing to ping; it ends at once so a later
        // round can start.
        val model = GameSettingNetworkViewModel()
        model.startPingTests(emptyList())
        assertFalse(model.isPinging())
    }
}
