/*
 * Builds named comment tracking events and hands each to the report hub through
 * reportEntryWithCompass. Every method fills a ReportParams with string fields and sends it at
 * once. Nullable numbers are passed through toString, so a null type or id arrives as the text
 * "null", except where a default is applied.
 */
package app.report3

import app.report.ReportParams
import app.report.ReportHub
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager

/**
 * 评论相关埋点，不只包括游戏评论，还有其他类型评论相关的
 */
object CommentReporter {
    fun reportLikeClick(type: Int?, from: String?) {
        val params = ReportParams("click_like").apply {
            putParam("type", type.toString())
            putParam("from", from)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportCommentEnter(type: Int?, deepLink: String?, dynamic_owner_id: Long?, from: String?, goodsId: Int?, eventId: Long?) {
        // user_attr is "payUser" or "free", depending on the current user's isPayUser flag.
        val vipLevel = if (ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser) "payUser" else "free"
        // A null goodsId becomes the text "null", while a null deepLink becomes an empty string.
        val goods = goodsId.toString()
        val link = deepLink ?: ""
        val params = ReportParams("enter_comment_page").apply {
            putParam("user_attr", vipLevel)
            putParam("goods_id", goods)
            putParam("content_deep_link", link)
            // Unlike the other methods in this object, a null type here is sent as "0".
            putParam("type", (type ?: 0).toString())
            putParam("from", from)
            // A null owner or event id is sent as the text "null".
            putParam("owner_id", dynamic_owner_id.toString())
            putParam("event_id", eventId.toString())
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportCommentNotify(from: String) {
        val params = ReportParams("comment_notify_page").apply {
            putParam("from", from)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportCommentEditPanel(type: Int?, from: String?) {
        val params = ReportParams("show_comment_edit_panel").apply {
            putParam("type", type.toString())
            putParam("from", from)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportReplyEditPanel(type: Int?, from: String?) {
        val params = ReportParams("show_reply_edit_panel").apply {
            putParam("type", type.toString())
            putParam("from", from)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    /** The post detail page's entry report (report.DynamicReport's name for [reportCommentEnter]). */
    fun reportDynamicDetail(type: Int?, deepLink: String?, ownerId: Long?, from: String?, goodsId: Int?, eventId: Long?) =
        reportCommentEnter(type, deepLink, ownerId, from, goodsId, eventId)

    /** The detail edit panel's names (event.DynamicEventReport) for the comment and reply panel reports. */
    fun reportComment(type: Int?, from: String?) = reportCommentEditPanel(type, from)

    fun reportReply(type: Int?, from: String?) = reportReplyEditPanel(type, from)
}
