package com.talmero.pcgo.pay.api

/**
 * A goods order: goods id, price (cents), count, order type (paySource), source (sourceFrom) and
 * third-party payment kind (method); the page and content key name where the purchase started.
 */
class BuyGoodsParam(
    goodsId: Int,
    goodsPrice: Int,
    goodsNum: Int = 1,
    paySource: Int = 0,
    sourceFrom: Int = 0,
    method: Int = 0,
    isDeShopGem: Boolean = false,
    diamondCost: Int = 0,
    goodsType: Int = 0,
    goodsOwnerId: Long = 0,
    orderSource: String = "",
    val mPage: String = "",
    val contentKey: String = "",
    from: String = "",
) : GooglePayOrderParam() {
    override val goodsId: Int = goodsId
    override val goodsPrice: Int = goodsPrice
    override val count: Int = goodsNum
    override val orderType: Int = paySource
    override val from: Int = sourceFrom
    override val thirdPaymentKind: Int = method
    override var isGemDeduction: Boolean = isDeShopGem
    override var couponId: Int = diamondCost
    override var gameGoodPurposeType: Int = goodsType
    override var receiver: Long = goodsOwnerId
    override var orderSource: String = orderSource

    /** The page the purchase was started from, given as text. */
    val fromPage: String = from

    override fun toString(): String {
        return "BuyGoodsParam(goodsId=$goodsId, goodsPrice=$goodsPrice, count=$count, orderType=$orderType, " +
            "from=$from, thirdPaymentKind=$thirdPaymentKind, isGemDeduction=$isGemDeduction, couponId=$couponId, " +
            "gameGoodPurposeType=$gameGoodPurposeType, receiver=$receiver, orderSource='$orderSource', " +
            "mPage='$mPage', contentKey='$contentKey', fromPage='$fromPage')"
    }
}
