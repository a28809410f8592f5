package app.config

/**
 * App-level jumps; the task page (app.AppJumpCtrl).
 */
interface AppJumpCtrl {
    fun jumpTaskPage()

    /** The name most callers use for the task page jump. */
    fun jump() = jumpTaskPage()

    fun openTaskPage() = jumpTaskPage()
}
