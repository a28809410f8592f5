package dispatch

import app.config3.AppLogger

/**
 * Posts an event on the app's event bus (the room module service posts its leave callback
 * through it).
 */
object EventPoster {
    @JvmStatic
    fun post(event: Any) {
        AppLogger.postCallback(event)
    }
}
