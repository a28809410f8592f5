package giftapi

import android.content.Context
import android.view.View
import com.talmero.pcgo.gift.api.bean.GiftObtainResultEntry
import pelbevio.nano.GiftExt.Gift

/**
 * The gift module as other parts call it: gift receive observers, the home and room gift popups,
 * whether all home gifts are claimed, claiming a free gift and opening the room gift panel.
 */
interface GiftModuleApi {
    fun addGiftReceiveObserver(giftReceiveObserver: GiftObserver)

    fun removeGiftReceiveObserver(giftReceiveObserver: GiftObserver)

    /** The popup of gifts received on the home page, or null when there is none. */
    suspend fun createHomeReceiveGiftPopupWindow(context: Context): Any?

    fun createRoomDisplayGiftPopupWindow(context: Context, anchorView: View)

    /** (true, an empty gift) when nothing is left to claim, else (false, the first gift to claim). */
    suspend fun isAllReceiveGift(): Pair<Boolean, Gift>

    /** Claims a free gift; null when it failed. */
    suspend fun obtainGift(giftId: Long, count: Int): GiftObtainResultEntry?

    fun showGiftPanel(isVertical: Boolean)
}
