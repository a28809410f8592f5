package com.talmero.pcgo.extras.api.app.bean

import pelbevio.nano.Common

/**
 * The app banner from the client config; hasBanner is false when the server sent none.
 */
class BannerBean(val data: Common.BannerDataItem?, val hasBanner: Boolean) {
    val bannerDataItem: Common.BannerDataItem? get() = data
}
