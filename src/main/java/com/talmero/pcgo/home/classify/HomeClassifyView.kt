/*
 * A RelativeLayout that shows a tag list and a paged content list for the selected tag, fed by a
 * HomeClassifyViewModel obtained from the hosting FragmentActivity. During construction it builds
 * the views, gets the view model, observes its result and page live data, and shows the empty view
 * in loading state. Every request goes through queryClassifyContent with a tag id and a refresh
 * flag. The first result fills the tag list, and results for any tag other than the selected one
 * or 0 are dropped. Page 1 replaces the content, while later pages are appended after placeholder
 * rows are removed.
 */
package com.talmero.pcgo.home.classify

import display.DensityUtil
import log.Logger
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.ui.ViewModelUtils as ViewModelSupport
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.kotlinx.view.onLoadMore
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.WrapVirtualLayoutManager
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeClassifyViewBinding
import pelbevio.nano.Common
import pelbevio.nano.WebExt

/**
 * Desc :游戏库的view视图
 */
class HomeClassifyView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "HomeClassifyView"
    }

    /**
     * Two-argument constructor used for XML inflation; it passes a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var tagAdapter: HomeClassifyTagAdapter? = null
    private var contentAdapter: HomeClassifyContentAdapter? = null
    private var viewModel: HomeClassifyViewModel? = null
    /**
     * Must stay declared above the init block: Kotlin runs initializers in declaration order, and
     * initialize() reads binding. Inflating with attach set to true makes the layout's views
     * children of this view.
     */
    private val binding: HomeClassifyViewBinding =
        HomeClassifyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initialize()
    }

    private fun initialize() {
        initViews()
        // Assigned after initViews, which is fine because the listeners read viewModel only when
        // they fire. observeData must run after this line, or it returns without observing
        // anything.
        viewModel = ViewModelSupport.getViewModel(ActivityUtil2.getFragmentActivity(this), HomeClassifyViewModel::class.java)
        viewModel?.initMaxVisibleScreen()
        observeData()
        setListeners()
        // Shows only the empty view until the first result arrives and swaps the lists in.
        updateVisibility(true)

        // The minimum height is the screen height minus the top offset dimension.
        binding.tagRecyclerView.minimumHeight =
            (DensityUtil.getScreenHeight(context) - ResourceUtil.getDimension(R.dimen.home_classify_top_offset)).toInt()
    }

    private fun initViews() {

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads page 1 of the selected tag, or of -1 when there is no tag
            // adapter.
            viewModel?.queryClassifyContent(tagAdapter?.getSelectedTagId() ?: -1, true)
        }
        binding.tagRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.contentRecyclerView.layoutManager = WrapVirtualLayoutManager(context)

        val divider = DividerSpacingItemDecoration(
            com.talmero.pcgo.modules_api.R.drawable.divider_line,
            ResourceUtil.getDimension(R.dimen.home_classify_divider_height).toInt(),
            RecyclerView.VERTICAL
        )
        divider.setEdgeSpacing(ResourceUtil.getDimension(R.dimen.home_classify_divider_edge).toInt())
        binding.contentRecyclerView.addItemDecoration(divider)

        tagAdapter = HomeClassifyTagAdapter(context)
        contentAdapter = HomeClassifyContentAdapter(context)
        binding.tagRecyclerView.adapter = tagAdapter
        binding.contentRecyclerView.adapter = contentAdapter

        // Asks for the next page (refresh flag false) only while hasMore() reports more data.
        binding.contentRecyclerView.onLoadMore {
            if (viewModel?.hasMore() == true) {
                viewModel?.queryClassifyContent(tagAdapter?.getSelectedTagId() ?: -1, false)
            }
        }
    }

    private fun setListeners() {
        tagAdapter?.setOnItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<Common.TagInfo?> {
            override fun onItemClick(
                tagData: Common.TagInfo?,
                position: Int
            ) {
                if (tagData != null) {
                    // Clicking the tag that is already selected does nothing. Any other tag shows
                    // the loading state, moves the selection, and clears the old rows before
                    // querying page 1.
                    if (tagAdapter == null || tagData.tag.toInt() != tagAdapter?.getSelectedTagId()) {
                        Logger.info(TAG, "reset content tagData=$tagData")
                        setLoadState(CommonEmptyView.EmptyState.LOADING)
                        tagAdapter?.setSelectedPosition(position)
                        contentAdapter?.clear()
                        viewModel?.queryClassifyContent(tagData.tag.toInt(), true)
                    } else {
                        Logger.warn(TAG, "setListener click same tag")
                    }
                } else {
                    Logger.warn(TAG, "mTagAdapter click item is null")
                }
            }
        })
        binding.emptyView.setOnRefreshListener(object : CommonEmptyView.EmptyRefreshListener {
            override fun onRefreshClick() {
                Logger.debug(TAG, "allEmptyView setOnRefreshListener")
                setLoadState(CommonEmptyView.EmptyState.LOADING)
                // The retry button falls back to tag 0 when there is no tag adapter, unlike the -1
                // used elsewhere.
                viewModel?.queryClassifyContent(tagAdapter?.getSelectedTagId() ?: 0, true)
            }
        })
    }

    /**
     * True shows only the empty view; false hides it and shows both lists.
     */
    private fun updateVisibility(isEmpty: Boolean) {
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.contentRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.tagRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun observeData() {
        val viewModel = viewModel ?: return
        viewModel.resultLiveData.observe(ActivityUtil2.getFragmentActivity(this), Observer { classifyRes: WebExt.GetNewGameLibraryRes ->
            Logger.info(TAG, "startObserve classifyRes Observe")
            setLoadState(CommonEmptyView.EmptyState.REFRESH_SUCCESS)
            binding.refreshLayout.isRefreshing = false
            if (tagAdapter != null) {
                // The tag list is filled only while it is empty, which happens on the first result
                // or after reloadWithSource clears it.
                if (tagAdapter!!.itemCount == 0) {
                    updateVisibility(false)

                    tagAdapter!!.setData(classifyRes.allTags.toList())
                    tagAdapter!!.setSelectedPosition(tagAdapter!!.getPositionByTagId(classifyRes.tagId))
                    scrollToSelectedTag()

                    // 返回的tag与选中的tag不一致时，请求全部数据
                    if (classifyRes.tagId != 0 && (tagAdapter == null
                                || classifyRes.tagId != tagAdapter!!.getSelectedTagId())
                    ) {
                        // This follow-up query targets tag 0, so its result passes the tag check
                        // below.
                        viewModel.queryClassifyContent(0, true)
                    }
                }
            }

            // 丢弃非当前选中tag的数据
            if (classifyRes.tagId != 0 && (tagAdapter == null
                        || classifyRes.tagId != tagAdapter!!.getSelectedTagId())
            ) {
                Logger.warn(TAG, "is not same tagId")
                return@Observer
            }

            val gameInfos = classifyRes.communitys.toMutableList()
            // On a later page, placeholders are removed first so the itemCount passed to
            // withLoadingOrNoMore counts only real rows.
            if (classifyRes.page != 1) {
                resetContent()
                contentAdapter?.addData(viewModel.withLoadingOrNoMore(contentAdapter?.itemCount ?: 0, gameInfos))
            } else if (gameInfos.isEmpty()) {
                if (tagAdapter?.itemCount == 0) {
                    Logger.warn(TAG, "all data is empty show allEmpty")
                    updateVisibility(true)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
            } else {
                updateVisibility(false)
                resetContent()
                // Page 1 replaces all rows, with an offset of 0.
                contentAdapter?.setData(viewModel.withLoadingOrNoMore(0, gameInfos))
            }
        })

        // Stops the refresh spinner and resets the request state. It shows NO_DATA when the
        // content list has no child views, and switches to the full empty view when the value is 1
        // and both adapters are empty.
        viewModel.pageLiveData.observe(ActivityUtil2.getFragmentActivity(this), Observer { integer: Int? ->
            binding.refreshLayout.isRefreshing = false
            viewModel.resetRequest()
            if (binding.contentRecyclerView.childCount == 0) {
                setLoadState(CommonEmptyView.EmptyState.NO_DATA)
            }

            if (integer != null) {
                if (integer == 1 && tagAdapter?.itemCount == 0 && contentAdapter?.itemCount == 0) {
                    updateVisibility(true)
                }
            }
        })
    }

    /**
     * 移除列表中的占位条目
     */
    private fun resetContent() {
        // Removes both placeholder row types so that neither is left in the middle of the list
        // after new data is appended.
        contentAdapter?.apply {
            removeItemByType(-9999)
            removeItemByType(-8888)
        }
    }

    /**
     * 重新请求分类数据
     * */
    fun reloadWithSource(tagId: Int, functionSource: String) {
        // Clearing the tag adapter makes the next result refill the tag list. The source is set on
        // both the adapter and the view model before the query is sent.
        tagAdapter?.clear()
        contentAdapter?.clear()
        contentAdapter?.setFunctionSource(functionSource)
        viewModel?.setFunctionSource(functionSource)
        viewModel?.queryClassifyContent(tagId, true)
    }

    private fun scrollToSelectedTag() {
        val selectItem = tagAdapter?.getSelectedPosition() ?: 0
        val mLayoutManager: LinearLayoutManager = binding.tagRecyclerView.layoutManager as LinearLayoutManager
        // Scrolls only when the selected tag lies before the first or after the last fully visible
        // item. A partly visible tag counts as out of view.
        when {
            selectItem < mLayoutManager.findFirstCompletelyVisibleItemPosition() -> {
                binding.tagRecyclerView.scrollToPosition(selectItem)
            }
            selectItem > mLayoutManager.findLastCompletelyVisibleItemPosition() -> {
                binding.tagRecyclerView.scrollToPosition(selectItem)
            }
            else -> {}
        }
    }

    /**
     * Always makes the empty view visible, even for REFRESH_SUCCESS. LOADING is the default state.
     */
    private fun setLoadState(state: CommonEmptyView.EmptyState = CommonEmptyView.EmptyState.LOADING) {
        binding.emptyView.visibility = VISIBLE
        binding.emptyView.setEmptyStatus(state)
    }

}
