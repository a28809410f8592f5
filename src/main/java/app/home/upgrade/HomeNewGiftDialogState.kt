/*
 * Shows the new-user gift dialog only when the registration info marks the user as both new and
 * first-registered; otherwise it ends the state at once.
 */
package app.home.upgrade

import app.dialog.DismissibleDialogState
import app.user.ctrl.UserService2 as UserService
import com.talmero.pcgo.home.dialog.HomeNewGiftDialog
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import log.Logger

class HomeNewGiftDialogState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {
    override fun canHandle(): Boolean {
        return super.canHandle()
    }

    override fun handle() {
        val isNewUser =
            ServiceManager.getService(UserService::class.java).userSession.loginInfo.isNewUser
        val isFirstRegister =
            ServiceManager.getService(UserService::class.java).userSession.loginInfo.isFirstRegister
        Logger.info(TAG, "isNewUser=$isNewUser isFirstRegister=$isFirstRegister")
        // If either flag is false, the state is cancelled without a dialog.
        if (isNewUser == false || isFirstRegister == false) {
            cancel()
        } else {
            // The state ends only when the dialog's callback runs cancel.
            HomeNewGiftDialog.show(0) { cancel() }
        }
    }

    companion object {
        private const val TAG = "NewGiftDialogState"
    }
}
