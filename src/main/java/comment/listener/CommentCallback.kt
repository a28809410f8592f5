/*
 * Callbacks from comment views to their host: user taps, loading a page by token, choosing a reply
 * target and toggling likes.
 */
package comment.listener

import pelbevio.nano.Common.CommentAndReply

interface CommentCallback {
    fun onUserClick(userId: Long)

    fun onPageLoad(pageToKen: String, msgId: Long)

    fun onReplyClick(
        floorUserCommentData: CommentAndReply?,
        replyCommentData: CommentAndReply?
    )

    fun onLikeClick(commentId: Long, isLike: Boolean)
}
