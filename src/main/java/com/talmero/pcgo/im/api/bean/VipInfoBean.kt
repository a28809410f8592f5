package com.talmero.pcgo.im.api.bean

import com.dalvenix.core.util.DontProguardClass
import java.io.Serializable
import pelbevio.nano.Common

/**
 * The VIP look a chat message carries: level type, red name and icon, taken from the sender's
 * VipShowInfo.
 */
@DontProguardClass
class VipInfoBean(vipInfo: Common.VipShowInfo? = null) : Serializable {
    var vipLevelType: Int = vipInfo?.vipLevelType ?: 0
    var isRedName: Boolean = vipInfo?.isRedName ?: false
    var iconUrl: String = vipInfo?.iconUrl ?: ""
}
