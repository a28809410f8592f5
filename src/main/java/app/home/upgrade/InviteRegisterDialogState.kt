/*
 * Shows the invite-registration dialog only when the user session holds a positive inviter id.
 * Otherwise the state cancels itself at once. canHandle is always true, so the choice is made in
 * onShow.
 */
package app.home.upgrade

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dialog.DismissibleDialogState
import com.talmero.pcgo.home.dialog.InviteRegisterDialogFragment
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import log.Logger
import app.user.ctrl.UserService2

class InviteRegisterDialogState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {
    companion object {
        private const val TAG = "InviteRegisterDialogState"
    }

    override fun canHandle(): Boolean {
        return true
    }

    override fun onShow() {
        Logger.info(TAG, "handle", 27, "_InviteRegisterDialogState.kt")
        // A null id becomes 0, so null, zero and negative ids all take the cancel path.
        val inviteUserId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.inviteUserId ?: 0L
        if (inviteUserId <= 0) {
            Logger.info(TAG, "inviteUserId=0, return", 32, "_InviteRegisterDialogState.kt")
            cancel()
        } else {
            val bundle = Bundle()
            // The current activity must be a FragmentActivity or the cast throws. The fragment's
            // callback cancels this state.
            InviteRegisterDialogFragment.show(activity as FragmentActivity, bundle, { cancel() })
        }
    }

}
