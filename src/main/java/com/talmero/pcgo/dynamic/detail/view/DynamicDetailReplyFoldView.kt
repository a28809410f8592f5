/*
 * Builds the folded list of sub-replies under a comment: a vertical LinearLayout with one view per
 * reply and an optional row that loads more. setReplies clears the view, shows or hides it, and
 * renders the first batch. Later calls to renderReplies append further pages, skipping any reply
 * whose msgId is already in shownMsgIds. Clicks go to a CommentCallback: tapping a reply reports
 * the comment and that reply, and tapping the more row requests the next page with the comment's
 * token and msgId.
 */
package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import click.ClickSupport
import com.talmero.pcgo.dynamic.R
import com.dalvenix.core.app.BaseApp
import comment.listener.CommentCallback
import display.DensityUtil
import log.Logger
import app.dynamic.compose.SolraFenUtil
import app.util2.ResourceUtil
import pelbevio.nano.Common.CommentAndReply
import com.talmero.pcgo.modules_api.R as ApiR

/**
 * 评论区子评论折叠区 View
 */
class DynamicDetailReplyFoldView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    companion object {
        private const val TAG = "HomeCommentReplyFoldView"
    }

    // 已展示的子评论 id
    private val shownMsgIds = arrayListOf<Long>()

    /**
     * 12dp horizontal and 8dp vertical padding inside the fold's background.
     */
    init {
        orientation = LinearLayout.VERTICAL
        val padding = DensityUtil.dp2px(BaseApp.getContext(), 8f)
        val margin = DensityUtil.dp2px(BaseApp.getContext(), 12f)
        setPadding(margin, padding, margin, padding)
        setBackgroundResource(R.drawable.reply_fold_bg)
    }

    /**
     * 渲染子评论, 还有更多时显示更多提示
     */
    fun renderReplies(
        floorUserItemData: CommentAndReply?,
        listener: CommentCallback?
    ) {
        val replies = floorUserItemData?.reply
        Logger.log(
            TAG,
            "listSize=${replies?.size}", 67,
            "_DynamicDetailReplyFoldView.kt"
        )
        // A msgId already seen in an earlier call is skipped. The set of seen ids is cleared only
        // by setReplies.
        replies?.forEachIndexed { i, reply ->
            if (!shownMsgIds.contains(reply.msgId)) {
                shownMsgIds.add(reply.msgId)
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    // i is the position in this call's list, counting skipped replies too, so the
                    // first reply of each batch gets no top margin.
                    if (i != 0) it.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 12f)
                }
                // A blocked reply shows a block view with the user's name in place of its content.
                if (reply.shield) {
                    // 处理评论屏蔽的情况
                    DynamicDetailBlockView(context).apply {
                        setBlockText(reply.userName)
                        this@DynamicDetailReplyFoldView.addView(this, params)
                    }
                } else {
                    TextView(context).apply {
                        textSize = 13f
                        setTextColor(ResourceUtil.getColor(ApiR.color.reply_content))
                        // The prefix from buildPosterTips is colored in full with the user-name
                        // color.
                        val span = SpannableStringBuilder(
                            SolraFenUtil.buildPosterTips(
                                reply.userName,
                                reply.isPoster
                            )
                        )
                        val color = ResourceUtil.getColor(ApiR.color.reply_user_name)
                        span.setSpan(
                            ForegroundColorSpan(color), 0, span.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // A toUserId of 0 marks a direct reply. Otherwise the text reads "name
                        // @target content", with "@target" also in the user-name color.
                        if (reply.toUserId != 0L) {
                            // 回复回复
                            span.append(" ")
                            // from is taken after the space, so only "@" and the target name get
                            // the color.
                            val from = span.length
                            span.append("@")
                            span.append(reply.toUserName)
                            val to = span.length
                            val color2 = ResourceUtil.getColor(ApiR.color.reply_user_name)
                            span.setSpan(
                                ForegroundColorSpan(color2), from, to,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        span.append(" ")
                        span.append(reply.content)
                        setText(span)
                        // The click reports the parent comment together with this reply.
                        ClickSupport.setClickListener800(this) {
                            listener?.onReplyClick(floorUserItemData, reply)
                        }
                        this@DynamicDetailReplyFoldView.addView(this, params)
                    }
                }
            }
        }

        // 更多按钮
        if (floorUserItemData != null && floorUserItemData.hasMore) {
            TextView(context).apply {
                setTextColor(ResourceUtil.getColor(ApiR.color.reply_more))
                textSize = 13f
                // Replies still unshown are the total count minus the replies in this batch. For
                // example, a count of 10 with 3 replies gives 7, and coerceAtLeast keeps the
                // number from going negative.
                val count = floorUserItemData.count - (replies?.size ?: 0)
                text = ResourceUtil.getString(
                    R.string.reply_more_count,
                    count.coerceAtLeast(0)
                )
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    it.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 16f)
                }
                ClickSupport.setClickListener800(this) {
                    // The token is read from the same data object when the click happens.
                    val nextPageToken = floorUserItemData.nextPageToken
                    listener?.onPageLoad(nextPageToken, floorUserItemData.msgId)
                }
                this@DynamicDetailReplyFoldView.addView(this, params)
            }
        }
    }

    /**
     * 加载新的评论数据, 清除原来
     */
    fun setReplies(
        floorUserItemData: CommentAndReply?,
        listener: CommentCallback?
    ) {
        // Clearing both the ids and the child views lets the new data render from a clean state.
        shownMsgIds.clear()
        removeAllViews()
        // A null comment or an empty reply list hides the whole view, including the more row, even
        // when hasMore is set.
        if (floorUserItemData?.reply.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            renderReplies(floorUserItemData, listener)
        }
    }
}
