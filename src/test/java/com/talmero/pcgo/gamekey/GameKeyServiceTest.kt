/*
 * Checks the game-key service against its bundled configs and its two key sessions. Global context
 * holders are filled first, then GameKeyInit registers the services and ServiceManager hands out
 * the one under test. Configs are read from its cache by id, and sessions are switched by number.
 */
package com.talmero.pcgo.gamekey

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import app.keyconfig.util.GamePadUtils
import com.dalvenix.core.service.ServiceManager
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The game-key service, registered by GameKeyInit and started through ServiceManager, reads
 * the bundled gamepad and keyboard configs, keeps each to the keys of its type, and a config
 * applied to one key session is not seen by the other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameKeyServiceTest {

    @Test
    fun bundledConfigsAreParsedFilteredAndApplied() {
        // These four setup steps fill static context holders and run before registerServices.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        ScreenUtils.setContextProvider { app }
        GameKeyInit().registerServices()
        val service = ServiceManager.getService(GameKeyService::class.java)

        // Ids -1000 and -1001 name the bundled configs. The !! fails the test if the cache lacks
        // one.
        val gamepad = service.getKeyConfigFromCacheById(-1000L)!!
        assertEquals(2, gamepad.keyType)
        assertTrue(gamepad.keyModels.isNotEmpty())
        // Every kept gamepad key must pass shouldKeepKey for key type 2.
        assertTrue(gamepad.keyModels.all { GamePadUtils.shouldKeepKey(2, it) })
        val keyboard = service.getKeyConfigFromCacheById(-1001L)!!
        assertEquals(1, keyboard.keyType)
        // The viewType 402 key carries the commands in exactly this order.
        assertEquals(listOf(87, 68, 83, 65), keyboard.keyModels.first { it.keyData.viewType == 402 }.keyData.cmd.toList())
        assertTrue(service.isOfficialConfig(-1001L))
        assertFalse(service.isOfficialConfig(55L))

        // Session 1 starts without a valid config and has one only after updateKeyGroup. Switching
        // to session 2 shows none again, so the update stayed in session 1.
        service.switchGameKeySession(1)
        assertFalse(GamePadUtils.hasValidKeyConfig())
        service.gameKeySession.getSessionData().updateKeyGroup(keyboard)
        assertTrue(GamePadUtils.hasValidKeyConfig())
        assertEquals(keyboard.keyModels.size, service.gameKeySession.getSessionData().keyModels.size)

        service.switchGameKeySession(2)
        assertFalse(GamePadUtils.hasValidKeyConfig())
    }
}
