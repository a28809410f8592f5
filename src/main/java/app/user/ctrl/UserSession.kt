/*
 * Exposes the current user's base info and login cache, with a reset call.
 */
package app.user.ctrl

import user.model.UserBaseInfo
import user.model.UserLoginCache

interface UserSession {
    fun reset()

    val userInfo: UserBaseInfo

    /** The same as userInfo (the profile editor's name). */
    val userBaseInfo: UserBaseInfo
        get() = userInfo

    val loginInfo: UserLoginCache

    /** The login cache under the name the login screen calls it by. */
    fun getLoginCache(): UserLoginCache = loginInfo

    /** The signed-in account: the same object as userInfo. */
    val account: UserBaseInfo
        get() = userInfo
}
