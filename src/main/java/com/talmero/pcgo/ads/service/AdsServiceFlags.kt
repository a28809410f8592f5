package com.talmero.pcgo.ads.service

import ads.proxy.AppHooks
import user.model.UserBaseInfo

/** The ad SDK flags of AppHooks in the property form AdsService reads them. */
internal val AppHooks.isShowing: Boolean
    get() = isShowing()

internal val AppHooks.isReady: Boolean
    get() = isReady()

/**
 * Whether the user's session allows Google ads, read from the user's flags (the bit worth 2 set
 * means no ads).
 */
internal val UserBaseInfo.isShowGoogleAd: Boolean
    get() = isFlagBitTwoUnset()
