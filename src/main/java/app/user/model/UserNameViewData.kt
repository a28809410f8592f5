/*
 * What a decorated user name shows: the name, VIP, stamp, verifications, country flag and the
 * player's flag bits, and where it is shown.
 */
package app.user.model

import pelbevio.nano.Common

data class UserNameViewData(
    val userName: String = "",
    val vipInfo: Common.VipShowInfo? = null,
    val stampInfo: Common.StampInfo? = null,
    val userVerify: List<Common.UserVerify>? = null,
    val countryImage: String = "",
    val fromType: SourceType? = null,
    val flagBits: Long? = null,
    val userLevelData: Common.Player? = null,
    val playerId: Long = 0L,
    val userId: Long? = null
) {
    companion object {
        /** The name line of a chat row: the name with its VIP and stamp, shown from [fromType]. */
        @JvmStatic
        fun create(userName: String?, vipInfo: Common.VipShowInfo?, stampInfo: Common.StampInfo?, fromType: SourceType?) =
            UserNameViewData(userName ?: "", vipInfo, stampInfo, fromType = fromType)
    }
}
