package app.game.control

import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import log.Logger

/**
 * The in-game server dialog ("GamingDialog", NodeExt.CltGamingDialog): a button of type 3 hands
 * its action here; action 0 closes the dialog and the game goes on.
 */
object GameDialogCtrl {
    fun onDialogAction(action: Int) {
        Logger.info("GameDialogCtrl", "onDialogAction action=$action")
        if (action == 0) {
            DialogFragmentUtils.dismissDialogInActivity("GamingDialog", ActivityUtil2.getForegroundActivity())
        }
    }
}
