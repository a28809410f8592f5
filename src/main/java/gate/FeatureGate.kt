package gate

import util.ThrottleLimiter

object FeatureGate {
    @JvmField
    val checker = ThrottleLimiter()
    private const val dgk = 1234567

    @JvmStatic
    fun isGateOpen(): Boolean {
        return checker.check(dgk, 3000)
    }
}
