package com.talmero.pcgo.user.userinfo.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.user.R

/**
 * Lets the user pick a sex for the profile: 1 (male), 2 (female) or 0 (not given), with the same
 * labels the profile setup page shows for each value. The choice goes to the callback given to
 * show; the dialog closes on a pick.
 */
class UserInfoSexChooseDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "UserInfoSexChooseDialogFragment"
        private val SEX_VALUES = intArrayOf(1, 2, 0)

        fun show(callback: (sex: Int) -> Unit) {
            val dialog = UserInfoSexChooseDialogFragment()
            dialog.callback = callback
            DialogFragmentUtils.showFragmentChecked(TAG, ActivityUtil2.getForegroundActivity(), dialog, Bundle(), false)
        }
    }

    private var callback: ((sex: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = arrayOf<CharSequence>(
            ResourceUtil.getString(R.string.o1),
            ResourceUtil.getString(R.string.q1),
            ResourceUtil.getString(R.string.p1)
        )
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                callback?.invoke(SEX_VALUES[which])
                dismissAllowingStateLoss()
            }
            .create()
    }
}
