package pay

/**
 * Posted when an H5 pay page reports the result of a payment (JSApi.payResultFromH5): whether it
 * succeeded, and the game and goods it was for.
 */
class PayResultEvent(val isSuccess: Boolean, val gameId: Long, val goodsId: Long)
