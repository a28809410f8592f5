package helper

import androidx.fragment.app.DialogFragment

/**
 * Closes dialog fragments safely: a dialog that is not (or no longer) added is left alone, and state
 * loss is allowed so a close after the activity saved its state does not throw.
 */
class DialogHelper private constructor() {
    fun dismiss(dialog: DialogFragment?) {
        if (dialog == null || !dialog.isAdded) return
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        val instance: DialogHelper by lazy { DialogHelper() }
    }
}
