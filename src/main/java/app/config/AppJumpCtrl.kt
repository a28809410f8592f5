package app.config

/**
 * App-level jumps; the task page (app.AppJumpCtrl).
 */
interface AppJumpCtrl {
    fun jumpTaskPage()
}
