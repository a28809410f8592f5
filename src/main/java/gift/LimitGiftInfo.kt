package gift

import pelbevio.nano.Common.GiftInfo

/**
 * One offer of the limited-time gift dialog, made from a limited-time gift or a channel's gift
 * goods: goods id, end time (epoch seconds), prices in cents, discount, the gifts inside, its
 * type ("limit_gift" or "channel_gift"), scene, local prices and the store's product id.
 */
class LimitGiftInfo(
    val goodsId: Int,
    val overTime: Long,
    val originalPrice: Int,
    val price: Int,
    val discount: Int,
    val gifts: Array<GiftInfo>,
    val type: String,
    val scene: String,
    val localCurrency: String,
    val localPrice: String,
    val localOriginalPrice: String,
    val productId: Long
)
