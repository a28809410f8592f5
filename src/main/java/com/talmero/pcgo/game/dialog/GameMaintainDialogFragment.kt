package com.talmero.pcgo.game.dialog

import android.app.Activity
import app.util2.ResourceUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R

/**
 * Tells the player the game server is going down for maintenance. It has only a confirm button
 * and cannot be cancelled; confirming runs the caller's callback (which leaves the game).
 */
class GameMaintainDialogFragment : NormalAlertDialogFragment() {

    fun interface ConfirmCallback {
        fun onConfirmClicked()
    }

    companion object {
        private const val TAG = "GameMaintainDialogFragment"

        fun show(activity: Activity?, msg: String, callback: ConfirmCallback?) {
            if (activity == null) return
            Builder()
                .setContent(msg)
                .setConfirmText(ResourceUtil.getString(R.string.common_confirm))
                .setShowCancelButton(false)
                .setCancelable(false)
                .setConfirmClickListener { callback?.onConfirmClicked() }
                .show(activity, TAG, GameMaintainDialogFragment::class.java)
        }
    }
}
