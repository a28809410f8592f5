/*
 * Builds an AlertDialog whose view is a ScrollView holding one padded TextView, so text of any
 * length scrolls inside the dialog. show() puts the text in the fragment arguments and attaches
 * the fragment to the top activity. Because onCreateDialog reads the text back from the arguments,
 * a recreated fragment rebuilds the same dialog.
 */
package com.talmero.pcgo.common.floatview.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import log.Logger

/**
 * Shows a long text (a community notice) in a scrolling dialog over the top activity.
 */
class ScrollTextDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 16dp converted to pixels and rounded: at density 2.75, 44 + 0.5 truncates to 44.
        val pad = (16 * context.resources.displayMetrics.density + 0.5f).toInt()
        val textView = TextView(context).apply {
            // A null content shows an empty text.
            text = arguments?.getString(KEY_CONTENT).orEmpty()
            setPadding(pad, pad, pad, pad)
        }
        val scrollView = ScrollView(context).apply { addView(textView) }
        return AlertDialog.Builder(context)
            .setView(scrollView)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }

    companion object {
        private const val TAG = "ScrollTextDialogFragment"
        const val KEY_CONTENT = "key_content"

        /**
         * Returns null (and shows nothing) when the top activity is missing, finishing or has saved its state.
         */
        @JvmStatic
        fun show(content: String?): ScrollTextDialogFragment? {
            val activity = BaseApp.gStack.getTopActivity() as? FragmentActivity
            // Showing after the state is saved would make the fragment transaction throw. A top
            // activity that is not a FragmentActivity also ends up here, through the safe cast.
            if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                Logger.warn(TAG, "show return, cause activity is null, finishing or state saved")
                return null
            }
            return ScrollTextDialogFragment().also {
                it.arguments = Bundle().apply { putString(KEY_CONTENT, content) }
                it.show(activity.supportFragmentManager, TAG)
            }
        }
    }
}
