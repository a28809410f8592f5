package app.util2

import androidx.fragment.app.DialogFragment

/**
 * Dismisses a dialog fragment without failing when its state is already saved or it was never
 * added (a delayed close may arrive after the activity stopped).
 */
object DialogDismissUtil {
    @JvmStatic
    fun dismiss(dialog: DialogFragment?) {
        if (dialog == null || !dialog.isAdded) return
        dialog.dismissAllowingStateLoss()
    }
}
