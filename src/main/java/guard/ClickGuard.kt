package guard

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Closes a dialog over the home screen without letting the closing tap reach the screen below: the
 * dialog's content stops taking touches at once and the dialog goes when the tap is over.
 */
class ClickGuard {
    fun dismissDialog(contentView: View?, dialog: DialogFragment) {
        if (contentView == null) {
            dialog.dismissAllowingStateLoss()
            return
        }
        contentView.isEnabled = false
        contentView.post { dialog.dismissAllowingStateLoss() }
    }
}
