/*
 * Holds the values a user gift dialog needs: the goods id, the end time, base and local prices
 * with the discount, the gifts, and the source and reporting data.
 */
package app.pay.gift

import pelbevio.nano.Common.GiftInfo

data class UserGiftDialogInfo(
        val goodsId: Int,
        val overTime: Long,
        val originPrice: Int,
        val discountPrice: Int,
        val discount: Double,
        val gifts: Array<GiftInfo>,
        val from: String,
        val reportValue: String,
        val localCurrency: String,
        val localPrice: String,
        val localOriginalPrice: String,
        val productID: String
)
