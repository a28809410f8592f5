package com.talmero.pcgo.dynamic

import android.content.Context
import android.graphics.Rect
import androidx.compose.runtime.Composable
import app.protocol.result.ContinueResult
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

    /** The post operations the user may do on others' posts (flag bits), as the server last said. */
    fun getAllowOptFlag(): Long

    /** Deletes the post [tag]; on success a DynamicOnlyTagHolder event tells the open pages. */
    fun deleteDynamic(tag: WebExt.DynamicOnlyTag)

    /** Recommends the post [tag] as a quintessence post. */
    fun recommendPOst(tag: WebExt.DynamicOnlyTag)

    /** Closes the comments of the post [tag] when [isOpen] (they are open now), else opens them. */
    suspend fun closeComment(tag: WebExt.DynamicOnlyTag, isOpen: Boolean): ContinueResult<WebExt.SetCommentsHideStatusRes>

    /** Pins ([isTop]) or unpins the post [tag] in the topic [ugcTopicId]. */
    fun topDynamic(tag: WebExt.DynamicOnlyTag, ugcTopicId: Long, isTop: Boolean)

    /**
     * Opens the post editor with [images] already picked (as the editor's own picker hands them
     * over, under "extra_result_selection").
     */
    fun postImageDynamic(activity: android.app.Activity, images: List<android.net.Uri>) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/dynamic/post/DynamicPostActivity")
            .withParcelableArrayList("extra_result_selection", ArrayList(images))
            .navigation(activity)
    }

    /** Draws one post in another module's list (the user page's posts tab). */
    interface DynamicPanel {
        @Composable
        fun DynamicItem(item: WebExt.UgcOverviewModule, showFollow: Boolean, from: String)
    }

    /** The panel that draws posts, [DynamicItemPanel] of this module. */
    fun itemLayoutFactory(): DynamicPanel? = DynamicItemPanel()
}

/** The name the post settings and pin dialogs look the service up under. */
typealias DynamicService = IDynamicService
