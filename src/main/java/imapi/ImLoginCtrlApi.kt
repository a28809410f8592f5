/*
 * IM SDK login: init with the app id and a life listener, login by identify, logout, state and the
 * logged-in user id.
 */
package imapi

import listener.ImLoginLifeListener

interface ImLoginCtrlApi {
    fun init(appId: Int, listener: ImLoginLifeListener)

    fun isLogin(): Boolean

    fun imLogin(identify: String)

    fun imLogout()

    fun getUserId(): Long
}
