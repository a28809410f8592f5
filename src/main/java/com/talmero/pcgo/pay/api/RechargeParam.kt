package com.talmero.pcgo.pay.api

/**
 * A gold/gem recharge order: the recharge card id, its shown price, the Google Play SKU, order type,
 * source (payFrom), pay channel and whether the purchase is consumed after delivery.
 */
class RechargeParam(
    val id: Long,
    val showPrice: Long,
    val googleSku: String,
    override val orderType: Int = 0,
    val payFrom: Int = 0,
    val payChannel: Int = 1,
    val consume: Int = 1,
    override var orderSource: String = "",
) : GooglePayOrderParam() {
    override val goodsId: Int get() = id.toInt()
    override val goodsPrice: Int get() = showPrice.toInt()
    override val from: Int get() = payFrom
    /** The kind of payment ways the pay dialog asks the store for: the channel, 1 for a recharge. */
    override val thirdPaymentKind: Int get() = payChannel
    val googleSkuId: String get() = googleSku

    override fun toString(): String {
        return "RechargeParam(id=$id, showPrice=$showPrice, googleSku=$googleSku, orderType=$orderType, " +
            "payFrom=$payFrom, payChannel=$payChannel, consume=$consume, orderSource='$orderSource')"
    }
}
