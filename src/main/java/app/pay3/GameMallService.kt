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
}
