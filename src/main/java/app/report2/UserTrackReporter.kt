package app.report2

/**
 * Sends a user-track event (a step of the user's path through the app) to compass.
 */
class UserTrackReporter {
    fun reportUserTrack(eventId: String) {
        ReporterInternal.reportEvent(eventId, null)
    }
}
