/*
 * Shows a non-cancelable confirm dialog with the float "leave room" message and runs the caller's
 * block when confirm is pressed. It shows only when the app is in the foreground, a foreground
 * activity exists and that activity has no NormalAlertDialogFragment showing. If any of these
 * checks fails, it logs and returns without showing anything, so the block never runs.
 */
package com.talmero.pcgo.game.ui.floatview.dialog

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ActivityUtil2
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import appstate.AppState

class GalriNoLeaveRoomDialog : NormalAlertDialogFragment() {

    companion object {
        private const val TAG = "GalriNoLeaveRoomDialog"

        /** 点击确认按钮 */
        private fun onConfirmClick(confirmBlock: (() -> Unit)?) {
            Logger.i(TAG, "click confirm")
            // A null block makes confirm only log, so the dialog just closes.
            confirmBlock?.invoke()
        }

        /** 在前台时弹 dialog，退到后台不弹 */
        /** The same as showDialog (the name most callers use). */
        fun show(confirmBlock: (() -> Unit)?) = showDialog(confirmBlock)

        fun showDialog(confirmBlock: (() -> Unit)?) {
            if (AppState.isBackground()) {
                Logger.e(TAG, "showDialog isBackground return!")
                return
            }
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (topActivity == null) {
                Logger.e(TAG, "topActivity is null return!")
                return
            }

            // 如果当前界面已经有弹窗，就跳过
            if (DialogFragmentUtils.isShowing("NormalAlertDialogFragment", topActivity)) {
                Logger.i(TAG, "DialogFragmentUtils.isShowing(NormalAlertDialogFragment.TAG, activity), return")
                return
            }

            // The dialog cannot be dismissed by back or outside touch, so the user must press a
            // button. It is shown on the foreground activity under TAG as a
            // GalriNoLeaveRoomDialog instance.
            val dialog: GalriNoLeaveRoomDialog = NormalAlertDialogFragment.Builder().setMessage(
                BaseApp.getContext().resources.getString(com.talmero.pcgo.game.R.string.game_float_leave_room_message)
            ).setOnConfirmListener {
                onConfirmClick(confirmBlock)
            }
                .setCancelable(false)
                .show(topActivity, TAG, GalriNoLeaveRoomDialog::class.java)
        }
    }
}
