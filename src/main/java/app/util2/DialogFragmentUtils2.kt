/*
 * Lets any DialogFragment pass its own tag and host activity to
 * DialogFragmentUtils.dismissDialogInActivity.
 */
package app.util2

import androidx.fragment.app.DialogFragment

fun <T: DialogFragment> T.reportDialogTag() {
    DialogFragmentUtils.dismissDialogInActivity(
        tag,
        activity
    )
}
