/*
 * Shows the sub-module titles as a selectable tab strip inside a nested-scroll host, backed by a
 * HomeTabRecyclerAdapter. The constructor inflates the binding and reads the fromPage attribute
 * into sourceName, defaulting to "home". It then takes the adapter already set on the recycler
 * view and routes item clicks to an external OnTitleClickListener, along with the original
 * SubModule. setTitleList wraps each SubModule in a HomeTabItem and keeps the original as extra.
 * setSelectAndScrollPos marks and scrolls to a tab, and reports a module click only when the
 * selection actually changes.
 */
package com.talmero.pcgo.home.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.pcgo.common.viewpager.NestedScrollableHost
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeVideoTitleViewBinding
import com.talmero.pcgo.home.explore.discover.ui.live.tablayout.HomeTabRecyclerAdapter
import app.hometab.HomeTabItem
import log.Logger
import app.report3.HomeReporter
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class VideoTitleView : NestedScrollableHost {
    private var sourceName = "home"
    private val binding: HomeVideoTitleViewBinding
    private var tabAdapter: HomeTabRecyclerAdapter? = null
    private var clickListener: OnTitleClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = HomeVideoTitleViewBinding.inflate(LayoutInflater.from(context), this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeLiveVideoTitleView)
        // A missing attribute falls back to "home", the same as the initial value.
        sourceName = ta.getString(R.styleable.HomeLiveVideoTitleView_fromPage) ?: "home"
        ta.recycle()
        initAdapter()
        bindAdapterClick()
    }

    fun initAdapter() {
        // The adapter is taken from the recycler view, not created here. If none is set, every
        // adapter call is skipped, the size reads 0 and the position reads -1.
        tabAdapter = binding.recyclerView.adapter as HomeTabRecyclerAdapter?
        tabAdapter?.setFromPage(sourceName)
    }

    interface OnTitleClickListener {
        fun onTitleClick(subModule: WebExt.SubModule, position: Int)
    }

    fun setTitleList(titleList: List<WebExt.SubModule>): VideoTitleView {
        val titles = mutableListOf<HomeTabItem>()
        for (i in titleList.indices) {
            titles.add(
                HomeTabItem(
                    titleList[i].id,
                    titleList[i].name,
                    titleList[i],
                )
            )
        }
        tabAdapter?.setData(titles)
        return this
    }

    fun setClickListener(clickItemListener: OnTitleClickListener): VideoTitleView {
        clickListener = clickItemListener
        return this
    }

    fun getCurrentSelectTitleData(): HomeTabItem? {
        val currentSelectPos = getCurrentSelectTitlePos()
        return tabAdapter?.getItem(currentSelectPos)
    }

    /**
     * -1 when no adapter is present.
     */
    fun getCurrentSelectTitlePos() = tabAdapter?.getSelectedPosition() ?: -1

    fun getTitleListSize() = tabAdapter?.getDataList()?.size ?: 0

    fun bindAdapterClick() {
        tabAdapter?.setItemClickListener(object : HomeTabRecyclerAdapter.ItemClickListener() {
            override fun onItemClick(data: HomeTabItem, position: Int) {
                // The cast relies on extra holding the SubModule that setTitleList stored.
                clickListener?.onTitleClick(data.extra as WebExt.SubModule, position)
            }
        })
    }

    fun setSelectAndScrollPos(position: Int) {
        // Captured before setSelectedPosition overwrites the selection. For example, with 2
        // selected, a call with 2 sends no report and a call with 3 does.
        val isScrolled = (tabAdapter?.getSelectedPosition() ?: -1) == position
        // The selection is set even for out-of-range positions. The range check below guards only
        // the lookup, the scroll and the report.
        tabAdapter?.setSelectedPosition(position)
        // Prevents an out-of-bounds get(). For example, position 5 with 3 titles skips the scroll
        // and the report.
        if (position in 0 until getTitleListSize()) {
            val itemName = tabAdapter?.getDataList()?.get(position)?.text
            Logger.info(
                "VideoTitleView",
                "setSelectAndScrollPos:$position itemName=$itemName",
                126,
                "_VideoTitleView.kt"
            )
            binding.recyclerView.scrollToPosition(position)
            if (!isScrolled) {
                HomeReporter.reportModuleClick(
                    sourceName,
                    "channel",
                    "home_module_room_live_tab",
                    0L,
                    null,
                    0,
                    0,
                    itemName,
                )
            }
        }
    }

    fun setSelectTitlePos(position: Int) {
        // Unlike setSelectAndScrollPos, this neither scrolls nor reports.
        tabAdapter?.setSelectedPosition(position)
    }

    fun clearClickListener() {
        // VideoItemView.onDestroy calls this, so tab clicks stop reaching the destroyed pager.
        clickListener = null
    }
}
