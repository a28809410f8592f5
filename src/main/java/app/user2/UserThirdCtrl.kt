/*
 * Signs the user out of the third-party provider, checking Facebook first and Google only when no
 * Facebook access token is present.
 */
package app.user2

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalvenix.core.app.BaseApp
import log.Logger

class UserThirdCtrl : app.user.ctrl.UserThirdCtrl {
    override fun logoutThirdLogin() {
        Logger.debug(TAG, "logoutThirdLogin")
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
            Logger.debug(TAG, "logoutThirdLogin facebook logout")
        } else {
            val activity = BaseApp.gStack.getTopActivity()

            // Google sign-out needs an activity, so nothing happens when gStack has no top
            // activity or no account is signed in; with a Facebook token present the Google
            // account is never checked.
            if (activity != null && GoogleSignIn.getLastSignedInAccount(activity) != null) {
                var signInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
                var signInClient: GoogleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
                signInClient.signOut()
                Logger.debug(TAG, "logoutThirdLogin google logout")
            }
        }
    }

    companion object {
        private const val TAG = "UserThirdCtrl"
    }
}
