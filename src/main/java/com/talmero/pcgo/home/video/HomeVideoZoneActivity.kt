/*
 * A video-zone screen that lists live-room items filtered by a language tag, with pull-to-refresh,
 * paging and inline video playback. onCreate reads the tag from the intent, builds the views,
 * wires the listeners and observers, then requests the first page. Pages arrive through
 * listLiveData, and the adapter either replaces or appends them. Playback is handled by
 * ListLoadHelper, which is tied to the lifecycle. It is attached in onStart, started in onResume,
 * stopped in onPause and released in onStop. It is also stopped before every reload or load-more.
 */
package com.talmero.pcgo.home.video

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeCountryChoseData
import app.home.search.CountryPopupWindow
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.ClickSupport
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.common.kotlinx.view.applyDefaultConfig
import com.talmero.pcgo.common.kotlinx.view.setOnLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeVideoZoneActivityBinding
import com.talmero.pcgo.home.explore.discover.adapter.HomeLiveRoomZoneAdapter
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import live.video.helper.VideoFrom
import live.video.helper.VideoHelperFactory
import log.Logger
import videolist.ListLoadHelper

@StabilityInferred(parameters = 0)
class HomeVideoZoneActivity : AppCompatActivity(),
    CommonEmptyView.EmptyRefreshListener {

    companion object {
        private const val TAG = "HomeVideoZoneActivity"
    }

    /**
     * This is assigned in onCreate. CountryChoseListener reaches it directly, so it must not be
     * touched earlier.
     */
    internal lateinit var mBinding: HomeVideoZoneActivityBinding
    /**
     * This is created in initView. Every call goes through ?., so calls made before that do
     * nothing.
     */
    internal var liveRoomAdapter: HomeLiveRoomZoneAdapter? = null

    internal var videoController: ListLoadHelper =
        VideoHelperFactory.create(VideoFrom.FROM_HOME_ZONE_VIDEO)

    /**
     * This holds the intent extra, or "" when the extra is missing.
     */
    private var languageTag = ""
    /**
     * The view model is resolved on first access. NONE mode does no locking, so access is assumed
     * to come from one thread.
     */
    val viewModel: HomeVideoZoneViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getActivityViewModel(
            this,
            HomeVideoZoneViewModel::class.java
        )
    }

    /**
     * This is called on create, on pull-to-refresh, on an empty-view retry and after a country
     * change. The true argument asks for the first page, not the next one.
     */
    internal fun refreshData() {
        liveRoomAdapter?.setPendingExposure(true)
        viewModel.getVideoListData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeVideoZoneActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // The tag must reach the view model before initView, because initView reads
        // getSelectedCountry.
        parseIntentData()
        initView()
        setListener()
        observeData()
        refreshData()
    }

    private fun initView() {
        StatusBarUtils.setStatusBarStyle(
            this,
            drawable = ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.status_bar_bg))
        )
        // This block is handed to the adapter. It restarts playback by stopping first and then
        // starting.
        liveRoomAdapter = HomeLiveRoomZoneAdapter(this) {
            Logger.info(TAG, "setLiveRoomStartBlock", 77, "_HomeVideoZoneActivity.kt")
            videoController.stopPlay(true)
            videoController.startPlay()
        }

        mBinding.videoZoneRecycleView.run {
            layoutManager = LinearLayoutManager(this@HomeVideoZoneActivity)
            // The items are separated by 8dp dividers, with 15dp start and end spacing.
            val decoration = DividerSpacingItemDecoration(
                com.talmero.pcgo.modules_api.R.drawable.common_divider,
                DensityUtil.dp2px(this@HomeVideoZoneActivity, 8f),
                RecyclerView.VERTICAL
            )
            decoration.setStartSpacing(DensityUtil.dp2px(this@HomeVideoZoneActivity, 15F))
            decoration.setEndSpacing(DensityUtil.dp2px(this@HomeVideoZoneActivity, 15F))
            addItemDecoration(decoration)
            adapter = liveRoomAdapter
        }

        mBinding.emptyView.run {
            setState(CommonEmptyView.EmptyState.NO_DATA)
        }
        mBinding.tvTitle.run {
            text = ResourceUtil.getString(R.string.home_video_zone_title)
        }

        ClickSupport.setClickListener800(mBinding.ivBack) {
            finish()
        }
        mBinding.videoZoneRecycleView.applyDefaultConfig()
        // A null selection leaves the country header as it was laid out.
        viewModel.getSelectedCountry()?.let {
            showCountryInfo(it)
        }
    }

    private fun parseIntentData() {
        languageTag = intent?.getStringExtra("language_tag_key") ?: ""
        // This is called even when the tag is "", so the view model always receives a tag.
        viewModel.checkAndSetLanguageTag(languageTag)
        Logger.info(TAG, "parserIntentData mLanguageTag=$languageTag", 68, "_HomeVideoZoneActivity.kt")
    }

    private fun observeData() {
        // When the pair's first element is "", the list is replaced. Any other value appends the
        // items. For example, ("", items) replaces the list, while ("x", items) appends them.
        viewModel.listLiveData.observe(this) {
            if (it.first == "") {
                liveRoomAdapter?.setDataList(it.second)
            } else {
                liveRoomAdapter?.addDataList(it.second)
            }
        }
        // Any value emitted here stops the refresh spinner, whatever the value is.
        viewModel.loadingLiveData.observe(this) {
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    private fun setListener() {
        mBinding.emptyView.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnRefreshListener {
            videoController.stopPlay(true)
            refreshData()
        }

        mBinding.videoZoneRecycleView.setOnLoadMoreListener {
            // With no more pages, the scroll is ignored and playback keeps running.
            if (!viewModel.hasMore) {
                return@setOnLoadMoreListener
            }
            videoController.stopPlay(true)
            // The false argument requests the next page, which observeData appends.
            viewModel.getVideoListData(false)
        }

        ClickSupport.setClickListener800(mBinding.llCountry) {
            val reportHub = ServiceManager.getService(ReportHub::class.java)
            reportHub.reportEvent("click_country_pop")

            // The popup receives the current tag and the country list. Its choice is handled by
            // CountryChoseListener.
            val popup = CountryPopupWindow(
                this,
                viewModel.getLanguageTag(),
                viewModel.countryList,
                block = CountryChoseListener(this)
            )
            // The popup is focusable only while it is shown. Dismissal clears the flag and flips
            // the arrow back.
            popup.isFocusable = true
            toggleArrowRotation()
            popup.setOnDismissListener {
                popup.isFocusable = false
                toggleArrowRotation()
            }
            // The popup is anchored below the arrow and aligned left, with 15dp and 20dp offsets.
            popup.showAtAnchor(
                mBinding.arrowView, RelativePopupWindow.BELOW, RelativePopupWindow.LEFT,
                DensityUtil.dp2px(this, 15F),
                DensityUtil.dp2px(this, 20F),
                true
            )
        }
    }

    override fun onRefreshClick() {
        refreshData()
    }

    fun showCountryInfo(data: HomeCountryChoseData?) {
        data?.run {
            mBinding.ivCountry.setImageResource(countryIconResId)
            mBinding.tvCountry.text = name
        }
    }

    /**
     * At rotation 0, the arrow animates to -180 over 150 ms. At any other angle, it animates back
     * to 0.
     */
    fun toggleArrowRotation() {
        mBinding.arrowView.animate().setDuration(150L)
            .rotation(if (mBinding.arrowView.rotation == 0f) -180f else 0f)
    }

    override fun onStart() {
        super.onStart()
        // Attaching happens on every start, because onStop releases the controller.
        videoController.attachRecyclerView(mBinding.videoZoneRecycleView)
    }

    override fun onResume() {
        super.onResume()
        videoController.startPlay()
    }

    override fun onPause() {
        super.onPause()
        videoController.stopPlay(true)
    }

    override fun onStop() {
        super.onStop()
        videoController.release()
    }
}
