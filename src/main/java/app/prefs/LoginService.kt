/*
 * Opens the login screen: plainly, with a deep link to follow after login, or after a logout.
 */
package app.prefs

interface LoginService {
    fun gotoLoginActivity()

    fun gotoLoginActivity(nextDeepLink: String, nextGoHome: Boolean, flags: Int)

    fun logoutToLoginActivity()
}
