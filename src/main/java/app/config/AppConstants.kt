package app.config

/**
 * Build constants of the app.
 */
object AppConstants {
    /** The app's content-provider (CP) id sent with device checks; its value is set by the build. */
    const val CP_ID = ""
}
