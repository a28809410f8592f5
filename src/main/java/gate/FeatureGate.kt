/*
 * Asks one shared ThrottleLimiter whether its fixed key is limited, passing 3000.
 */
package gate

import throttle.ThrottleLimiter

object FeatureGate {
    @JvmField
    val checker = ThrottleLimiter()
    private const val dgk = 1234567

    @JvmStatic
    fun isGateOpen(): Boolean {
        return checker.isLimited(dgk, 3000)
    }
}
