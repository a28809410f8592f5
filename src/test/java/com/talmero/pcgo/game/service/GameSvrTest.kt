package com.talmero.pcgo.game.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.talmero.pcgo.game.GameInit
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * GameService as the app binds it (GameInit's registration): GameSvr with its manager, whose
 * session switch moves the game session to the live one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameSvrTest {

    @Test
    fun gameServiceIsGameSvrAndSwitchesSessions() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        AppInfo.init(ApplicationProvider.getApplicationContext())
        GameInit().registerServices()

        val service = ServiceManager.getService(GameService::class.java)
        assertTrue(service is GameSvr)
        val mgr = (service as GameSvr).gameMgr
        // The settings pages reach the cheat controller under three names; all are the one module.
        assertSame(mgr.getStatsReporter(), mgr.getCheatManager())
        assertSame(mgr.getStatsReporter(), mgr.getGameCtrl())

        assertSame(service.ownerGameSession, service.gameSession)
        assertNotSame(service.ownerGameSession, service.liveGameSession)
        mgr.switchSession(2)
        assertSame(service.liveGameSession, service.gameSession)
        assertSame(service.liveGameSession, service.getGameSessionByType(2))
        assertSame(service.ownerGameSession, service.getGameSessionByType(7))
    }
}
