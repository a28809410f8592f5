package gamekeyapi

import log.Logger

/**
 * Where the key module sends its usage events and errors.
 */
interface EventReportService {
    fun reportEvent(eventId: String)

    fun reportEventWithParams(eventId: String, map: Map<String, Any?>)

    fun reportEvent(eventId: String, map: Map<String, Any?>) {
        reportEventWithParams(eventId, map)
    }

    fun reportMap(eventId: String, map: Map<String, String>) {
        reportEventWithParams(eventId, map)
    }

    fun reportEventWithValues(eventId: String, map: Map<String, String>) {
        reportEventWithParams(eventId, map)
    }

    // The key views log caught errors under this name.
    fun logError(e: Exception) = reportException(e)

    fun reportException(e: Exception) {
        Logger.e("EventReportService", "reportException: $e")
    }
}
