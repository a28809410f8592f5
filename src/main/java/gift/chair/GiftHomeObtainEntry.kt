package gift.chair

import app.navigation.RouterHelper

/**
 * Value holder; equality and copy use all seven fields.
 */
data class GiftHomeObtainEntry(
    val giftId: Long,
    val giftIcon: String,
    val giftCount: Int,
    val giftType: Int,
    val giftStatus: Int,
    val imgObtain: String,
    val deepLink: String,
) {
    /** Opens the gift's link (where the gift is obtained), when it has one. */
    fun onClick() {
        if (deepLink.isNotEmpty()) RouterHelper.jumpRouter(deepLink, null, null)
    }
}
