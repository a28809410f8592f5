/*
 * A UserInfo with fixed values: userId and sessionId are always 0, and isEnabled is always true.
 */
package stats

import gamekeydata.UserInfo

class DefaultUserInfo : UserInfo {

    override val userId: Long
        get() = 0

    override val sessionId: Long
        get() = 0

    override val isEnabled: Boolean
        get() = true
}
