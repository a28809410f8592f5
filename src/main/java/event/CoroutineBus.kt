package event

import app.config3.AppLogger

/**
 * Posts events from coroutines (any thread) onto the app's event bus, where @Subscribe handlers
 * receive them.
 */
object CoroutineBus {
    fun post(event: Any) {
        AppLogger.postCallback(event)
    }
}
