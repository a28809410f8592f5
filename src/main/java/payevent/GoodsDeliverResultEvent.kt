package payevent

/**
 * Posted when an H5 page reports whether bought goods were delivered (JSApi.goodsDeliverResultFromH5),
 * with the game and goods of the purchase.
 */
class GoodsDeliverResultEvent(val isSuccess: Boolean, val payGameId: Long, val payGoodsId: Long)
