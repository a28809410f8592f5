package com.talmero.pcgo.pay.api

import java.io.Serializable

/**
 * What one Google Play order is made from: the goods, its price and count, the order type and
 * source, the third-party payment kind, gem deduction, coupon, purpose type, receiver and the
 * order source tag. Passed in a Bundle (Serializable) to the pay dialogs.
 */
open class GooglePayOrderParam : Serializable {
    open val goodsId: Int = 0
    open val goodsPrice: Int = 0
    open val count: Int = 1
    open val orderType: Int = 0
    open val from: Int = 0
    open val thirdPaymentKind: Int = 0
    open var isGemDeduction: Boolean = false
    open var couponId: Int = 0
    open var gameGoodPurposeType: Int = 0
    open var receiver: Long = 0
    open var orderSource: String = ""
}
