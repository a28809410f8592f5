/*
 * Hosts a ViewPager with one live-video page per sub-module, and keeps a VideoTitleView tab strip
 * in step with it. requestData stores the source and module ids, replaces the shared
 * ListLoadHelper player, shows progress and asks the presenter for rooms. The presenter answers
 * through showSubModules. That method builds one page view per sub-module through LiveVideoLoader,
 * selects the default tab, installs a fresh adapter and starts the current page. Swipes and title
 * clicks both end in onPageSelected, which stops the player, loads the new page and syncs the
 * tabs. Visibility changes pause or reload playback, and onDestroy releases the player.
 */
package com.talmero.pcgo.home.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.home.R
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import liveloader.LiveVideoLoader
import app.live.module.LiveSubModuleRooms
import log.Logger
import live.video.helper.VideoFrom
import live.video.helper.VideoHelperFactory
import videolist.ListLoadHelper
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class VideoItemView : MVPBaseFrameLayout<VideoItemPresenter.VideoItemMvpView, VideoItemPresenter>, VideoItemPresenter.VideoItemMvpView {
    private lateinit var viewPager: ViewPager
    private lateinit var titleView: VideoTitleView
    private lateinit var emptyView: CommonEmptyView
    private lateinit var progressView: View
    private lateinit var viewList: ArrayList<View>
    private lateinit var liveVideoLoader: LiveVideoLoader
    /**
     * One player is shared by all pages. It is recreated by each requestData and set to null in
     * onDestroy, so loadVideo can receive null before the first request or after destruction.
     */
    private var videoPlayer: ListLoadHelper? = null
    private var mSourceId = 0
    private var mModuleId = 0L
    /**
     * An index into viewList. showSubModules sets it for the default tab and onPageSelected sets
     * it on every page change. It can go stale after a rebuild, which is why loadCurrentView
     * clamps it.
     */
    private var mCurrentSelectPos = 0
    /**
     * Stays -1 until setDetauldTabId is called. showSubModules compares each sub-module id against
     * it.
     */
    private var mDefualtTabId = -1

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        viewList = arrayListOf()
        liveVideoLoader = LiveVideoLoader()
        viewPager = findViewById(R.id.view_pager)
        titleView = findViewById(R.id.video_title_view)
        emptyView = findViewById(R.id.empty_view)
        progressView = findViewById(R.id.progress_view)
    }

    override fun initListeners() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var isFirstPage = true

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Logger.info(
                    "VideoItemView",
                    "onPageSelected position:$position, mCurrentSelectPos:$mCurrentSelectPos",
                    84,
                    "_VideoItemView.kt"
                )
                run {
                    // Stopping before loading the next page means only one page drives the player
                    // at a time.
                    videoPlayer?.stop(false)
                    val playView = viewList[position]
                    liveVideoLoader.loadVideo(playView, videoPlayer)
                    // Keeps the tab strip in sync when the page changes by a swipe as well as by a
                    // title click.
                    titleView.setSelectAndScrollPos(position)
                    mCurrentSelectPos = position
                }
            }
        })
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun showProgress(boolean: Boolean) {
        progressView.isVisible = boolean
    }

    override fun getContentViewId() = R.layout.home_video_item_view
    override fun createPresenter() = VideoItemPresenter()

    override fun showSubModules(res: WebExt.GetLiveStreamRoomsRes?) {
        val subs = res?.subModules
        // A null response or a null sub-module list only shows the empty state. The previous
        // viewList and adapter are left as they were.
        if (res == null || subs == null) {
            // 对应的模块接口没有数据，置空，不显示具体的页面
            showEmptyView(true)
        } else {
            // Clearing first makes the rebuild replace the previous pages instead of adding to
            // them.
            viewList.clear()
            showEmptyView(false)
            titleView.isVisible = res.isShowSubModules
            for (i in subs.indices) {
                val model = subs[i]
                // Only a matching sub-module gets the full response and becomes current. For
                // example, with ids [3, 7, 9] and default 7, the position becomes 1 and
                // defualtModuleId becomes 7. If no id matches, the old position is kept. If
                // several match, the last one wins.
                val isDefualt = model.id == mDefualtTabId
                val liveModule = if (isDefualt) {
                    res.defualtModuleId = mDefualtTabId
                    mCurrentSelectPos = i
                    createModule(mSourceId, model, mModuleId, res)
                } else {
                    createModule(mSourceId, model, mModuleId)
                }
                val view = liveVideoLoader.createView(context, liveModule)
                viewList.add(view)
            }
            titleView.setClickListener(titleClickListener)
                .setTitleList(subs.toList())
                .setSelectAndScrollPos(mCurrentSelectPos)

            // A new adapter makes the ViewPager rebuild from the refreshed viewList.
            viewPager.adapter = PagerAdapter()
            viewPager.setCurrentItem(mCurrentSelectPos, false)

            // Started explicitly so the current page plays without relying on a page-change
            // callback.
            loadCurrentView()
        }
        // Progress is hidden on both branches.
        showProgress(false)
    }

    /**
     * Hiding sets the view to GONE. Showing delegates to setEmptyStatus with NO_DATA.
     */
    override fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            emptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
        } else {
            emptyView.visibility = GONE
        }
    }

    private val titleClickListener: VideoTitleView.OnTitleClickListener =
        object : VideoTitleView.OnTitleClickListener {

            override fun onTitleClick(subModule: WebExt.SubModule, position: Int) {
                // Only moves the pager. Stopping, loading and tab sync all happen in
                // onPageSelected.
                viewPager.setCurrentItem(position, false)
            }
        }

    fun createModule(
        from: Int,
        subModule: WebExt.SubModule,
        parentModuleId: Long,
        res: WebExt.GetLiveStreamRoomsRes? = null
    ): LiveSubModuleRooms {
        return LiveSubModuleRooms(from, subModule, parentModuleId, res)
    }

    /**
     * Serves the prebuilt views in viewList. instantiateItem returns the view itself as the key,
     * which is why isViewFromObject compares the view with the object directly.
     */
    inner class PagerAdapter : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount() = viewList.size

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = viewList[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    fun loadCurrentView() {
        if (viewList.isNotEmpty()) {
            // The emptiness check is required because coerceIn(0, -1) would throw. Clamping
            // handles a stale index: position 4 with 3 views loads view 2.
            liveVideoLoader.loadVideo(viewList[mCurrentSelectPos.coerceIn(0, viewList.size - 1)], videoPlayer)
        }
    }

    fun requestData(from: Int, moduleId: Long, languageTag: String = "") {
        mSourceId = from
        mModuleId = moduleId
        // The previous helper is stopped and released before it is replaced, so it does not keep
        // playing alongside the new one.
        videoPlayer?.stop(true)
        videoPlayer?.release()
        videoPlayer = VideoHelperFactory.create(VideoFrom.FROM_HOME_VIDEO)
        showProgress(true)
        presenter?.queryLiveStreamRooms(mSourceId, moduleId, languageTag)
    }

    /**
     * Order matters: stop, release, then null, so later loadVideo calls get no released player.
     * Clearing the title listener drops the title view's reference back to this view.
     */
    override fun onDestroy() {
        videoPlayer?.stop(true)
        videoPlayer?.release()
        videoPlayer = null
        titleView.clearClickListener()
        super.onDestroy()
    }

    /**
     * Hiding only pauses the player. Showing goes through loadCurrentView, which loads the clamped
     * current page.
     */
    fun onUserVisibilityChanged(visible: Boolean) {
        if (!visible) {
            videoPlayer?.pause()
        } else {
            loadCurrentView()
        }
    }

    /**
     * Takes effect only for sub-module lists that arrive after the call, because showSubModules
     * reads it during the rebuild.
     */
    fun setDetauldTabId(tabId: Int) {
        mDefualtTabId = tabId
    }
}
