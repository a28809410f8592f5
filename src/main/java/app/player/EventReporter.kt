package app.player

/**
 * Where the player sends its events and log lines (PlayerHelper.setCallBack).
 */
interface EventReporter {
    fun reportEvent(eventId: String?, map: Map<String, String>?)

    fun reportLog(logInfo: String)
}
