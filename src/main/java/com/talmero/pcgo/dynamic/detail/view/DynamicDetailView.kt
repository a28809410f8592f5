package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.getViewViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.dynamic.detail.DynamicDetailViewModel
import com.talmero.pcgo.dynamic.detail.adapter.DynamicDetailCommentListAdapter
import comment.listener.CommentCallback
import log.Logger
import pelbevio.nano.Common.CommentAndReply
import pelbevio.nano.WebExt

/**
 * The post detail page when commenting is on: the post (DynamicDetailTopView), the comment sort
 * bar and the comment list scroll together above the comment edit panel. Comments, replies, likes
 * and shields come from the activity's DynamicDetailViewModel; the view observes it while attached.
 */
class DynamicDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val viewModel: DynamicDetailViewModel by lazy { getViewViewModel(DynamicDetailViewModel::class.java) }
    private val topView = DynamicDetailTopView(context)
    private val filterView = DynamicDetailFilterView(context)
    private val commentList = RecyclerView(context)
    private val editView = DynamicDetailEditView(context)
    private val scrollView = NestedScrollView(context)

    private val callback = object : CommentCallback {
        override fun onUserClick(userId: Long) {
            ARouter.getInstance().build("/user/userinfo/UserInfoActivity").withLong("key_user_id", userId).navigation()
        }

        override fun onPageLoad(pageToKen: String, msgId: Long) {
            viewModel.loadMoreCommentReplies(pageToKen, msgId)
        }

        override fun onReplyClick(floorUserCommentData: CommentAndReply?, replyCommentData: CommentAndReply?) {
            editView.setReplyAndFocus(floorUserCommentData, replyCommentData)
            editView.showEditPanel()
        }

        override fun onLikeClick(commentId: Long, isLike: Boolean) {
            viewModel.likeToDynamicComment(commentId, isLike)
            adapter.updateLikeState(commentId, isLike)
        }
    }
    private val adapter: DynamicDetailCommentListAdapter = DynamicDetailCommentListAdapter(context, commentList, callback)

    private val commentListObserver = Observer<Pair<Boolean?, List<CommentAndReply>?>> { (isInit, list) ->
        // true replaces the list (first page or a new sort order); otherwise the page is appended.
        if (isInit == true) adapter.setItems(list) else adapter.addItems(list?.toMutableList())
    }
    private val commentResultObserver = Observer<Triple<Int, Long, WebExt.CommentOrReplyRes>> {
        adapter.handleCommentResult(Triple(it.first, it.second, it.third))
        editView.hideEditPanel()
    }
    private val shieldObserver = Observer<Pair<Boolean, Long>> { adapter.shieldUser(it) }
    private val replyPageObserver = Observer<Pair<Long, WebExt.GetCommentReplyRes>> { adapter.loadMoreReplyData(it) }
    private val likeObserver = Observer<Boolean> { editView.setLikeState(it) }

    init {
        orientation = VERTICAL
        val content = LinearLayout(context).apply { orientation = VERTICAL }
        content.addView(topView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        content.addView(filterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        commentList.layoutManager = LinearLayoutManager(context)
        commentList.isNestedScrollingEnabled = false
        commentList.adapter = adapter
        content.addView(commentList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        scrollView.addView(content)
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(editView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Near the bottom of the list the next comment page is asked for, while the server has more.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val child = v.getChildAt(0) ?: return@OnScrollChangeListener
            if (scrollY + v.height >= child.height && viewModel.hasMore) {
                viewModel.loadCommentList(false, filterView.filterType, false)
            }
        })
    }

    /**
     * Shows [detail] and starts its comment list; the sort bar reloads the first page when another
     * order is chosen.
     */
    fun setDetailData(detail: WebExt.UgcDetail, isShowPoster: Boolean) {
        Logger.info("DynamicDetailView", "setDetailData tag=${detail.uniqueTag}")
        topView.setDetailData(detail, isShowPoster)
        editView.setEditPanelData(detail.commonModule)
        filterView.setBlock { viewModel.loadCommentList(true, filterView.filterType, false) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // A touch above the open panel closes the keyboard; a touch on the closed panel opens
            // it for a new comment on the post.
            if (editView.handleOutsideTouch(ev)) return true
            if (!editView.isEditing() && ev.y >= editView.top) {
                editView.setReplyData(null, null)
                editView.showEditPanel()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.commentListLiveData.observeForever(commentListObserver)
        viewModel.commentOrReplyLiveData.observeForever(commentResultObserver)
        viewModel.shieldUserLiveData.observeForever(shieldObserver)
        viewModel.commentReplyLiveData.observeForever(replyPageObserver)
        viewModel.likeLiveData.observeForever(likeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.commentListLiveData.removeObserver(commentListObserver)
        viewModel.commentOrReplyLiveData.removeObserver(commentResultObserver)
        viewModel.shieldUserLiveData.removeObserver(shieldObserver)
        viewModel.commentReplyLiveData.removeObserver(replyPageObserver)
        viewModel.likeLiveData.removeObserver(likeObserver)
        editView.clear()
    }
}
