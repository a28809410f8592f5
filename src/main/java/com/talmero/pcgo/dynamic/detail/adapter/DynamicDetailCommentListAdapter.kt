/*
 * Feeds a RecyclerView of comments, each a CommentAndReply held in the base class's mDataList, and
 * picks a block layout or a list layout by view type. Callers change items in place through
 * updateLikeState and loadMoreReplyData, which both find the item by msgId and then notify a
 * change. A like change carries payload 0, so the payload bind only refreshes the header's like
 * state, while a new page of replies triggers a full rebind. Replacing the list through
 * setDataList then tries once to scroll to a stored jump message id and clears it. Both holder
 * types pass header and reply events to the optional commentCallback.
 */
package com.talmero.pcgo.dynamic.detail.adapter

import log.Logger
import comment.listener.CommentCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.pcgo.dynamic.databinding.HomeCommentBlockItemViewBinding
import com.talmero.pcgo.dynamic.databinding.HomeCommentListItemViewBinding
import kotlin.Pair
import pelbevio.nano.Common.CommentAndReply
import pelbevio.nano.WebExt.GetCommentReplyRes

class DynamicDetailCommentListAdapter(
    private val contexts: Context,
    private val recyclerViews: RecyclerView,
    val commentCallback: CommentCallback?
) : BaseDynamicDetailCommentListAdapter(contexts, recyclerViews) {

    companion object {}

    /**
     * Message id to scroll to after the next list load; -1 means no jump is pending, and
     * findJumpPosition and scrollToJumpMsg then do nothing.
     */
    private var jumpMsgId: Long? = -1L

    fun resetJumpMsgId() {
        Logger.info("HomeCommentListAdapter", "resetJumpMsgId")
        jumpMsgId = -1
    }

    /**
     * The id is cleared before scrolling, so the jump happens at most once, even when the id is
     * not found; results outside the list, such as -1, leave the scroll position unchanged.
     */
    fun scrollToJumpMsg() {
        val jumpPosition = findJumpPosition(jumpMsgId, mDataList)
        resetJumpMsgId()
        if (jumpPosition in 0 until mDataList.size) {
            recyclerView.scrollToPosition(jumpPosition)
        }
    }

    /**
     * Returns the index of the first top-level comment whose msgId equals the given id, or whose
     * replies contain a msgId equal to the adapter's stored jumpMsgId. A match in a reply maps to
     * its parent comment's row. Returns -1 for the -1 sentinel, for a null or empty list, or when
     * nothing matches.
     */
    fun findJumpPosition(jumpMsgId: Long?, list: List<CommentAndReply>?): Int {
        if (jumpMsgId == -1L) {
            return -1
        }
        if (list.isNullOrEmpty()) {
            return -1
        }
        list.forEachIndexed { position, dataItem ->
            if (jumpMsgId == dataItem.msgId) {
                return position
            }
            // Comments with null or empty replies move straight on to the next row.
            val replyList = dataItem.reply?.takeIf { it.isNotEmpty() } ?: return@forEachIndexed
            for (reply in replyList) {
                if (reply.msgId == this.jumpMsgId) {
                    return position
                }
            }
        }
        return -1
    }

    /**
     * An unknown commentId gives index -1, which getOrNull turns into null, so only a warning is
     * logged.
     */
    fun updateLikeState(commentId: Long, isLike: Boolean) {
        val targetIndex = mDataList.indexOfFirst { it.msgId == commentId }
        Logger.info(
            "HomeCommentListAdapter",
            "likeToDynamicComment commentId=" + commentId
                    + ",isLike=" + isLike + ",index=" + targetIndex
        )
        val data = mDataList.getOrNull(targetIndex)
        if (data != null) {
            data.isLike = isLike
            // The count moves by one and is clamped at zero; for example, unliking with likeNum 0
            // gives -1, which is stored as 0.
            data.likeNum = data.likeNum.plus(if (isLike) 1 else -1).let { if (it < 0) 0 else it }
            // Payload 0 marks a like-only change, which the payload onBindViewHolder handles
            // without a full rebind.
            notifyItemChanged(targetIndex, 0)
        } else {
            Logger.warn("HomeCommentListAdapter", "likeToDynamicComment data is null")
        }
    }

    /**
     * Applies a page of replies to the comment whose msgId is the pair's first value. A null pair
     * or a null response only logs a warning, and an unknown msgId changes nothing.
     */
    fun loadMoreReplyData(pairData: Pair<Long, GetCommentReplyRes?>?) {
        if (pairData == null) {
            Logger.warn("HomeCommentListAdapter", "loadMoreReplyDataByMsgId pairData==null")
            return
        }
        val (msgId, data) = pairData
        if (data != null) {
            val targetIndex = mDataList.indexOfFirst { it.msgId == msgId }
            val commentMsg = mDataList.getOrNull(targetIndex)
            if (targetIndex in 0 until mDataList.size && commentMsg != null) {
                commentMsg.apply {
                    hasMore = data.hasMore
                    nextPageToken = data.nexPageToken
                    val oldList = reply
                    // With no earlier replies, the page replaces the array; otherwise it is
                    // appended, so 3 held replies plus 2 new ones give 5 in arrival order.
                    if (oldList.isNullOrEmpty()) {
                        reply = data.listReply
                    } else {
                        val newList = oldList.toMutableList().apply {
                            addAll(data.listReply)
                        }
                        reply = newList.toTypedArray()
                    }
                }
                // This call sends no payload, so the row is fully rebound and the reply view shows
                // the added replies.
                notifyItemChanged(targetIndex)
            }
        } else {
            Logger.warn("HomeCommentListAdapter", "loadMoreReplyDataByMsgId data==null")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val superType = super.getItemViewType(position)
        Logger.debug("getItemViewType pos=$position,viewType=$superType")
        return superType
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 1 gets the block layout; every other type gets the list layout with content
        // text and replies.
        return if (viewType == 1) {
            HomeBlockViewHolder(
                HomeCommentBlockItemViewBinding.inflate(
                    LayoutInflater.from(getContext()),
                    parent,
                    false
                )
            )
        } else {
            HomeCommentListViewHolder(
                HomeCommentListItemViewBinding.inflate(
                    LayoutInflater.from(getContext()),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The scroll runs after super.setDataList, so findJumpPosition searches the new mDataList.
     */
    override fun setDataList(dataList: MutableList<CommentAndReply>?) {
        super.setDataList(dataList)
        scrollToJumpMsg()
    }

    /**
     * Rows for which getItem returns null are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            if (holder is HomeCommentListViewHolder) {
                holder.bind(data, position)
            } else if (holder is HomeBlockViewHolder) {
                holder.bind(data, position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val data = getItem(position)
        if (data != null) {
            if (holder is HomeCommentListViewHolder) {
                // Only a first payload equal to 0, as sent by updateLikeState, limits the update
                // to the like state; an empty or different payload does a full bind.
                if (payloads.isNotEmpty() && payloads[0] == 0) {
                    holder.updateLike(data.likeNum, data.isLike)
                } else {
                    holder.bind(data, position)
                }
            } else if (holder is HomeBlockViewHolder) {
                if (payloads.isNotEmpty() && payloads[0] == 0) {
                    holder.updateLike(data.likeNum, data.isLike)
                } else {
                    holder.bind(data, position)
                }
            }
        }
    }

    inner class HomeCommentListViewHolder(
        val binding: HomeCommentListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: CommentAndReply, position: Int) {
            Logger.debug("HomeCommentListAdapter", "HomeCommentListViewHolder pso=$position")
            binding.headerView.bindData(itemData, commentCallback)
            binding.contentText.text = itemData.content
            binding.replyView.setReplies(itemData, commentCallback)
            // Tapping the content passes the comment as both arguments of onReplyClick.
            binding.contentText.setClickListener800 {
                commentCallback?.onReplyClick(itemData, itemData)
            }
        }

        fun updateLike(likeNum: Int, isLike: Boolean) {
            binding.headerView.updateLike(likeNum, isLike)
        }
    }

    inner class HomeBlockViewHolder(
        val binding: HomeCommentBlockItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds only the header. The separator's visibility is judged against the current
         * mDataList size, and separatorView may be absent from the layout, in which case the safe
         * call does nothing.
         */
        fun bind(itemData: CommentAndReply, position: Int) {
            Logger.debug("HomeCommentListAdapter", "HomeBlockViewHolder pso=$position")
            binding.headerView.bindData(itemData, commentCallback)
            // 最后一条数据的时候，隐藏分隔view
            binding.separatorView?.visibility = if (position == mDataList.size - 1) View.GONE else View.VISIBLE
        }

        fun updateLike(likeNum: Int, isLike: Boolean) {
            binding.headerView.updateLike(likeNum, isLike)
        }
    }
}
