/*
 * Adapts a list of CommentAndReply rows for a RecyclerView and keeps shownMsgIds so each comment
 * id is shown once across pages and locally added comments. Every batch from setItems or addItems
 * passes through filterNewComments. That step drops known ids and marks comments and replies whose
 * authors the user shield controller reports as shielded. The shield flag picks the view type.
 * handleCommentResult routes a posted comment to the top of the list, or a posted reply into its
 * parent's reply array.
 */
package com.talmero.pcgo.dynamic.detail.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.user.ctrl.UserService2
import pelbevio.nano.Common.CommentAndReply
import pelbevio.nano.WebExt

abstract class BaseDynamicDetailCommentListAdapter(
    context: Context,
    val recyclerView: RecyclerView
) :
    BaseRecyclerAdapter<CommentAndReply, RecyclerView.ViewHolder>(context) {
    companion object {
        const val VIEW_NORMAL = 0
        const val VIEW_BLOCK = 1
    }

    /**
     * Holds the ids of top-level comments already in the list or added to it; it is cleared only
     * by setItems.
     */
    private val shownMsgIds = ArrayList<Long>()

    /**
     * Only sets shield to true and never clears it. Each reply is checked separately, and a null
     * or empty reply array is skipped.
     */
    fun shieldComment(item: CommentAndReply?) {
        item?.run {
            val shieldCtrl = ServiceManager.getService(UserService2::class.java).userShieldCtrl
            if (shieldCtrl.isShielded(this.userId)) {
                this.shield = true
            }
            this.reply?.ifEmpty { null }?.forEach { reply ->
                if (shieldCtrl.isShielded(reply.userId)) {
                    reply.shield = true
                }
            }
        }
    }

    /**
     * In the pair, first is the new shield state and second is the user id. Every comment and
     * reply by that user gets the state, then the whole list is redrawn because any row's view
     * type may change.
     */
    fun shieldUser(shieldUserData: Pair<Boolean, Long>?) {
        if (shieldUserData == null) return
        val userId = shieldUserData.second
        val isShield = shieldUserData.first

        // A zero id returns early instead of being matched against comments.
        if (userId == 0L) {
            Logger.warn(
                "BaseCommentListAdapter",
                "shieldUserData userId==0 return",
                112,
                "_BaseDynamicDetailCommentListAdapter.kt"
            )
            return
        }
        if (mDataList == null || mDataList.isEmpty()) {
            Logger.warn(
                "BaseCommentListAdapter",
                "shieldUserData mDataList ==null return",
                116,
                "_BaseDynamicDetailCommentListAdapter.kt"
            )
            return
        }

        Logger.info(
            "BaseCommentListAdapter",
            "shieldUserData userId=$userId,isShield=$isShield",
            119,
            "_BaseDynamicDetailCommentListAdapter.kt"
        )
        val tempData = mDataList
        tempData.forEach { commentAndReply ->
            if (commentAndReply.userId == userId) {
                Logger.debug("BaseCommentListAdapter", "shieldUserData commentAndReply.shield=${commentAndReply.shield},isShield=$isShield", 122, "_BaseDynamicDetailCommentListAdapter.kt")
                commentAndReply.shield = isShield
            }
            commentAndReply.reply?.ifEmpty { null }?.forEach { reply ->
                if (reply.userId == userId) {
                    reply.shield = isShield
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null item at the position falls to VIEW_NORMAL.
        return if (getItem(position)?.shield == true) {
            VIEW_BLOCK
        } else {
            VIEW_NORMAL
        }
    }

    override fun addItems(data: MutableList<CommentAndReply>?) {
        // An empty page returns before reaching the base adapter, so nothing is notified.
        if (data.isNullOrEmpty()) return
        super.addItems(filterNewComments(data))
    }

    override fun setItems(data: List<CommentAndReply>?) {
        // Clearing first lets a full reload show comments whose ids were recorded from the
        // previous list.
        shownMsgIds.clear()
        val filteredData = filterNewComments(data)
        Logger.debug("BaseCommentListAdapter", "setItems originalSize=${data?.size} size=${filteredData?.size}", 41, "_BaseDynamicDetailCommentListAdapter.kt")
        super.setItems(filteredData)
    }

    /**
     * 在顶部添加评论
     */
    fun prependComment(commentData: CommentAndReply?) {
        commentData?.let {
            // Scrolls to the top so the row inserted at position 0 is in view.
            recyclerView.scrollToPosition(0)
            addItemAtTop(it)
            // 标记为已显示
            shownMsgIds.add(it.msgId)
        }
    }

    /**
     * 刷新回复数据
     */
    fun addReply(msgId: Long, commentData: CommentAndReply?) {
        if (commentData == null) {
            Logger.warn("BaseCommentListAdapter", "refreshReplyData commentData == null return", 177, "_BaseDynamicDetailCommentListAdapter.kt")
            return
        }

        // Finds the parent by msgId; if none matches, the reply is dropped. The reply goes first
        // in a copied array and count grows by one, for example from 3 to 4, then updateItem
        // rebinds the row. Reply ids are not added to shownMsgIds.
        val originalIndex = mDataList.indexOfFirst { it.msgId == msgId }

        if (originalIndex >= 0 && originalIndex < mDataList.size) {
            val originalComment = mDataList[originalIndex]
            if (originalComment == null) return
            val existingReplies = originalComment.reply?.toMutableList() ?: mutableListOf()
            existingReplies.add(0, commentData)
            originalComment.reply = existingReplies.toTypedArray()
            originalComment.count += 1
            updateItem(originalIndex, originalComment)
        }
    }

    fun handleCommentResult(
        commentOrReplyData: Triple<Int?, Long, WebExt.CommentOrReplyRes?>?
    ) {
        val commentType = commentOrReplyData?.first
        Logger.info("BaseCommentListAdapter", "commentType=$commentType", 147, "_BaseDynamicDetailCommentListAdapter.kt")

        // Continues only when the triple and its response's commentReply are both present;
        // otherwise it logs and returns without touching the list.
        val data = commentOrReplyData?.takeIf {
            it.third?.commentReply != null
        } ?: run {
            Logger.warn("BaseCommentListAdapter", "commentOrReplyData data is null", 157, "_BaseDynamicDetailCommentListAdapter.kt")
            return
        }

        // Type 0 is a new top-level comment. Any other value, null included, is handled as a reply
        // to the comment whose msgId is in second.
        when (commentType) {
            0 -> {
                // 在顶部添加评论
                prependComment(data.third?.commentReply)
            }

            else -> {
                // 刷新回复数据
                addReply(data.second, data.third?.commentReply)
            }
        }
    }


    fun filterNewComments(data: List<CommentAndReply>?): List<CommentAndReply>? {
        val newCommentIds = mutableListOf<Long>()
        // Null or empty input is returned unchanged, without recording any ids.
        if (data.isNullOrEmpty()) return data
        
        val result = ArrayList<CommentAndReply>()
        for (item in data) {
            val shouldAdd = shownMsgIds.indexOfFirst { it == item.msgId } == -1
            if (shouldAdd) {
                newCommentIds.add(item.msgId)
                shieldComment(item)
                result.add(item)
            }
        }
        
        // Ids of the kept items are recorded so later pages drop them: after a batch [7, 8], a
        // page [8, 9] yields only 9.
        if (newCommentIds.isNotEmpty()) {
            shownMsgIds.addAll(newCommentIds)
        }
        return result
    }


    /**
     * 在列表顶部添加一条新数据
     * @param itemData 要添加的新数据
     */
    fun addItemAtTop(itemData: CommentAndReply?) {
        // 确保数据不为空
        if (itemData != null) {
            // Writes straight into mDataList and notifies a single insertion at 0, so the existing
            // rows shift down by one.
            mDataList.add(0, itemData)

            // 通知适配器数据已更改
            notifyItemRangeInserted(0, 1)
        }
    }

    /**
     * 更新列表中指定位置的数据
     * @param position 要更新的数据在列表中的位置
     * @param newData 新的数据，用于替换原有数据
     */
    fun updateItem(position: Int, newData: CommentAndReply?) {
        // Null data and out-of-range positions are ignored.
        if (newData != null && position >= 0 && position < mDataList.size) {
            mDataList[position] = newData
            notifyItemChanged(position)
        }
    }


}
