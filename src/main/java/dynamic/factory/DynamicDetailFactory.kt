/*
 * Picks the detail view for a post: event types 7 and 12 get the web-based view, and all others
 * get the post view.
 */
package dynamic.factory

import android.content.Context
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailPostView
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailWebView
import ugc.view.DetailPostContent
import log.Logger
import pelbevio.nano.WebExt

/**
 * 动态详情工厂类
 */
object DynamicDetailFactory {

    fun createDetailView(ugcDetail: WebExt.UgcDetail?, context: Context): DetailPostContent {
        Logger.info("DynamicDetailFactory", "createDetailFactory")
        // A null detail or a missing tag makes the key null, which falls to the else branch.
        return when (ugcDetail?.uniqueTag?.eventType) {
            7, 12 -> DynamicDetailWebView(context)
            else -> DynamicDetailPostView(context)
        }
    }
}
