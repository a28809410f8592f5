package app.pay3

/**
 * 订单信息
 */
data class OrderInfo(
    val orderId: String,
)
