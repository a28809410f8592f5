/*
 * Shows one sub-module's live rooms as a vertical, pull-to-refresh list and passes user actions to
 * a VideoContentPresenter. initData stores the request keys, rebuilds the adapter and may fill it
 * from preloaded rooms. attachHelper binds a ListLoadHelper and starts a refresh when the adapter
 * is empty. Refresh, load-more and empty-view taps all send tagId, from and moduleId to the
 * presenter, which reports back through showRooms, appendRooms, showEmptyState and showProgress2.
 * initData must run before attachHelper, showRooms or appendRooms, because those use the adapter
 * that initAdapter creates.
 */
package com.talmero.pcgo.home.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.kotlinx.view.setOnLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.SpacesItemDecoration
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.bean.StreamItemWithAdBean
import com.talmero.pcgo.home.databinding.HomeLiveVideoContentBinding
import com.talmero.pcgo.home.explore.discover.adapter.HomeLiveRoomZoneAdapter
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import app.live.module.LiveSubModuleRooms
import videolist.ListLoadHelper
import log.Logger
import app.util2.ResourceUtil
import pelbevio.nano.Common.LiveStreamItem

class VideoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MVPBaseFrameLayout<VideoContentPresenter.VideoContentView, VideoContentPresenter>(context, attrs, defStyleAttr),
        VideoContentPresenter.VideoContentView {

    companion object {}

    /**
     * Reading this before initAdapter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HomeLiveRoomZoneAdapter
    private var subModuleName = ""
    /**
     * Stays null until attachHelper runs, so the earlier ?. calls on it do nothing.
     */
    private var loadHelper: ListLoadHelper? = null
    /**
     * initData sets this field, from and moduleId, and every presenter request sends all three.
     */
    private var tagId = 0
    private var from = 0
    private var moduleId = 0L
    /**
     * Passing true for attachToParent adds the inflated layout as a child of this view during
     * construction.
     */
    private val binding: HomeLiveVideoContentBinding =
        HomeLiveVideoContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin runs initializers in source order, so binding is already inflated when initOnce uses
     * it.
     */
    init {
        initOnce()
    }

    override fun createPresenter(): VideoContentPresenter {
        return VideoContentPresenter()
    }

    override fun getContentViewId(): Int {
        // The layout comes from binding, so no layout resource id is given here.
        return 0
    }

    override fun onFindViews() {
    }

    private fun initOnce() {
        //recyclerView;
        binding.verticalRecycleView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.verticalRecycleView.addItemDecoration(
            SpacesItemDecoration(
                ResourceUtil.getDimension(R.dimen.home_video_item_space).toInt(),
                0,
                ResourceUtil.getDimension(R.dimen.home_video_item_space).toInt(),
                ResourceUtil.getDimension(R.dimen.home_video_item_space).toInt()
            )
        )
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener {
            Logger.info(
                "VideoContentView",
                "onRefresh mTagId:$tagId, mFrom:$from, mModuleId:$moduleId",
                177,
                "_VideoContentView.kt"
            )
            // The request uses whatever the last initData stored, so a pull before initData sends
            // 0, 0 and 0.
            presenter?.refreshData(tagId, from, moduleId)
        }
        //加载更多当前View的模块数据
        binding.verticalRecycleView.setOnLoadMoreListener {
            // A load-more request goes out only when the presenter reports more pages; otherwise
            // the event is just logged.
            presenter?.let { presenter ->
                if (presenter.hasMoreData()) {
                    Logger.info(
                        "VideoContentView",
                        "onLoadMore mTagId:$tagId, mFrom:$from, mModuleId:$moduleId",
                        187,
                        "_VideoContentView.kt"
                    )
                    presenter.loadMoreData(tagId, from, moduleId)
                } else {
                    Logger.warn("VideoContentView", "onLoadMore return, cause no more", 184, "_VideoContentView.kt")
                }
            }
        }
        binding.emptyView.setOnClickListener {
            presenter?.refreshData(tagId, from, moduleId)
        }
    }

    override fun initViews() {
    }

    override fun showEmptyState(isShow: Boolean) {
        Logger.info("VideoContentView", "showEmptyOrWebDefaultView isShow:$isShow", 160, "_VideoContentView.kt")
        // The empty view and the refresh layout are kept in opposite visibility states.
        if (isShow) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.emptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    override fun showProgress2(isShowProgress: Boolean) {
        binding.refreshLayout.isRefreshing = isShowProgress
    }

    /**
     * Every new list replaces all rows and hides the empty view, and a null list leaves the
     * adapter empty.
     */
    override fun showRooms(list: MutableList<LiveStreamItem>?) {
        showEmptyState(false)
        adapter.replaceData(list?.map { item ->
            StreamItemWithAdBean(item, null)
        }?.toMutableList() ?: emptyList())
        adapter.setSourceName(subModuleName)
        loadHelper?.update()
    }

    /**
     * Rows are only added; unlike showRooms, this does not touch the empty state or the load
     * helper.
     */
    override fun appendRooms(list: MutableList<LiveStreamItem>?) {
        adapter.addData(list?.map { item ->
            StreamItemWithAdBean(item, null)
        }?.toMutableList() ?: emptyList())
    }

    /**
     * Each call builds a new adapter and resets the presenter, so rows from any earlier call are
     * dropped.
     */
    fun initData(bean: LiveSubModuleRooms) {
        from = bean.from
        tagId = bean.subModule.id
        moduleId = bean.moduleId
        subModuleName = bean.subModule?.name ?: ""
        initAdapter()
        presenter?.reset()
        val item = bean.res
        if (item == null) {
            Logger.error(
                "VideoContentView",
                "initData mFrom:$from, mTagId:$tagId, mModuleId:$moduleId, mSubModuleName:$subModuleName error, cause bean.res == null",
                123,
                "_VideoContentView.kt"
            )
            return
        } else {
            Logger.info(
                "VideoContentView",
                "initData mFrom:$from, mTagId:$tagId, mModuleId:$moduleId, mSubModuleName:$subModuleName, defualtModuleId:${item.defualtModuleId}",
                100,
                "_VideoContentView.kt"
            )
            // Only the sub-module whose id equals defualtModuleId uses the preloaded rooms; the
            // others return with an empty adapter, so attachHelper later starts a refresh.
            if (tagId != item.defualtModuleId) {
                return
            }
            // Example: null rooms gives true, so the empty state shows; three rooms with page 1
            // fill three rows and then start a fresh refresh through the presenter.
            val isShowDefault = if (item.rooms != null) {
                if (item.rooms.size == 0) {
                    showEmptyState(true)
                } else {
                    adapter.replaceData(item.rooms.map { room ->
                        StreamItemWithAdBean(room, null)
                    }.toMutableList())
                }
                adapter.setSourceName(subModuleName)
                // let returns Unit when a presenter exists, so this is false then; it is true only
                // when presenter is null, and the empty state is then shown.
                presenter?.let { presenter ->
                    presenter.setPage(item.page)
                    presenter.setHasMore(item.hasMore)
                    if (item.page == 1) {
                        presenter.refreshData(tagId, from, moduleId)
                    }
                } == null
            } else {
                true
            }
            if (isShowDefault) {
                showEmptyState(true)
            }
        }
    }

    /**
     * When rows already exist, this only updates the helper; otherwise it makes sure the presenter
     * has a view, shows the spinner and requests the first page.
     */
    fun attachHelper(helper: ListLoadHelper) {
        helper.bindRecyclerView(binding.verticalRecycleView)
        loadHelper = helper
        val data = adapter.dataList
        if (data.isNotEmpty()) {
            helper.update()
            return
        }
        attachPresenter()
        showProgress2(true)
        presenter?.refreshData(tagId, from, moduleId)
    }

    fun attachPresenter() {
        val presenter = this.presenter
        // The view is attached only when the presenter has none, so an existing view is left in
        // place.
        if (presenter != null && presenter.getView() == null) {
            presenter.attachView(this)
        }
    }

    fun initAdapter() {
        // Throws if activity is null; the adapter's callback forces the load helper to update
        // again.
        adapter = HomeLiveRoomZoneAdapter(activity!!) {
            loadHelper?.setForceUpdate(true)
            loadHelper?.update()
        }
        binding.refreshLayout.visibility = View.VISIBLE
        binding.verticalRecycleView.visibility = View.VISIBLE
        binding.verticalRecycleView.adapter = adapter
    }
}
