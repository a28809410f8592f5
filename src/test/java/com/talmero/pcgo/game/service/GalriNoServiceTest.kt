package com.talmero.pcgo.game.service

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.condition.IConditionListener
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import game.session.QueueConditionService
import gameevent.PlayGameFragmentAliveEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * QueueConditionService bound as the game module init binds it gives the float service; the float shows for a
 * condition type only while every registered condition of that type allows it, and a game screen
 * counts as alive while any of its keys reported alive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalriNoServiceTest {

    private class Condition(private val conditionType: Int) : IConditionListener {
        var show = false
        override fun getType() = conditionType
        override fun getTag() = "test"
        override fun shouldShow() = show
        override fun register() {}
        override fun unregister() {}
    }

    @Test
    fun conditionsAndPlayGameAliveDecideTheFloat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        // The binding GameInit.registerServices makes (GameInit stays out until GameSvr builds).
        ServiceHub.getInstance().register(QueueConditionService::class.java, "com.talmero.pcgo.game.service.GalriNoService")

        val service = ServiceManager.getService(QueueConditionService::class.java)
        assertTrue(service is GalriNoService)

        val condition = Condition(0)
        service.registerCondition(condition)
        assertFalse(service.checkShowWithConditionType(0))
        condition.show = true
        assertTrue(service.checkShowWithConditionType(0))
        service.unregisterCondition(condition)

        AppLogger.postCallback(PlayGameFragmentAliveEvent(1, true))
        AppLogger.postCallback(PlayGameFragmentAliveEvent(2, true))
        AppLogger.postCallback(PlayGameFragmentAliveEvent(1, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isPlayGameAlive())
        AppLogger.postCallback(PlayGameFragmentAliveEvent(2, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPlayGameAlive())
    }
}
