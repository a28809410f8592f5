/*
 * A bottom sheet that asks the user to confirm deleting a wish. Calling show() builds the sheet
 * with a callback. Tapping the delete text runs the callback and then dismisses the sheet. Calling
 * show() again while a sheet with the same tag is showing in the activity does nothing, and the
 * callback is dropped on dismiss.
 */
package com.talmero.pcgo.user.wish.dialog

import log.Logger
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util2.DialogFragmentUtils
import click.ClickSupport
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.user.R

class UserWishlistDeleteDialogFragment :
    DyBottomSheetDialogFragment(layoutId = R.layout.h) {

    /**
     * The callback lives only in memory. A sheet rebuilt by the system has no callback, so a tap
     * there only dismisses it.
     */
    private var clickListener: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the callback stops the fragment from holding on to the lambda and whatever it
        // captured.
        clickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.T3)?.apply {
            ClickSupport.setClickListener800(this) {
                Logger.i(TAG, "click tvDelete")
                clickListener?.invoke()
                // The allowing-state-loss variant does not throw if the activity state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val TAG = "UserWishlistDeleteDialogFragment"
        fun show(activity: Activity, clickListener: () -> Unit) {
            // The same TAG is passed to showFragmentRouted, which is how this check finds an
            // earlier sheet.
            if (DialogFragmentUtils.isShowingInActivity(
                    TAG,
                    activity
                )
            ) {
                Logger.w(TAG, "showDialog return, cause dialog is showing")
                return
            }
            Logger.i(TAG, "show $TAG")
            val dialogFragment = UserWishlistDeleteDialogFragment()
            dialogFragment.clickListener = clickListener
            DialogFragmentUtils.showFragmentRouted(TAG, activity, dialogFragment, null, false)
        }
    }
}
