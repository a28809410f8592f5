/*
 * Hosts a home page made of a tab strip (DyTabLayout) paired with a ViewPager2, whose pages come
 * from the navigation list that HomeFrameViewModel publishes in navigationLiveData. onCreate reads
 * the arguments and calls initBottomTab. onViewCreated sets up the views, observes the view models
 * and links the tabs and the pager in both directions. Each non-empty list rebuilds the adapter
 * data and the tabs, then picks the starting page. fragmentTabId holds a pending tab request, from
 * updateTab or a default-select item; it is consumed when a page is chosen and then reset to -1.
 * The inner adapter maps each item's type to a child fragment class.
 */
package com.talmero.pcgo.home.ui.main

import log.Logger
import app.report3.HomeReporter
import app.pay3.GameMallService
import app.report.ReportHub
import app.ui.DimensionUtils
import app.ui.ViewModelUtils
import hometab.TabCallback
import app.user.ctrl.UserService2 as UserService
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.tab.DyTabLayout
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeFrameFragmentBinding
import com.talmero.pcgo.home.explore.follow.HomeFollowDynamicFragment
import com.talmero.pcgo.home.explore.h5.HomeH5TabFragment
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import com.talmero.pcgo.home.ui.main.lounge.LoungeMiniGameFragment
import com.talmero.pcgo.home.ui.main.lounge.LoungePartyFragment
import com.talmero.pcgo.home.ui.main.search.HomeSearchFragment
import com.talmero.pcgo.home.ui.main.widgets.HomeTopRightView
import com.talmero.pcgo.home.widget.ChildFragmentLifeDeliveryHelper
import com.talmero.pcgo.home.widget.hometab.HomeActivityViewModel
import com.talmero.pcgo.home.widget.hometab.HomeTab
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.WebExt

class HomeFrameFragment : Fragment(), TabCallback {
    companion object {
        private const val TAG = "HomeFrameFragment"

        /**
         * @param homePageType 首页页面类型
         */
        fun create(homePageType: Int, hideNavigation: Boolean = false): HomeFrameFragment {
            val args = Bundle()
            args.putInt("home_page_type", homePageType)
            args.putBoolean("hide_navigation", hideNavigation)
            val fragment = HomeFrameFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Filled from the arguments in onCreate. homePageType 1 selects the secondary tab indicator
     * and is also passed to every child page except the H5 one.
     */
    private var homePageType = 0
    private var hideNavigation = false

    private lateinit var mBinding: HomeFrameFragmentBinding
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these view models must only be first
     * touched from one thread, as the lifecycle callbacks here are.
     */
    private val activityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(this, HomeActivityViewModel::class.java)
    }
    private val frameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(this, HomeFrameViewModel::class.java)
    }

    /**
     * Stays null until the first non-empty navigation list arrives. It is kept as a fragment
     * field, so it can outlive the view whose pager it was attached to.
     */
    private var tabAdapter: FlexPagerAdapter? = null

    /**
     * -1 means no pending tab request. Any other value is an item id waiting to be selected;
     * findInitialTabPosition and trySetCurrentByTabId each reset it to -1 after use.
     */
    private var fragmentTabId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageType = arguments?.getInt("home_page_type") ?: 0
        hideNavigation = arguments?.getBoolean("hide_navigation") ?: false
        Logger.i(TAG, "onCreate mHomePageType:$homePageType", 82, "_HomeFrameFragment.kt")
        // Requested before the view exists. Delivery waits for the navigationLiveData observer
        // bound to viewLifecycleOwner in onViewCreated, and LiveData hands the latest value to
        // that observer once it becomes active.
        frameViewModel.initBottomTab(homePageType)

        ChildFragmentLifeDeliveryHelper().attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HomeFrameFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        Logger.i(TAG, "onDestroy", 471, "_HomeFrameFragment.kt")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Logger.i(
            TAG,
            "onSupportVisible mFragmentTabId=$fragmentTabId adapterCount=${tabAdapter?.itemCount}",
            219,
            "_HomeFrameFragment.kt"
        )
        val reportService = ServiceManager.getService(ReportHub::class.java)
        reportService.reportEvent("home_follow_page_show")

