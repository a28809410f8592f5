package gift.chair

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
)
