/*
 * Holds one gift banner: the push that opened it, its price-range config and LiveData with its
 * newest upgrade. As a plain class, two beans compare by identity.
 */
package gift.banner

import androidx.lifecycle.MutableLiveData
import pelbevio.nano.Common.GiftBannerConfigMeta
import pelbevio.nano.RoomExt.ShowGiftBannerData

class GiftBannerBean(
    val first: ShowGiftBannerData,
    val config: GiftBannerConfigMeta,
) {
    val currentData = MutableLiveData(first)

    val showTime: Int
        get() = config.showTime

    override fun toString(): String {
        return "GiftBannerBean(first=$first, config=$config, currentData=${currentData.value})"
    }
}
