/*
 * Displays a conversation's messages in a vertical RecyclerView inside a pull-to-refresh
 * container, and pages older and newer messages from ImMessagePanelViewModel. On first attach to a
 * window it builds the list, registers the refresh listener and every view-model callback, then
 * starts the view model through refreshHistoryCount. Loaded batches come back through those
 * callbacks, get time tips from messagePanelHelper, and are handed to ImRVCacheScrollerHelper,
 * which edits the shared MultiItemTypeAdapter. On detach the view-model callbacks and scroller
 * helper are released, so each re-attach registers them again.
 */
package com.talmero.component.dyim.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.Callback
import com.talmero.component.dyim.R
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.common.view.recyclerview.MultiItemTypeAdapter
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewScrollHelper
import delegate.ItemViewDelegate
import log.Logger
import display.DensityUtil

/**
 * 消息面板
 */
class ImMessagePanelView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView
    private val swipeRefreshLayout: SwipeRefreshLayout
    private var adapter: MultiItemTypeAdapter<ImBaseMsg>? = null
    /**
     * Maps each view type to a delegate class; the adapter cannot be built until this is set.
     */
    private var itemViewClasses: Map<Int, Class<*>>? = null
    private val itemSpacing: Int
    private var scrollerHelper: ImRVCacheScrollerHelper<ImBaseMsg>? = null
    /**
     * Set by onRestoreInstanceState and consumed on the next attach, which then loads one page of
     * history.
     */
    private var pendingRestore = false
    /**
     * Only becomes true after the first attach's full setup, so later attaches take the rebinding
     * branch.
     */
    private var isAttached = false

    /**
     * Pending history size for the next pull-to-refresh; zero or below means it has already been
     * consumed.
     */
    private var requestHistoryCount = 20

    private val viewModel: ImMessagePanelViewModel by viewModelLazy()

    /**
     * Reading this consumes requestHistoryCount, so evaluating a default argument of loadHistory
     * or loadNew resets it too. With pageSize 50: a pending 20 returns min(20, 50) = 20; a pending
     * 5 is raised to 20; a later read, with the count now 0, returns 50.
     */
    private val requestHistoryMsgCount: Int
        get() {
            if (requestHistoryCount <= 0) { //已被取用
                return viewModel.pageSize
            }
            var count = Math.min(requestHistoryCount, viewModel.pageSize)
            if (count < 20) count = 20
            requestHistoryCount = 0
            return count
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Item spacing defaults to 10dp converted to pixels when the attribute is absent; the
        // typed array is recycled right after the read.
        context.obtainStyledAttributes(attrs, R.styleable.ImMessagePanelView, defStyleAttr, 0)
            .apply {
                itemSpacing = getDimensionPixelSize(
                    R.styleable.ImMessagePanelView_itemSpacing, DensityUtil.dp2px(context, 10f)
                )
                recycle()
            }
        LayoutInflater.from(context).inflate(R.layout.im_message_panel_view_layout, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
    }

    /**
     * Restores a full page for the next refresh, and starts the view model only after the first
     * attach has wired its callbacks.
     */
    fun refreshHistoryCount() {
        requestHistoryCount = viewModel.pageSize
        if (isAttached && !viewModel.isStarted()) {
            viewModel.start()
        }
    }

    /**
     * Does nothing while the list is scrolling, before the adapter exists, or when no sent message
     * is found. A positive unread count also becomes the pending refresh size, still clamped to 20
     * through pageSize when read.
     */
    fun loadOlder() {
        if (adapter == null || recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val oldestSentMsg = viewModel.messagePanelHelper.findFirstSentMsg() ?: return
        val unReadHistoryCount = viewModel.messagePanelHelper.calculateUnReadHistoryMsgCount(oldestSentMsg)
        if (unReadHistoryCount > 0) {
            requestHistoryCount = unReadHistoryCount
        }
        viewModel.loadNextDBMessage(historyCount = unReadHistoryCount)
    }

    fun loadNewer() {
        // Needs both an adapter and the scroller helper's approval; a missing helper counts as
        // refusal.
        if (adapter == null || scrollerHelper?.canLoadNewer() != true) {
            return
        }
        viewModel.loadNextDBMessage(scrollerHelper?.getLoadNewerCount() ?: 0)
    }

    fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        // Removing first keeps the same listener from being registered twice when this is called
        // again.
        recyclerView.removeOnScrollListener(listener)
        recyclerView.addOnScrollListener(listener)
    }

    /**
     * Returns 0 when the layout manager is not linear or no item is fully visible. If the first
     * fully visible item has no positive seq, the next item's seq is used when one exists, and
     * that one may also be 0 or negative.
     */
    fun getFirstVisibleSeq(): Long {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val count = adapter?.size ?: 0
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (count > position && position >= 0) {
                var seq = adapter!![position].message.seq
                if (seq <= 0) { //没有Seq时取下一条
                    val nextSeq = position + 1
                    if (count > nextSeq) seq = adapter!![nextSeq].message.seq
                }
                return seq
            }
        }
        return 0
    }

    fun setItemViewClasses(itemViewClasses: Map<Int, Class<*>>) {
        this.itemViewClasses = itemViewClasses
        setupAdapter()
    }

    fun removeItem(item: Any) {
        // Removal happens only when the adapter is itself a mutable collection; otherwise the call
        // is silently ignored.
        if (adapter is MutableCollection<*>) {
            (adapter as MutableCollection<Any>).remove(item)
        }
    }

    /**
     * 滚动到面板底部
     */
    fun scrollToLatest(removeUnVisibleCache: Boolean = false, smooth: Boolean = false, force: Boolean = true) {
        scrollerHelper?.scrollToBottom(removeUnVisibleCache, smooth, force)
    }

    fun scrollToItem(item: ImBaseMsg) {
        // Scrolls only when the item is found in the adapter.
        val index = adapter?.indexOf(item) ?: -1
        if (index > -1) RecyclerViewScrollHelper.scrollToPosition(recyclerView, index)
    }

    /**
     * Runs from both setItemViewClasses and setupRecyclerView, so whichever runs once the classes
     * are known builds the adapter; afterwards it does nothing.
     */
    fun setupAdapter() {
        itemViewClasses?.also {
            if (adapter == null) {
                adapter = MultiItemTypeAdapter<ImBaseMsg>(context, null, 500)
                itemViewClasses?.entries?.forEach {
                    Logger.info(
                        TAG,
                        "addItemViewDelegate viewType=${it.key},itemViewClass=${it.value.simpleName}",
                        247,
                        "_ImMessagePanelView.kt"
                    )
                    // Each delegate is created by reflection, so every class in the map needs a
                    // public no-argument constructor.
                    adapter?.addItemViewDelegate(it.key, it.value.newInstance() as ItemViewDelegate<ImBaseMsg>)
                }
                recyclerView.adapter = adapter
                // The scroller helper is built only once the adapter is in place, because it wraps
                // that adapter.
                setupScrollerHelper()
            }
        }
    }

    fun setupScrollerHelper() {
        // Dereferences adapter with !!, so callers must ensure the adapter exists first.
        scrollerHelper = ImRVCacheScrollerHelper(recyclerView, adapter!!)
        scrollerHelper!!.attach()
        scrollerHelper?.setScrollCallback(object : ImRVCacheScrollerHelper.ScrollCallback {
            override fun onScrollTop() {
                loadOlder()
            }

            override fun onScrollBottom() {
                loadNew()
            }

            override fun onScrollEnd() {
                // On scroll end the view model is asked for its next database batch with a count
                // of 0.
                viewModel.loadNextDBMessage(0)
            }
        })
    }

    fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerSpacingItemDecoration(R.drawable.transparent_divider, itemSpacing, DividerItemDecoration.VERTICAL)
            )
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        setupAdapter()
    }

    /**
     * True only when the item is in the adapter and its bound view is currently attached to the
     * window.
     */
    fun isItemVisible(item: ImBaseMsg?): Boolean {
        if (item == null) return false
        val position = adapter?.indexOf(item) ?: -1
        if (position > -1) {
            val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            if (view != null && view.isAttachedToWindow) {
                return true
            }
        }
        return false
    }

    fun refreshAll() {
        adapter?.notifyDataSetChanged()
    }

    fun bindListeners() {
        swipeRefreshLayout.setOnRefreshListener {
            Logger.info(TAG, "click refresh", 226, "_ImMessagePanelView.kt")
            loadHistory(requestHistoryMsgCount)
        }
        // Gives the view model read access to the adapter's current items; this is null before the
        // adapter exists.
        viewModel.setMessageProvider(object : ImMessagePanelViewModel.MessageListProvider {
            override fun getMessages(): List<ImBaseMsg>? {
                return adapter?.items
            }
        })
    }

    /**
     * Logs and does nothing until the adapter exists; the default count is read from
     * requestHistoryMsgCount and consumes it.
     */
    fun loadHistory(questHistoryMsgCount: Int = requestHistoryMsgCount) {
        Logger.info(TAG, "onLoadHistoryData count:$questHistoryMsgCount", 354, "_ImMessagePanelView.kt")
        adapter?.also {
            if (viewModel.hasMoreHistory) {
                swipeRefreshLayout.isRefreshing = false
                return
            }
            viewModel.loadBeforeDatabase(questHistoryMsgCount)
        }
    }

    fun observeData() {
        viewModel.setHistoryMessageCallback(object : ImMessagePanelViewModel.HistoryMessageCallback {
            override fun onChanged(messageItem: Pair<List<ImBaseMsg>, Boolean>?) {
                // Every list callback stops the refresh spinner first, even when the batch turns
                // out to be empty.
                swipeRefreshLayout.isRefreshing = false
                val msgList = messageItem?.first
                if (msgList.isNullOrEmpty()) return
                val list = viewModel.messagePanelHelper.addTimeTips(msgList)
                if (list.isNotEmpty()) {
                    // Counts as empty when the adapter or its item list is missing, so the helper
                    // can treat the first batch as the initial fill.
                    val isEmpty = adapter?.items?.isNullOrEmpty() != false
                    scrollerHelper?.addHistoryMessages(list, messageItem!!.second, isEmpty)
                }
            }
        })

        viewModel.setNewMessageCallback(object : ImMessagePanelViewModel.NewMessageCallback {
            override fun onChanged(messageItem: Pair<List<ImBaseMsg>, Boolean>?) {
                swipeRefreshLayout.isRefreshing = false
                val msgList = messageItem?.first
                if (msgList.isNullOrEmpty()) return
                val list = viewModel.messagePanelHelper.addTimeTips(msgList)
                if (list.isNotEmpty()) scrollerHelper?.addNewMessages(list, messageItem!!.second, false)
            }
        })

        viewModel.setFindMessageCallback(object : ImMessagePanelViewModel.FindMessageCallback {
            override fun onChanged(messageItem: Pair<List<ImBaseMsg>, Long>?) {
                swipeRefreshLayout.isRefreshing = false
                val msgList = messageItem?.first
                if (msgList.isNullOrEmpty()) return
                val list = viewModel.messagePanelHelper.addTimeTips(msgList)
                if (list.isNotEmpty()) scrollerHelper?.showFindMessages(list, messageItem!!.second)
            }
        })

        viewModel.setAddedMessageCallback(object : ImMessagePanelViewModel.AddedMessageCallback {
            override fun onChanged(imMsg: ImBaseMsg?) {
                swipeRefreshLayout.isRefreshing = false
                val messagePanelHelper = viewModel.messagePanelHelper
                // The new message and its optional time tip are sent as one batch, tip first, and
                // the self flag is passed through to the helper.
                val isSelf = messagePanelHelper.isSelfSentSuccess(imMsg!!)
                val mutableListOf = mutableListOf<ImBaseMsg>()
                messagePanelHelper.buildTimeTip(imMsg)?.also { mutableListOf.add(it) }
                mutableListOf.add(imMsg)
                scrollerHelper?.addNewMessages(mutableListOf, isSelf)
                // For a message not sent successfully by this user, nearby pages are fetched in
                // both directions.
                if (!isSelf) {
                    //自动拉取更多消息
                    loadNewer()
                    loadOlder()
                }
            }
        })

        viewModel.setRemovedMessageCallback(object : Callback<ImBaseMsg> {
            override fun onChanged(oldData: ImBaseMsg?) {
                removeItem(oldData!!)
            }
        })

        viewModel.setMessageHighlightCallback(object : ImMessagePanelViewModel.MessageHighlightCallback {
            override fun onChanged(messageItem: Pair<Int, ImBaseMsg?>?) {
                // A message in the pair wins over the index: with Pair(3, null) the index is 3,
                // with Pair(3, msg) it is the message's adapter index. The index is refreshed only
                // when it is within 0 until itemCount.
                val index = messageItem?.second?.let { adapter?.indexOf(it) ?: -1 } ?: messageItem?.first ?: -1
                val itemCount = adapter?.itemCount ?: 0
                if (index in 0 until itemCount) {
                    adapter?.notifyItemChanged(index)
                }
            }
        })

        viewModel.setFindClearedCallback(object : ImMessagePanelViewModel.FindClearedCallback {
            override fun onChanged(seq: Int?) {
                adapter?.notifyDataSetChanged()
            }
        })

        viewModel.setCleanStateCallback(object : ImMessagePanelViewModel.CleanStateCallback {
            override fun onChanged(seq: Int?) {
                Logger.info(TAG, "cleanMessage", 203, "_ImMessagePanelView.kt")
                // Clears the helper's cache, resets its state, then empties the adapter.
                scrollerHelper?.clearCache()
                scrollerHelper?.reset()
                adapter?.clear()
            }
        })

        viewModel.setMessageUpdateCallback(object : ImMessagePanelViewModel.MessageUpdateCallback {
            override fun onChanged(updateItem: Pair<Long, ImBaseMsg>?) {
                val msg =
                    viewModel.messagePanelHelper.replaceMsgBySeq(updateItem!!.first, updateItem.second)
                // A negative result means no message with that seq was replaced, so no row is
                // refreshed.
                if (msg >= 0) {
                    adapter?.notifyItemChanged(msg)
                }
            }
        })

        viewModel.setHistoryClearedCallback(object : ImMessagePanelViewModel.HistoryClearedCallback {
            override fun onChanged(data: Int?) {
                swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * After a detach the callbacks are cleared and the scroller helper is released, so re-attaches
     * rebind them. The recycler setup is not repeated, which keeps item decorations from being
     * added twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isAttached) {
            setupRecyclerView()
            bindListeners()
            observeData()
            isAttached = true
        } else {
            bindListeners()
            observeData()
            if (adapter != null) setupScrollerHelper()
        }
        if (pendingRestore) {
            pendingRestore = false
            loadHistory(viewModel.pageSize)
        }
        // Runs last so isAttached is already true and the view model can be started.
        refreshHistoryCount()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollerHelper?.release()
        viewModel.clearCallbacks()
        // Callbacks are cleared before release, so results arriving later do not reach a detached
        // view.
        viewModel.release()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        pendingRestore = true
    }

    /**
     * The onScrollBottom path; unlike loadHistory it does not check for more history before
     * calling loadAfterDatabase.
     */
    fun loadNew(questHistoryMsgCount: Int = requestHistoryMsgCount) {
        Logger.info(TAG, "onLoadNewData count:$questHistoryMsgCount", 366, "_ImMessagePanelView.kt")
        adapter?.also {
            viewModel.loadAfterDatabase(questHistoryMsgCount)
        }
    }

    companion object {

        private const val TAG = "MessagePanelView"

    }
}
