package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.eltania.GamepadView
import connect.MarsProfileHelper
import game.keyconfig.GameKeyConfig
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * r5 K2, editing one of the player's own key sets: a save is an update of that set; a failed update keeps the
 * editor open, a saved one closes it and puts the set in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class GameKeyEditOwnSetTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun saveUpdatesTheSetAndAFailedSaveKeepsEditing() {
        val dir = tmp.newFolder("data")
        File(dir, "web.WebExtObj").mkdirs()
        val update = File(dir, "web.WebExtObj/UpdateGameKeyConfig.json")
        update.writeText("""{"@ret": 41001, "@desc": "too many keys"}""")
        StandInServer.get().setDataDir(dir)
        val home = AppStart.toHome() as FragmentActivity
        // The run's profile: key sets are saved over HTTP, here to the stand-in server.
        val port = StandInServer.get().startHttp(0)
        MarsProfileHelper.setProfile(DefaultMarsProfile().apply { setShortLinkHost("localhost"); setShortLinkPort(port) })

        val gamepad = GamepadView(home).apply { id = com.talmero.pcgo.eltania.api.R.id.a }
        home.addContentView(gamepad, FrameLayout.LayoutParams(-1, -1))
        idle()
        // The edit icon of the player's own set "Old" on the in-game settings' controls page.
        val mine = GameKeyConfig().apply { configId = 55; name = "Old"; keyType = 3 }
        ServiceManager.getService(GameKeyService::class.java).editGamepad(mine, -1000L, -1001L, 8L)
        idle()
        val bar = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<GameKeyEditTitleBarView>().single()

        click(bar, "Save")
        waitFor { calls("UpdateGameKeyConfig") == 1 }
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(ServiceManager.getService(GameKeyService::class.java).gameKeySession.keyConfigId != 55L)

        update.writeText("{}")
        click(bar, "Save")
        waitFor { ServiceManager.getService(GameKeyService::class.java).gameKeySession.keyConfigId == 55L }
        assertEquals(2, calls("UpdateGameKeyConfig"))
        assertEquals(55L, StandInServer.get().last("web.WebExtObj", "UpdateGameKeyConfig").decode(WebExt.UpdateGameKeyConfigReq::class.java).configId)
        assertEquals(View.GONE, bar.visibility)
    }

    private fun calls(func: String) = StandInServer.get().received().count { it.func == func }

    private fun click(bar: View, text: String) {
        val group = bar as android.view.ViewGroup
        (0 until group.childCount).map { group.getChildAt(it) as TextView }.single { it.text.toString() == text }.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
