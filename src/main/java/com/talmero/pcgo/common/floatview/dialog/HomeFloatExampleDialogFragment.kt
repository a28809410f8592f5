/*
 * Builds and shows a confirm/cancel alert over the top activity that explains the floating window.
 * Its confirm action sends the user to the system overlay-permission page for this app. The dialog
 * is built through the NormalAlertDialogFragment builder, and the static show() is the entry
 * point.
 */
package com.talmero.pcgo.common.floatview.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import log.Logger

/**
 * Explains the floating window and, on confirm, opens the system page where the user allows the
 * app to draw over other apps.
 */
class HomeFloatExampleDialogFragment : NormalAlertDialogFragment() {

    companion object {
        private const val TAG = "HomeFloatExampleDialogFragment"

        @JvmStatic
        fun show() {
            val activity = BaseApp.gStack.topActivity()
            // With no foreground activity there is nothing to attach the dialog to, so nothing is
            // shown.
            if (activity == null) {
                Logger.warn(TAG, "show return, no activity")
                return
            }
            Builder()
                .setTitle(ResourceUtil.getString(R.string.home_float_example_title))
                .setContent(ResourceUtil.getString(R.string.home_float_example_content))
                .setConfirmText(ResourceUtil.getString(R.string.common_confirm))
                .setCancelText(ResourceUtil.getString(R.string.common_cancel))
                .setConfirmClickListener {
                    // The package uri opens this app's own permission page rather than the list of
                    // all apps. NEW_TASK is needed because the start comes from the application
                    // context, not from an activity.
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + BaseApp.getContext().packageName)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no activity handles this settings action, the start throws; the failure
                    // is only logged.
                    try {
                        BaseApp.getContext().startActivity(intent)
                    } catch (e: Exception) {
                        Logger.error(TAG, "open overlay settings failed", e)
                    }
                }
                .show(activity, TAG, HomeFloatExampleDialogFragment::class.java)
        }
    }
}