        // Uses safe calls, so indexes that yield no HomeNavigationTabItemView are skipped.
        for (index in 0..mBinding.tabLayout.tabCount) {
            getTabItemView(index)?.onTabCreated()
        }
        ServiceManager.getService(GameMallService::class.java).checkShowVipGuideDialog(this.activity, null, "home")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before the observers are attached, so setTabAndViewPager always
        // finds the indicator and empty view already set up.
        initViews()
        observeViewModels()
        bindTabListeners()
    }

    /**
     * Stores the requested tab id. If pages already exist it is applied right away; otherwise it
     * waits for the next setTabAndViewPager, where findInitialTabPosition gives it priority.
     */
    override fun updateTab(tabParams: HomeTab.TabParams) {
        Logger.i(TAG, "setArgument argument: $tabParams", 298, "_HomeFrameFragment.kt")
        fragmentTabId = tabParams.argument.getInt("fragment_tab_id", -1)
        Logger.i(TAG, "setArguments mFragmentTabId=$fragmentTabId", 303, "_HomeFrameFragment.kt")
        if ((tabAdapter?.itemCount ?: 0) > 0) {
            trySetCurrentByTabId()
        }
    }

    private fun bindTabListeners() {
        // ViewPager2 has no built-in link to this tab layout, so every pager callback is forwarded
        // to DyTabLayout's listener to keep the indicator and the selected tab in step with
        // swipes.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private val tabLayoutListener = DyTabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout)

            override fun onPageScrollStateChanged(state: Int) {
                tabLayoutListener.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                tabLayoutListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabLayoutListener.onPageSelected(position)
            }
        })

        // This is the opposite direction: selecting a tab moves the pager and reports the
        // selection.
        mBinding.tabLayout.addOnTabSelectedListener(object : DyTabLayout.TabSelectionListener {
            override fun onTabSelected(tab: DyTabLayout.Tab) {
                val tabView: HomeNavigationTabItemView? =
                    tab.customView as? HomeNavigationTabItemView

                val position = tab.position
                val adapter = mBinding.viewPager.adapter as? FlexPagerAdapter
                // This is -1 when the pager has no FlexPagerAdapter or the position is out of
                // range.
                val tabId = adapter?.getTabIdAt(position) ?: -1L
                if (adapter != null) {
                    tabView?.onTabShown()
                    mBinding.viewPager.setCurrentItem(position)

                    val tabName = tabView?.getTitle() ?: ""
                    HomeReporter.reportExploreNavSelect(homePageType, tabName, tabId)
                } else {
                    Logger.w(TAG, "mBinding.viewPager.adapter==null", 183, "_HomeFrameFragment.kt")
                }
                Logger.d(TAG, "onTabSelected=${tab.position} tabId=$tabId", 185, "_HomeFrameFragment.kt")
            }

            override fun onTabUnselected(tab: DyTabLayout.Tab) {
                val tabView: HomeNavigationTabItemView? =
                    tab.customView as? HomeNavigationTabItemView

                tabView?.onTabHidden()
            }

            override fun onTabReselected(tab: DyTabLayout.Tab) {
            }
        })
        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            false,
        )
    }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    }

    private fun observeViewModels() {
        // Goes to the first child of topRightLayout only if it is a HomeTopRightView. Counts that
        // arrive before addTopRightView has run are dropped.
        activityViewModel.getUnReadCount().observe(viewLifecycleOwner) { unreadCount ->
            (mBinding.topRightLayout.getChildAt(0) as? HomeTopRightView)?.setNewMsgCount(unreadCount)
        }

        // A non-empty list shows the pager and builds the tabs. An empty list shows NO_DATA, and
        // the empty view's refresh button calls initBottomTab again.
        frameViewModel.navigationLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                updateLoadState(CommonEmptyView.EmptyState.REFRESH_SUCCESS)
                setTabAndViewPager(it)
                addTopRightView()
            } else {
                updateLoadState(CommonEmptyView.EmptyState.NO_DATA)
                Logger.e(TAG, "navigation list is null", 134, "_HomeFrameFragment.kt")
            }
        }
    }

    private fun initViews() {
        // 固定下划线宽度
        mBinding.tabLayout.isFixedTabIndicator = true
        // Converts 41.5 scaled units to pixels, rounded by adding 0.5 before truncation. With a
        // scale of 1 and density 3: 41.5*3 = 124.5, plus 0.5 = 125.0, giving 125 px.
        val indicatorHeight =
            (41.5f * DimensionUtils.getScale() * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        mBinding.tabLayout.setSelectedTabIndicatorHeight(indicatorHeight)
        // Stays in LOADING until updateLoadState runs with the first navigation result.
        mBinding.emptyView.state = CommonEmptyView.EmptyState.LOADING
        mBinding.emptyView.setOnRefreshListener(object : CommonEmptyView.EmptyRefreshListener {
            override fun onRefreshClick() {
                Logger.i(TAG, "onRefreshClick", 111, "_HomeFrameFragment.kt")
                frameViewModel.initBottomTab(homePageType)
            }
        })

        // updateLoadState checks hideNavigation too, so the hidden bar is never shown again.
        if (hideNavigation) {
            mBinding.navigationBackground.visibility = View.GONE
            mBinding.navigationLayout.visibility = View.GONE
        }
    }

    private fun setTabAndViewPager(list: List<WebExt.NavigationBarItem>) {
        Logger.d(
            TAG,
            "setTabAndViewPager listSize=${list.size} mFragmentTabId=$fragmentTabId",
            248,
            "_HomeFrameFragment.kt"
        )
        // Captured before the data is replaced, so the same tab can be found again by id after a
        // refresh.
        val lastTab = tabAdapter?.getDataList()?.getOrNull(mBinding.viewPager.currentItem)
        val isLogin = ServiceManager.getService(UserService::class.java).loginCtrl.isLoggedIn()
        // The pager loses its adapter when the view is recreated while tabAdapter survives, so
        // either missing piece causes a new adapter to be created.
        if (tabAdapter == null || mBinding.viewPager.adapter == null) {
            tabAdapter = FlexPagerAdapter(this)
            mBinding.viewPager.adapter = tabAdapter
        }

        // Replaces the whole list. Because the adapter keys pages by item id, pages whose ids
        // remain can keep their fragments.
        tabAdapter?.setData(list, isLogin)

        // listSize > 0 (OK)
        initTabList(list)

        // setCurrent tab
        val pos = findInitialTabPosition(list, lastTab)

        Logger.i(TAG, "setTabAndViewPager pos =$pos", 260, "_HomeFrameFragment.kt")
        // onTabShown is called directly for the starting tab, and the pager jumps there without
        // animation.
        mBinding.tabLayout.getTabAt(pos)?.customView?.let { it as? HomeNavigationTabItemView }?.onTabShown()
        mBinding.viewPager.setCurrentItem(pos, false)

        // Type 1 always gets the secondary indicator. Other types get the normal one, or a
        // transparent drawable when there are fewer than 2 tabs.
        if (homePageType == 1) {
            mBinding.tabLayout.setSelectedTabIndicator(R.drawable.home_tab_indicator_secondary)
        } else {
            mBinding.tabLayout.setSelectedTabIndicator(R.drawable.home_tab_indicator)
            if (list.size < 2) { // tab小于2 就修改tab下的下划线资源
                mBinding.tabLayout.setSelectedTabIndicator(
                    com.talmero.pcgo.modules_api.R.drawable.mc_common_common_transparent_drawable
                )
            }
        }
        // The request has been consumed, so a later refresh falls back to the previously shown
        // tab.
        fragmentTabId = -1
    }

    private fun findInitialTabPosition(
        list: List<WebExt.NavigationBarItem>,
        lastItem: WebExt.NavigationBarItem?
    ): Int {
        // The order of priority is: the pending fragmentTabId, then the last shown item, then the
        // first type-2 item, then 0. Example: ids [5,7,9], types [1,2,3], no pending id, last id 9
        // gives position 2. If the last id were 11, it falls back to the type-2 item at position
        // 1. If a pending id matches nothing, the last item is not tried.
        var position = list.indexOfFirst { item ->
            when {
                fragmentTabId != -1 -> fragmentTabId.toLong() == item.id
                lastItem != null -> lastItem.id == item.id
                else -> false
            }
        }

        if (position < 0) {
            position = list.indexOfFirst { it.type == 2 }
        }

        return if (position >= 0) position else 0
    }

    private fun initTabList(list: List<WebExt.NavigationBarItem>) {
        val size = list.size
        Logger.i(
            TAG,
            "initTabList listSize=$size tabCount=${mBinding.tabLayout.tabCount}",
            326,
            "_HomeFrameFragment.kt"
        )
        // Existing tabs are removed so a refresh does not append duplicates.
        if (mBinding.tabLayout.tabCount > 0) {
            Logger.w(TAG, "tabLayout has tabChildView", 328, "_HomeFrameFragment.kt")
            mBinding.tabLayout.clearTabs()
        }

        // Runs before findInitialTabPosition, so when no request is pending, a default-select item
        // takes priority over the tab shown before the refresh.
        if (fragmentTabId == -1) {
            list.firstOrNull { it.isDefaultSelect }?.let { fragmentTabId = it.id.toInt() }
        }

        repeat(size) { index ->
            val tabData = list[index]
            // getContext()!! throws if the fragment is detached; this is reached only from the
            // view-scoped observer.
            val tabView = HomeNavigationTabItemView(getContext()!!).apply {
                setTabData(tabData)
            }

            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setCustomView(tabView)
            )
        }
    }


    private fun addTopRightView() {
        // Added only once, on the first non-empty list; later lists reuse the same view.
        if (mBinding.topRightLayout.childCount == 0) {
            mBinding.topRightLayout.addView(
                HomeTopRightView(getContext()!!, homePageType),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Only REFRESH_SUCCESS shows the pager and the navigation bar. Every other state hides them
     * and leaves the empty view to show the state.
     */
    private fun updateLoadState(loadState: CommonEmptyView.EmptyState) {
        val isSuccess = CommonEmptyView.EmptyState.REFRESH_SUCCESS == loadState
        mBinding.viewPager.visibility = if (isSuccess) View.VISIBLE else View.GONE
        if (!hideNavigation) mBinding.navigationLayout.visibility = if (isSuccess) View.VISIBLE else View.GONE
        mBinding.emptyView.state = loadState
    }

    private fun trySetCurrentByTabId() {
        if (fragmentTabId != -1) {
            // Despite its name, the lookup matches by item id and returns -1 when the id is not
            // found.
            val position = tabAdapter?.findPositionByType(fragmentTabId)
            val current = mBinding.viewPager.currentItem
            Logger.i(
                TAG,
                "trySetCurrentByTabId position=$position current=$current",
                312,
                "_HomeFrameFragment.kt"
            )
            // A result of -1 fails the range check, leaving the page unchanged. The pager is only
            // moved when it is not already on the target page.
            if (position in 0..(tabAdapter?.itemCount ?: 0)
                && mBinding.viewPager.currentItem != position) {
                mBinding.viewPager.setCurrentItem(position!!)
            }
            // The request is cleared whether or not a page matched, so it is never applied later.
            fragmentTabId = -1
        }
    }

    private fun getTabItemView(position: Int): HomeNavigationTabItemView? {
        return mBinding.tabLayout.getTabAt(position)?.customView as? HomeNavigationTabItemView
    }

    /**
     * An inner class, so it can read homePageType. Built with the fragment, which ties the child
     * pages to this fragment's child fragment manager and lifecycle.
     */
    private inner class FlexPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        private var isLogin = false
        private val dataList = ArrayList<WebExt.NavigationBarItem>()

        /**
         * getItemId and containsItem together let FragmentStateAdapter tell, after setData, which
         * existing page fragments still belong to the list.
         */
        override fun getItemId(position: Int) = dataList[position].id
        override fun containsItem(itemId: Long): Boolean = dataList.any { it.id == itemId }

        override fun createFragment(position: Int): Fragment {
            val tabData = dataList[position]
            // Type 2 gets only its H5 URL. Types 8, 3 and 4 get the serialized item, homePageType
            // and need_fit_window=false. Type 1 and all other types get the serialized item and
            // homePageType only.
            return when (tabData.type) {
                2 -> HomeH5TabFragment().apply {
                    val params = Bundle()
                    Logger.i(TAG, "FlexPagerAdapter h5Url=" + tabData.h5Url, 382, "_HomeFrameFragment.kt")
                    params.putString("home_game_mall_h5_url", tabData.h5Url)

                    arguments = params
                }

                8 -> HomeSearchFragment().apply {
                    arguments = Bundle().apply {
                        putByteArray(
                            "navigation_data",
                            MessageNano.toByteArray(tabData)
                        )
                        putInt("home_page_type", homePageType)
                        putBoolean("need_fit_window", false)
                    }
                }

                3 -> LoungePartyFragment().apply {
                    arguments = Bundle().apply {
                        putByteArray(
                            "navigation_data",
                            MessageNano.toByteArray(tabData)
                        )
                        putInt("home_page_type", homePageType)
                        putBoolean("need_fit_window", false)
                    }
                }

                4 -> LoungeMiniGameFragment().apply {
                    arguments = Bundle().apply {
                        putByteArray(
                            "navigation_data",
                            MessageNano.toByteArray(tabData)
                        )
                        putInt("home_page_type", homePageType)
                        putBoolean("need_fit_window", false)
                    }
                }

                1 -> HomeFollowDynamicFragment().apply {
                    arguments = Bundle().apply {
                        putByteArray(
                            "navigation_data",
                            MessageNano.toByteArray(tabData)
                        )
                        putInt("home_page_type", homePageType)
                    }
                }

                else -> HomeFlexFragment().apply {
                    arguments = Bundle().apply {
                        putByteArray(
                            "navigation_data",
                            MessageNano.toByteArray(tabData)
                        )
                        putInt("home_page_type", homePageType)
                    }
                }
            }
        }

        override fun getItemCount() = dataList.size

        fun getDataList(): List<WebExt.NavigationBarItem> {
            return dataList
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<WebExt.NavigationBarItem>, isLogin: Boolean) {
            this.isLogin = isLogin
            this.dataList.clear()
            this.dataList.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Matches on id, not on type, and returns -1 when no item matches.
         */
        fun findPositionByType(tabId: Int): Int {
            return dataList.indexOfFirst { it.id == tabId.toLong() }
        }

        /**
         * 获取指定位置的 Tab ID
         * @param position 位置索引
         * @return Tab ID，如果位置无效则返回 -1
         */
        fun getTabIdAt(position: Int): Long {
            return if (position in 0 until dataList.size) {
                dataList[position].id
            } else {
                -1L
            }
        }
    }
}
