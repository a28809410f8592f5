/*
 * Internal extension functions, visible only inside this module, that give an order parameter
 * getter and setter calls. Each get function returns the property of the same name, and each set
 * function assigns one, with no check or conversion.
 */
package com.talmero.pcgo.common.pay.thirdPay

import com.talmero.pcgo.pay.api.GooglePayOrderParam

/*
 * The pay dialogs of this package read and write an order's values in getter/setter form.
 */
internal fun GooglePayOrderParam.getGoodsId(): Int = goodsId
internal fun GooglePayOrderParam.getGoodsPrice(): Int = goodsPrice
internal fun GooglePayOrderParam.getCount(): Int = count
internal fun GooglePayOrderParam.getOrderType(): Int = orderType
internal fun GooglePayOrderParam.getFrom(): Int = from
internal fun GooglePayOrderParam.getThirdPaymentKind(): Int = thirdPaymentKind
internal fun GooglePayOrderParam.getOrderSource(): String = orderSource
internal fun GooglePayOrderParam.getGameGoodPurposeType(): Int = gameGoodPurposeType
internal fun GooglePayOrderParam.getReceiver(): Long = receiver
/**
 * In this file only the gem-deduction flag and the coupon id are writable.
 */
internal fun GooglePayOrderParam.setGemDeduction(gemDeduction: Boolean) {
    this.isGemDeduction = gemDeduction
}
internal fun GooglePayOrderParam.setCouponId(couponId: Int) {
    this.couponId = couponId
}
