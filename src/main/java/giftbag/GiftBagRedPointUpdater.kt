package giftbag

import pelbevio.nano.StoreExt.BuyAndRechargeListRes

/** A pay-page tab that shows the gift-bag red point from the recharge list answer. */
interface GiftBagRedPointUpdater {
    fun updateGiftBagRedPoint(data: BuyAndRechargeListRes)
}
