package event

import app.config3.AppLogger

/** Posts this event on the app's event bus (as CoroutineBus.post does). */
fun Any.afterLogin() {
    AppLogger.postCallback(this)
}
