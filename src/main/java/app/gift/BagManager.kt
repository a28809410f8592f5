/*
 * Declares reads of bag items and counts by bag type, gift id or item type, plus gift use.
 */
package app.gift

import pelbevio.nano.Common

interface BagManager {
    fun getBagItems(bagType: Int): List<Common.UserBagItem>
    fun getBagItemCount(): Int

    /** The same as getBagItems (the pay page's name). */
    fun getBagItemList(bagType: Int): List<Common.UserBagItem> = getBagItems(bagType)
    fun useGift(giftId: Long, num: Int)

    // 获取礼物背包的礼物数量
    fun getGiftCount(giftId: Long): Int
    fun getItemCountByType(itemType: Int): Int

    /** The same as getItemCountByType. */
    fun getItemCount(itemType: Int): Int = getItemCountByType(itemType)

    /** The same as getItemCountByType (the queue dialogs' name). */
    fun getCount(itemType: Int): Int = getItemCountByType(itemType)

    /** The bag amount of one gift, by gift id (the gift board's names). */
    fun getItemCount(giftId: Long): Int = getGiftCount(giftId)

    fun getAmount(giftId: Long): Int = getGiftCount(giftId)

    /** Sets the bag amount of one gift to what the server says is left after a send. */
    fun updateAmount(giftId: Long, amount: Int) = useGift(giftId, amount)

    /** The speed cards held: the bag keeps their count as its total (GetBagItemsRes.speedCard). */
    fun getFastCardNum(): Int = getBagItemCount()

    /** The items of one bag type (the AI chat's pay guide's name for getBagItems). */
    fun getItemsByType(bagType: Int): List<Common.UserBagItem> = getBagItems(bagType)
}
