/*
 * Privacy flags of a player (Common.Player.flags): bit n (1-based) set means that field is hidden
 * (4 birthday/age, 5 play time, 6 country, 7 share), the same bits UserInfoPrivacyActivity saves.
 */
package flag

object FlagUtils {
    /** The object itself, for callers that reach it as `FlagUtil.instance`. */
    val instance: FlagUtils get() = this

    fun checkFlagBit(flags: Long, bit: Int): Boolean = hasFlag(flags, bit)

    fun hasFlag(flags: Long, bit: Int): Boolean {
        if (bit <= 0) return false
        val base = 1L shl (bit - 1)
        return flags and base == base
    }
}
