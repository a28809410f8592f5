/*
 * Turns VIP info given as Any? into flags, drawable ids and colors. toShowInfo converts null,
 * Common.VipShowInfo or VipInfoBean into a VipShowInfo, and any other input becomes an empty one.
 * isExpired and the resource getters check for VipShowInfo directly, so for them a VipInfoBean
 * counts as no VIP.
 */
package app.vip

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R.drawable
import com.talmero.pcgo.im.api.bean.VipInfoBean
import com.talmero.pcgo.modules_api.R.color
import pelbevio.nano.Common

object VipHelper {
    @JvmField
    @ColorRes
    val defaultColor: Int = color.D

    @JvmStatic
    fun isSpecialLevel(vipInfo: Any?): Boolean {
        val info = toShowInfo(vipInfo)
        // True only for vipLevelType 4 or 6.
        return info.vipLevelType == 4 || info.vipLevelType == 6
    }

    @JvmStatic
    fun hasVipLevel(vipInfo: Any?): Boolean {
        return toShowInfo(vipInfo).vipLevelType != 0
    }

    /**
     * Input other than VipShowInfo, including a VipInfoBean, counts as expired.
     */
    fun isExpired(vipInfo: Any?): Boolean {
        if (vipInfo !is Common.VipShowInfo) return true
        // expireAt is compared in seconds. With now 1000 and expireAt 999 it is expired, and with
        // the two equal it is not.
        val now = System.currentTimeMillis() / 1000

        return now > vipInfo.expireAt
    }

    @JvmStatic
    @DrawableRes
    fun getVipIconRes(vipInfo: Any?): Int {
        val defaultRes = drawable.Y
        if (vipInfo is Common.VipShowInfo && vipInfo.vipLevelType != 0) {
            return drawable.b0
        }
        return defaultRes
    }

    @JvmStatic
    @DrawableRes
    fun getVipBgRes(vipInfo: Any?): Int {
        val defaultRes = drawable.X
        if (vipInfo is Common.VipShowInfo && vipInfo.vipLevelType != 0) {
            return drawable.a0
        }
        return defaultRes
    }

    @JvmStatic
    @ColorInt
    fun getDefaultColorValue(): Int {
        // Resolves the color to an ARGB value, while getDefaultColorRes returns the resource id.
        return ResourceUtil.getColor(color.D)
    }

    @JvmStatic
    @ColorRes
    fun getDefaultColorRes(): Int {
        return defaultColor
    }

    fun toShowInfo(vipInfo: Any?): Common.VipShowInfo {
        if (vipInfo == null) return Common.VipShowInfo()
        if (vipInfo is Common.VipShowInfo) {
            return vipInfo
        }
        if (vipInfo is VipInfoBean) {
            // Copies only level type, red-name flag and icon URL. Other fields keep their
            // VipShowInfo defaults.
            return Common.VipShowInfo().apply {
                vipLevelType = vipInfo.vipLevelType
                isRedName = vipInfo.isRedName
                iconUrl = vipInfo.iconUrl
            }
        }
        return Common.VipShowInfo()
    }
}
