package com.talmero.pcgo.eltania

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import app.config3.AppLogger
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyModelFactory
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.eltania.key.view.ButtonView
import game.keyswitch.GameKeyInternalSwitchEvent
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelbevio.nano.Gameconfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamepadViewTest {

    @Test
    fun switchEventShowsTheKeysOfTheLoadedConfig() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val gameKeyService = ServiceManager.getService(GameKeyService::class.java)
        gameKeyService.switchGameKeySession(1)
        // The bundled keyboard config is cached, so the start shows it without a server answer that
        // could land later and replace the keys under test.
        gameKeyService.gameKeySession.keyConfigId = -1001L
        val context = ApplicationProvider.getApplicationContext<Context>()
        val gamepad = GamepadView(context)
        // Attaching starts the presenter, which then hears the key switches of session 1.
        context.getSystemService(WindowManager::class.java).addView(gamepad, WindowManager.LayoutParams())
        // The key views are built off the main thread and added on it.
        fun buttonTags(): List<Any?> = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filter { it is ButtonView }.map { it.tag }
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
        // The start is done once the bundled keyboard's stick joins the gamepad's own first child.
        idleUntil { gamepad.childCount > 1 }

        val keyA = GameKeyModelFactory.createCmdKeyModel(intArrayOf(65), "A")
        val keyB = GameKeyModelFactory.createCmdKeyModel(intArrayOf(66), "B")
        GameKeyInternalService.getSessionData().updateKeyGroup(Gameconfig.KeyModelConfig().apply {
            keyType = 1
            keyModels = arrayOf(keyA, keyB)
        })
        AppLogger.postCallback(GameKeyInternalSwitchEvent(1, null))
        idleUntil { buttonTags() == listOf(0, 1) }

        val keys = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filter { it is ButtonView }
        assertEquals(listOf(0, 1), keys.map { it.tag })

        // Selecting a key marks only its view.
        gamepad.selectKey(1)
        assertTrue(keys[1].isSelected && !keys[0].isSelected)
    }
}
