/*
 * Keeps the current user's base info and login cache in memory, handing out the live objects until
 * reset replaces both.
 */
package language

import app.user.ctrl.UserSession
import log.Logger
import user.model.UserBaseInfo
import user.model.UserLoginCache

class UserSessionImpl : UserSession {

    companion object {}

    private var sessionState = UserBaseInfo()
    private var sessionPreferences = UserLoginCache()

    override val userInfo: UserBaseInfo get() = sessionState

    override val loginInfo: UserLoginCache get() = sessionPreferences

    /**
     * Assigns new objects rather than clearing the old ones, so references obtained earlier keep
     * the old data.
     */
    override fun reset() {
        Logger.log("UserSession", "reset", 31, "_UserSession.kt")
        sessionState = UserBaseInfo()
        sessionPreferences = UserLoginCache()
    }
}
