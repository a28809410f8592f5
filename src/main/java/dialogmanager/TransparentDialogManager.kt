package dialogmanager

import androidx.fragment.app.FragmentActivity
import log.Logger
import java.util.ArrayDeque

/**
 * Dialogs waiting for a host: each is shown on the next transparent dialog activity that gains
 * focus (see DialogTransparentActivity), in the order they were added.
 */
object TransparentDialogManager {
    private const val TAG = "TransparentDialogManager"
    private val pending = ArrayDeque<(FragmentActivity) -> Unit>()

    @JvmStatic
    fun addDialog(show: (FragmentActivity) -> Unit) {
        synchronized(pending) { pending.addLast(show) }
    }

    /** Shows the oldest waiting dialog on activity; returns false when none is waiting. */
    @JvmStatic
    fun showDialog(activity: FragmentActivity): Boolean {
        val show = synchronized(pending) { pending.pollFirst() }
        if (show == null) {
            Logger.info(TAG, "showDialog, no dialog waiting", 26, "_TransparentDialogManager.kt")
            return false
        }
        show(activity)
        return true
    }
}
