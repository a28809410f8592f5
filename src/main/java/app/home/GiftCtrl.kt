/*
 * Contract holding the current TouchGiftInfo: set, read or clear it, refresh it with an optional
 * force flag, and decide gift visibility and expiry time.
 */
package app.home

import pelbevio.nano.UserExt.TouchGiftInfo

interface GiftCtrl {

    fun getGiftInfo(): TouchGiftInfo?

    fun setGiftInfo(data: TouchGiftInfo)

    fun clearGiftInfo()

    fun refreshGift(force: Boolean)

    fun canShowGift(giftType: Int, orderSource: String): Boolean

    fun getGiftExpireTime(giftInfo: TouchGiftInfo): Long
}
