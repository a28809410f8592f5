/*
 * Shows one pay mode's description text in a plain alert with a single OK button. show() puts the
 * mode into the fragment's arguments and adds the fragment under TAG to the foreground activity's
 * fragment manager. onCreateDialog then reads the mode back and picks the text.
 */
package com.talmero.room.setting

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R

/** Explains a room pay mode: 1 = the host treats (normal), 2 = group pricing (special). */
class PayModeDescDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing key read as 1, so any mode but 2 (0, 3 or none) gets the
        // normal text.
        val payMode = arguments?.getInt(KEY_PAY_MODE, 1) ?: 1
        val text = ResourceUtil.getString(
            if (payMode == 2) R.string.room_pay_mode_special_desc else R.string.room_pay_mode_normal_desc
        )
        return AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val TAG = "PayModeDescDialogFragment"
        private const val KEY_PAY_MODE = "key_pay_mode"

        /** Shows the description over the foreground activity; does nothing without one. */
        fun show(payMode: Int) {
            val activity = ActivityUtil2.getForegroundActivity() as? FragmentActivity ?: return
            // While a dialog is already added under TAG, a new call returns without adding a
            // second one.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) return
            PayModeDescDialogFragment().apply {
                // The mode is kept in the arguments bundle, which is restored with the fragment,
                // so onCreateDialog finds it again after recreation.
                arguments = Bundle().apply { putInt(KEY_PAY_MODE, payMode) }
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
