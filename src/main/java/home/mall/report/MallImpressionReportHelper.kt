/*
 * Sends mall exposure reports for each module type as a subclass of the home impression helper.
 * Banner and horizontal goods modules do not report at once. Instead they look up the module's
 * view among the children of the inherited layoutManager and register a horizontal report helper
 * under the module's position, which reports each item through a callback. Single goods,
 * limited-time sale and small image modules report right away. Every report takes its module
 * position, type, title, tab and page from the HomeMallListData.
 */
package home.mall.report

import app.report3.HomeReporter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.explore.discover.module.HomeBannerModule
import com.talmero.pcgo.home.mall.HomeMallRecycleReportHelper
import com.talmero.pcgo.home.mall.HomeMallViewPagerReportHelper
import com.talmero.pcgo.home.mall.module.HomeMallHorizontalGoodsListModule
import com.talmero.pcgo.home.mall.module.HomeMallLimitTimeSaleModule
import com.talmero.pcgo.home.mall.module.HomeMallSingleGoodsModule
import com.talmero.pcgo.home.mall.module.HomeMallSmallImgModule
import com.talmero.pcgo.home.mall.view.HomeMallBanner
import com.talmero.pcgo.home.mall.view.HomeMallHorizontalGoodsView
import com.talmero.pcgo.home.report.HomeImpressionReportHelper
import home.mall.data.HomeMallListData

/**
 * 商城曝光上报
 */
class MallImpressionReportHelper : HomeImpressionReportHelper() {

    override fun reportExposure(
        moduleItem: ModuleItem?,
        moduleData: Any?,
        childPosition: Int,
        position: Int,
    ) {
        // Every report below reads its shared fields from HomeMallListData, so any other data type
        // is ignored and nothing is reported.
        if (moduleData !is HomeMallListData) return
        when (moduleItem) {
            is HomeBannerModule -> {
                // A null banner list registers nothing.
                moduleItem.bannerList?.let { bannerList ->
                    val holder =
                        layoutManager?.getChildAt(childPosition)
                    (holder?.findViewById<HomeMallBanner>(R.id.k1))?.run {
                        // This returns from reportExposure itself, not just the run block, so a
                        // banner view without a ViewPager gets no helper.
                        val vp = findViewById<ViewPager>(R.id.f) ?: return
                        // The callback's index points into bannerList. Unlike the goods branches,
                        // this call passes the module id as -1, a missing modulePos as 0 and a
                        // missing title as an empty string, and it narrows the bannerId with
                        // toInt.
                        addHorizontalReportHelper(position, HomeMallViewPagerReportHelper(vp, moduleData, bannerList.toMutableList(), { index, _ ->
                            HomeReporter.reportMallItemExpose(
                                -1,
                                moduleData.modulePos ?: 0,
                                moduleData.type,
                                moduleData.titleData?.title ?: "",
                                bannerList[index].bannerId.toInt(),
                                bannerList[index].name,
                                index,
                                moduleData.tabName,
                                moduleData.pageName
                            )
                        }))
                    }
                }
            }
            is HomeMallHorizontalGoodsListModule -> {
                // toList takes a snapshot, so the helper and the callback index the same items
                // even if the module's list changes later.
                val goodsList = moduleItem.getGoodsModule()?.list?.toList()
                // Only an empty list stops here. A null list carries on and is handed to the
                // helper as null.
                if (goodsList != null && goodsList.isEmpty()) return
                // If the child at childPosition is not attached or lacks the goods view, no helper
                // is registered.
                val holder =
                    layoutManager?.getChildAt(childPosition)
                (holder?.findViewById<HomeMallHorizontalGoodsView>(R.id.t0))?.also { goodsViews ->
                    val helper = HomeMallRecycleReportHelper(moduleData, goodsList, moduleItem.getGoodsModule()?.id) { i, _ ->
                        val goodsInfo = goodsList!![i]
                        // Here i is the index in the horizontal goods list and is also reported as
                        // the item position.
                        HomeReporter.reportMallItemExpose(
                            moduleItem.getGoodsModule()?.id, moduleData.modulePos, moduleData.type, moduleData.titleData?.title,
                            goodsInfo.goodsId, goodsInfo.goodsName, i, moduleData.tabName, moduleData.pageName
                        )
                    }
                    // If the inner list's layout manager is not a LinearLayoutManager, null is
                    // passed to the helper.
                    helper.bindRecyclerView(goodsViews, goodsViews.layoutManager as? LinearLayoutManager)
                    // The helper is keyed by the outer list position, not by childPosition.
                    addHorizontalReportHelper(position, helper)
                }
            }
            is HomeMallSingleGoodsModule -> {
                // let runs even when goodsModule is null, so a report is still sent, with a null
                // module id and null goods fields.
                moduleItem.getGoodsModule().let { goodsModule ->
                    val goodsList = goodsModule?.list
                    // Only the first goods is reported, always at position 0. A null or empty list
                    // reports a null id and name.
                    val goodsInfo =
                        if (goodsList.isNullOrEmpty()) null else goodsList[0]
                    HomeReporter.reportMallItemExpose(
                        goodsModule?.id, moduleData.modulePos, moduleData.type, moduleData.titleData?.title,
                        goodsInfo?.goodsId, goodsInfo?.goodsName, 0, moduleData.tabName, moduleData.pageName)
                }
            }
            is HomeMallLimitTimeSaleModule -> {
                // Every sale item is reported immediately, each with its own index as position. A
                // null module or list sends nothing.
                moduleItem.gameStoreModule?.let {
                    it.list?.let { goodsList ->
                        goodsList.forEachIndexed { i, goodsInfo ->
                            HomeReporter.reportMallItemExpose(
                                it.id, moduleData.modulePos, moduleData.type, moduleData.titleData?.title,
                                goodsInfo?.goodsId, goodsInfo?.goodsName, i, moduleData.tabName, moduleData.pageName
                            )
                        }
                    }
                }
            }
            is HomeMallSmallImgModule -> {
                // Sends one report per module with goods id 0, the name "smallImage" and position
                // 0.
                moduleItem.getStoreModule()?.let { module ->
                    HomeReporter.reportMallItemExpose(
                        module.id, moduleData.modulePos, moduleData.type,
                        moduleData.titleData?.title, 0, "smallImage", 0,
                        moduleData.tabName, moduleData.pageName
                    )
                }
            }
        }
    }
}
