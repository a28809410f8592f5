package visibility

import app.config3.AppLogger
import events.SubVisibleChangeEvent

/** Whether a sub-window (floating window) of the app is visible; changes are posted as SubVisibleChangeEvent. */
object SubVisibilityState {
    @Volatile
    private var visible = false

    fun isVisible(): Boolean = visible

    fun setVisible(isVisible: Boolean) {
        if (visible == isVisible) return
        visible = isVisible
        AppLogger.postCallback(SubVisibleChangeEvent(isVisible))
    }
}
