/*
 * The home screen's timed gifts (TouchGiftInfo): query them (optionally forced), find one that can
 * be opened, open its guide, tell a gift's expiry time, react to a gift expiring, and hide the
 * floating gift button while the user touches the screen.
 */
package app.home

import pelbevio.nano.UserExt.TouchGiftInfo

interface GiftCtrl {

    fun hideFloatView()

    fun onGiftExpired(data: TouchGiftInfo)

    fun tryOpenGuide(giftType: Int, orderSource: String): Boolean

    fun getExpireTime(giftInfo: TouchGiftInfo): Long

    fun findActivatableGift(): TouchGiftInfo?

    fun queryGiftInfo(force: Boolean)

    /** The gift the no-coin exit offers: the first one that can be activated. */
    fun getTouchGiftInfo(): TouchGiftInfo? = findActivatableGift()

    /** Opens the guide of that gift, from the given order source. */
    fun showTouchGift(giftType: Int, orderSource: String) {
        tryOpenGuide(giftType, orderSource)
    }
}
