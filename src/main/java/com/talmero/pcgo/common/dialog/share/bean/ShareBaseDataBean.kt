package com.talmero.pcgo.common.dialog.share.bean

/**
 * The share sheet's data for an image share from H5 (JSON via FriendBeanJsonCodec): the image, the
 * link shared with it, the Facebook link and the extras sent with the share report.
 */
data class ShareBaseDataBean(
    var imgUrl: String = "",
    var shareUrl: String = "",
    var fbLink: String = "",
    var shareExtras: String = ""
)
