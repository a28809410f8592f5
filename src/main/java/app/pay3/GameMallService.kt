/*
 * Declares the mall's entry points: price text lookup, buy dialogs, detail page jumps, recharge
 * tips, starting payment from a PayParam, and the VIP guide dialog check.
 */
package app.pay3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import pay.PayListener

interface GameMallService {

    fun getPriceCacheStr(goodsID: String, iffyPrice: String, isExperiment: Boolean, isRecharge: Boolean): String

    fun getFmtPrice(goodsID: String, iffyPrice: String = "", isExperiment: Boolean = true, isRecharge: Boolean = false): String

    fun displayBuyGameDialog(gameId: Long)

    fun jumpGameMallDetailPage(goodsId: Int, from: String, orderSource: String)

    /**
     * price, googlePayOrderParam and payListener have defaults, so callers may pass only goodsId,
     * jumpType and from.
     */
    fun jumpMallDetailOrPayDialog(goodsId: Int, jumpType: Int, from: String, price: Int = 0, googlePayOrderParam: GooglePayOrderParam? = null, payListener: PayListener? = null)

    fun displayRechargeTips(activity: Activity?, payParam: PayParam)

    fun gotoPay(context: Context, payParam: PayParam)

    fun isNewUserSubs(): Boolean?

    fun checkShowVipGuideDialog(activity: Activity?, bundle: Bundle?, pageSource: String)

    /**
     * The same choice as jumpMallDetailOrPayDialog under the names the mall, feed and room
     * callers use: jumpType 0 opens the pay dialog for the order, any other value the goods page.
     */
    fun buyGoods(goodsId: Int, jumpType: Int, from: String, price: Int = 0, googlePayOrderParam: GooglePayOrderParam? = null, payListener: PayListener? = null) =
        jumpMallDetailOrPayDialog(goodsId, jumpType, from, price, googlePayOrderParam, payListener)

    fun payGoods(goodsId: Int, jumpType: Int, from: String, price: Int = 0, googlePayOrderParam: GooglePayOrderParam? = null, payListener: PayListener? = null) =
        jumpMallDetailOrPayDialog(goodsId, jumpType, from, price, googlePayOrderParam, payListener)

    fun gotoGoodsPayMainFragment(goodsId: Int, jumpType: Int, from: String, price: Int = 0, googlePayOrderParam: GooglePayOrderParam? = null, payListener: PayListener? = null) =
        jumpMallDetailOrPayDialog(goodsId, jumpType, from, price, googlePayOrderParam, payListener)

    fun jumpGoodsDetailPage(goodsId: Int, jumpType: Int, from: String, price: Int = 0, googlePayOrderParam: GooglePayOrderParam? = null, payListener: PayListener? = null) =
        jumpMallDetailOrPayDialog(goodsId, jumpType, from, price, googlePayOrderParam, payListener)

    /** The goods' localised price text (the Play price when known), as getFmtPrice gives it. */
    fun formatPrice(goodsID: String): String = getFmtPrice(goodsID)

    fun getGoodsPrice(goodsID: String): String = getFmtPrice(goodsID)

    fun getGoodsCostNum(goodsID: String): String = getFmtPrice(goodsID)

    fun getPriceText(goodsID: String): String = getFmtPrice(goodsID)

    /**
     * The price text for a goods: the discounted (introductory) Play price when the goods may be
     * discounted, else the regular one; iffyPrice when no Play price is cached.
     */
    fun getGiftidAndPriceMapByGiftID(goodsID: String, iffyPrice: String, canDiscount: Boolean = false): String =
        getFmtPrice(goodsID, iffyPrice, canDiscount)
}

