/*
 * Base for queue condition listeners. It holds the condition type, registers itself through
 * AppLogger, and notifyConditionChange passes the type to QueueConditionService.
 */
package app.net.protocol

import app.condition.IConditionListener
import app.config3.AppLogger
import game.session.QueueConditionService
import com.dalvenix.core.service.ServiceManager

abstract class BaseConditionListener(private val type: Int) : IConditionListener {

    override fun getType(): Int {
        return type
    }

    fun notifyConditionChange() {
        ServiceManager.getService(QueueConditionService::class.java)
            .notifyConditionChange(type)
    }

    override fun register() {
        AppLogger.registerSafely(this)
    }

    override fun unregister() {
        AppLogger.unregisterSafely(this)
    }
}
