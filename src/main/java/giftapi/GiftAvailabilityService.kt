package giftapi

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import pelbevio.nano.Common.GiftBannerConfigMeta
import pelbevio.nano.GiftExt.Gift
import pelbevio.nano.GiftExt.MagicGiftSendInfo

/**
 * The gift service as the room and gift screens see it: the gift config, which gifts are free or
 * available to the user, sending a gift, the magic-gift info, and the gift banner of the room.
 */
interface GiftAvailabilityService {

    fun queryGiftConfig()

    fun queryGiftMsgList()

    fun sendGift(giftId: Long, amount: Int, idList: List<Long>)

    fun giftConfigChange(): LiveData<Boolean>

    fun getGiftMsgItemData(giftId: Long): MagicGiftSendInfo?

    fun getConfigGiftList(): List<Gift>

    fun isFreeGift(giftId: Long): Boolean

    fun isGiftAvailable(giftId: Long): Boolean

    fun bindGiftBanner(activity: FragmentActivity, maxBannerNum: Int, visibleControl: LiveData<Boolean>?)

    /** The room screen's form of bindGiftBanner: at most [maxBannerNum] banners, shown while [visibleData] is true. */
    fun initGiftView(activity: FragmentActivity, maxBannerNum: Int = 2, visibleData: LiveData<Boolean>?) =
        bindGiftBanner(activity, maxBannerNum, visibleData)

    /** The mini-game room's form of bindGiftBanner: at most [maxBannerNum] banners, always shown. */
    fun addObserver(activity: FragmentActivity, maxBannerNum: Int) = bindGiftBanner(activity, maxBannerNum, null)

    fun setGiftBannerConfig(bannerConfigMetaList: Array<GiftBannerConfigMeta>)
}
