/*
 * Declares a suspend logout request, clearing of login state, a login-strategy lookup by integer
 * type, and a logged-in check.
 */
package app.user.ctrl

import login.LoginPlatform
import pelbevio.nano.UserStatusExt.LogoutRes
import app.protocol.result.ContinueResult

/**
 * 用户登录相关
 */
interface LoginCtrl {

    suspend fun logout(): ContinueResult<LogoutRes>

    fun refresh()

    fun getLoginStrategy(type: Int): LoginPlatform

    fun isLoggedIn(): Boolean

    /** The logged-in check under the names other callers use. */
    fun hasLogined(): Boolean = isLoggedIn()

    val isUserReady: Boolean get() = isLoggedIn()
}
