/*
 * Declares a login state check, token requests through an optional callback, and login and logout
 * hooks.
 */
package app.im4

import callback.ResultCallback

interface ImLoginHelper {

    fun isLoggedIn(): Boolean

    fun login(callback: ResultCallback<String>?)

    fun onLogin()

    fun onLogout()

}
