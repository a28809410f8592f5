package account

import androidx.fragment.app.FragmentActivity
import app.prefs.LoginService
import com.dalvenix.core.service.ServiceManager
import log.Logger

/**
 * Signs out the current account (the signed-in check of a third-party account did not match it)
 * and opens the login screen; the screen that asked is closed.
 */
object AccountLogout {
    private const val TAG = "AccountLogout"

    @JvmStatic
    fun logout(activity: FragmentActivity?) {
        Logger.info(TAG, "logout")
        ServiceManager.getService(LoginService::class.java).logoutToLoginActivity()
        activity?.finish()
    }
}
