package bag

import pelbevio.nano.Common.UserBagItem

/**
 * The bag store as BagNormalManager implements it; the same store as app.gift.BagManager, whose
 * reads are answered by the matching members here.
 */
interface BagManager : app.gift.BagManager {
    fun getTotalCount(): Int

    fun getBagListByType(bagType: Int): List<UserBagItem>

    fun getItemAmount(giftId: Long): Int

    override fun getItemCountByType(itemType: Int): Int

    fun updateBagItem(giftId: Long, num: Int)

    override fun getBagItems(bagType: Int): List<UserBagItem> = getBagListByType(bagType)

    override fun getBagItemCount(): Int = getTotalCount()

    override fun getGiftCount(giftId: Long): Int = getItemAmount(giftId)

    override fun useGift(giftId: Long, num: Int) = updateBagItem(giftId, num)
}
