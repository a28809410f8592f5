package com.talmero.pcgo.home.bean

import androidx.annotation.Keep
import pelbevio.nano.Common

/**
 * 直播流参与广告数组堆积的bean
 */
@Keep
data class StreamItemWithAdBean(
    var liveStreamItem: Common.LiveStreamItem? = null,
    var nativeAd: Any? = null
)
