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
    val orderParam: GooglePayOrderParam? = null,
    var basePlanId: String? = "",
) {
    /** The Google Play product id (skuId) and subscription base plan (basePlanId), as the subscription flow reads them. */
    val productId: String? get() = skuId
    val planId: String? get() = basePlanId

    override fun toString(): String {
        return "GooglePayParams(skuId='$skuId', orderId='$orderId', price=$price, goodsName=$goodsName, orderParam=$orderParam)"
    }
}
