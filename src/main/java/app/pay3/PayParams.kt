/*
 * Carries the values for one Google Play purchase; every field is nullable and defaults to empty,
 * zero or null.
 */
package app.pay3

import com.talmero.pcgo.pay.api.GooglePayOrderParam

class PayParams(
    val skuId: String? = "",
    val orderId: String? = "",
    val price: Int? = 0,
    val goodsName: String? = "",
    val googlePayOrderParam: GooglePayOrderParam? = null,
    var basePlanId: String? = "",
) {
    override fun toString(): String {
        return "GooglePayParams(skuId='$skuId', orderId='$orderId', price=$price, goodsName=$goodsName, googlePayOrderParam=$googlePayOrderParam)"
    }
}
