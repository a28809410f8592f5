/*
 * Stands in for the compass statistics SDK that ReportService feeds (its HTTP sender is not part
 * of this program): it keeps the reporting user id and writes each event to the log, tagged
 * "Compass", with the user id and its parameters; sent() lists the events of this process.
 */
package app.report2

import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import log.Logger

object ReporterInternal {
    private const val TAG = "Compass"
    private var userId = 0L
    private val events = java.util.Collections.synchronizedList(ArrayList<Pair<String, Map<String, Any>>>())

    @JvmStatic
    fun init() {
        Logger.info(TAG, "init, userId:$userId")
    }

    @JvmStatic
    fun updateUserInfo() {
        userId = ServiceManager.getService(UserService2::class.java).userSession.account.userId
    }

    @JvmStatic
    fun clearUserId() {
        userId = 0L
    }

    @JvmStatic
    fun reportEvent(eventId: String, params: Map<String, Any>?) {
        val values = HashMap(params ?: emptyMap())
        events.add(eventId to values)
        Logger.info(TAG, "event:$eventId userId:$userId params:$values")
    }

    /** The events reported so far, oldest first. */
    @JvmStatic
    fun sent(): List<Pair<String, Map<String, Any>>> = ArrayList(events)
}
