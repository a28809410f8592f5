/*
 * Registers and unregisters subscribers on the app's event bus (AppLogger's EventBus).
 */
package bus

import app.config3.AppLogger

object BusHelper {
    @JvmStatic
    fun register(subscriber: Any) {
        AppLogger.registerSafely(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        AppLogger.unregisterSafely(subscriber)
    }
}
