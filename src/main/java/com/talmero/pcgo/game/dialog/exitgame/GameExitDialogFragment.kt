/*
 * Builds the exit confirmation from resource texts, with the shared confirm and cancel strings
 * taken from the common module's R (aliased as CommonR). Only the confirm button has a listener:
 * it logs and tells the game service's game manager to exit the game.
 */
package com.talmero.pcgo.game.dialog.exitgame

import android.app.Activity
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import game.session.GameService
import log.Logger

/** Asks the user to confirm leaving the running game; confirming exits it. */
class GameExitDialogFragment : NormalAlertDialogFragment() {

    companion object {
        private const val TAG = "GameExitDialogFragment"

        @JvmStatic
        fun show(activity: Activity) {
            // A new builder is made on every call, so all four texts are read from resources each
            // time the dialog is shown.
            Builder()
                .setTitle(ResourceUtil.getString(R.string.game_exit_dialog_title))
                .setContent(ResourceUtil.getString(R.string.game_exit_dialog_content))
                .setConfirmText(ResourceUtil.getString(CommonR.string.common_confirm))
                .setCancelText(ResourceUtil.getString(CommonR.string.common_cancel))
                .setConfirmClickListener {
                    Logger.info(TAG, "confirm exit game")
                    // The game service is looked up when the button is pressed, not when the
                    // dialog is built, so the exit goes to the game manager current at that
                    // moment.
                    ServiceManager.getService(GameService::class.java).gameMgr.exitGame()
                }
                .show(activity, TAG, GameExitDialogFragment::class.java)
        }
    }
}
