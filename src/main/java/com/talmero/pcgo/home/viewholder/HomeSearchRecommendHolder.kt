/*
 * Row wrapping a HomeSearchRecommendView for a list of recommended communities. bind saves the
 * list and hands it to the view. trackDisplay reports one display event for each community in the
 * list, and nothing for a null or empty list.
 */
package com.talmero.pcgo.home.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean as HomeSearchItemBean
import app.home.search.HomeSearchRecommendView
import app.util2.reportEventWithMap
import track.DisplayTrackable
import pelbevio.nano.Common

/**
 * 主页搜索界面推荐cell类型
 */
class HomeSearchRecommendHolder(val view: HomeSearchRecommendView) :
    RecyclerView.ViewHolder(view), DisplayTrackable {

    private var recommendList: List<Common.SearchCommunityData>? = null

    override fun trackDisplay() {
        recommendList?.forEach {
            // The community id is read from each entry's baseInfo.
            reportEventWithMap("home_search_item_display_recommend", mapOf("community_id" to "${it.baseInfo.communityId}"))
        }
    }

    fun bind(itemBean: HomeSearchItemBean) {
        recommendList = itemBean.recommendList
        view.setRecommendData(itemBean.recommendList)
    }

    companion object
}
