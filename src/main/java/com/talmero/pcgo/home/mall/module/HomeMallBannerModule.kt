/*
 * Turns one home-mall list entry whose payload is a BannerData message into a single full-span row
 * that shows a HomeMallBanner carousel. The constructor extracts the banner items once. Binding
 * hands them to the banner view together with a click listener that reports the tapped item
 * through HomeReporter. The bound holder is kept so that onResume, onPause and onDestroyView can
 * find the banner again and resume or pause its auto-play; before the first bind these callbacks
 * do nothing.
 */
package com.talmero.pcgo.home.mall.module

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallBanner
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import home.mall.data.getTitleData
import home.mall.data.getModulePos
import home.mall.data.getType
import home.mall.data.getTabName
import home.mall.data.getPageName
import home.mall.data.getTitle
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import app.report3.HomeReporter
import pelbevio.nano.Common.BannerDataItem
import pelbevio.nano.WebExt.BannerData

@StabilityInferred(parameters = 0)
class HomeMallBannerModule(private val data: HomeMallListData) : ModuleItem() {
    private val bannerItems: List<BannerDataItem>?
    private var viewHolder: BaseViewHolder? = null

    init {
        // If the payload is not BannerData, or its data array is null, bannerItems stays null and
        // binding never calls setBannerData.
        bannerItems = (data.getMessageNano() as? BannerData)?.data?.toList()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type differs from the other mall modules here, which use 1, 2, 4 and 10000.
        return 10003
    }

    fun getData(): HomeMallListData {
        return data
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_mall_banner_module
    }

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun isFullSpan(): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder is stored even when there are no items, so the lifecycle callbacks still look
        // up the banner view.
        viewHolder = holder
        // A null or empty list skips setBannerData entirely, so no click listener is installed
        // either.
        if (!bannerItems.isNullOrEmpty()) {
            (holder.itemView.findViewById<HomeMallBanner>(R.id.mall_banner)).setBannerData(
                bannerItems,
                object : HomeMallBanner.ItemClickListener {
                    override fun onBannerClick(position: Int) {
                        // The position is the index the banner reports back. The !! relies on the
                        // non-empty check above, because this listener only exists inside that
                        // branch.
                        val item = bannerItems!![position]
                        // The item position is always reported as -1; the banner index goes in the
                        // later position argument instead.
                        val pos = -1
                        val modulePos = data.getModulePos() ?: 0
                        val type = data.getType()
                        val gameRevTitle =
                            data.getTitleData()?.getTitle() ?: ""
                        val gameId = item.bannerId.toInt()
                        val gameName = item.name

                        // The arguments are: the fixed -1, the module position (0 when null), the
                        // type, the title ("" when missing), the banner id, its name, the tapped
                        // index, then the tab and page names.
                        HomeReporter.reportMallItemClick(
                            pos, modulePos, type, gameRevTitle, gameId, gameName, position,
                            data.getTabName(), data.getPageName()
                        )
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewHolder?.let {
            val bannerView = it.itemView.findViewById<HomeMallBanner>(R.id.mall_banner)
            // The safe call covers a layout without R.id.mall_banner.
            bannerView?.resetAutoPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        viewHolder?.let {
            val bannerView = it.itemView.findViewById<HomeMallBanner>(R.id.mall_banner)
            bannerView?.pauseAutoPlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder?.let {
            val bannerView = it.itemView.findViewById<HomeMallBanner>(R.id.mall_banner)
            // Auto-play is paused here as on pause, so the carousel stops when the view is torn
            // down.
            bannerView?.pauseAutoPlay()
        }
    }
}
