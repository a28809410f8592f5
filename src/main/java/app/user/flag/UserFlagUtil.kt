/*
 * Tests single bits of the flags in the UserService session's user info.
 */
package app.user.flag

import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService

object UserFlagUtil {

    @JvmStatic
    fun isUserFlagSet(): Boolean {
        return hasUserFlag(1)
    }

    // flagPos 为从 1 开始的比特位
    fun hasUserFlag(flagPos: Int): Boolean {
        val flag = ServiceManager.getService(UserService::class.java).userSession.userInfo.flags
        // flagPos 1 tests mask 1, and flagPos 3 tests mask 4.
        return (flag and (1L shl (flagPos - 1))) != 0L
    }

    /**
     * Tests mask 2 of the value passed in, the same bit as hasUserFlag(2).
     */
    fun isBitTwoSet(flag: Long): Boolean {
        val value = 1L
        return (flag and (value shl 1)) != 0L
    }
}
