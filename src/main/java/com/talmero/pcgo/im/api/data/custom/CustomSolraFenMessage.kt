/*
 * Data holders for a message that describes a post: author name and icon, text, images with width
 * and height, counts, time and a web url, keyed by a DynamicOnlyTag.
 */
package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * Because imgList is an Array, the generated equals and hashCode compare it by reference. Two
 * messages with equal images are therefore unequal unless they share the same array.
 */
@Keep
data class CustomSolraFenMessage(
    var dynamicID: DynamicOnlyTag,
    var userName: String = "",
    var headIcon: String = "",
    var title: String = "",
    var content: String = "",
    var imgList: Array<ImageInfo>? = null,
    var likeNum: Long = 0,
    var commentNum: Long = 0,
    var createAt: Long = 0,
    var actH5Url: String = "",
    var canComment: Boolean = true,
) {

    @Keep
    data class ImageInfo(
        var url: String = "",
        var w: Int = 0,
        var h: Int = 0,
    )

    @Keep
    data class DynamicOnlyTag(
        var dynamicOwnerId: Long = 0,
        var eventType: Int = 0,
        var eventId: Long = 0,
    )
}
