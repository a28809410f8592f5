/*
 * Holds the fields for a subscription order as a data class on GooglePayOrderParam, overriding its
 * order fields and adding vipType and vipLevelSubType, which both default to 0.
 */
package com.talmero.pcgo.pay.api

import androidx.annotation.Keep

@Keep
data class SubscribeParam(
    override val goodsPrice: Int,
    override val from: Int,
    override val thirdPaymentKind: Int,
    override val count: Int,
    override val goodsId: Int,
    override val orderType: Int,
    val vipType: Int = 0,
    val vipLevelSubType: Int = 0,
    override var isGemDeduction: Boolean = false,
    override var couponId: Int = 0,
    override var gameGoodPurposeType: Int = 0,
    override var receiver: Long = 0,
    override var orderSource: String = ""
): GooglePayOrderParam()
