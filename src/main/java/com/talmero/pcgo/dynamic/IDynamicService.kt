package com.talmero.pcgo.dynamic

import android.content.Context
import android.graphics.Rect
import pelbevio.nano.WebExt

/**
 * The community posts ("dynamic") module's service, as the chat share card and the post detail
 * view call it (ServiceManager.getService(IDynamicService::class.java)).
 */
interface IDynamicService {
    /**
     * Opens the detail of the post [onlyTag] (an H5 post opens [actH5Url]); [from] names the entry,
     * [msgSeq] and [groupId] the chat message it was shared in.
     */
    fun jumpToCommunityDynamicDetail(
        onlyTag: WebExt.DynamicOnlyTag,
        from: String,
        actH5Url: String,
        msgSeq: Long,
        groupId: String
    )

    /** Opens the full-screen image viewer on [urls] at [index], zooming from [rect] on screen. */
    fun previewImages(context: Context, urls: ArrayList<String>, index: Int, rect: Rect? = null)
}
