/*
 * Turns a HomeSearchBean's itemType into a header title. For type 12 only, it shows the more icon
 * and makes a title tap open the mall's more page in search mode.
 */
package com.talmero.pcgo.home.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.explore.discover.ui.HomeListSubTitleView
import home.mall.MallMoreViewModelProvider
import keyword.KeywordProvider

/**
 * The section header of the search results: 6 communities, 7 rooms, 8 players, 10 gift bags,
 * 12 goods. The goods header opens the mall goods search for the current keyword.
 */
class HomeClassifySubTitleHolder(val view: HomeListSubTitleView) : RecyclerView.ViewHolder(view) {

    fun bind(item: HomeSearchBean, keywordProvider: KeywordProvider) {
        // Any type not listed, 12 included, falls through to the goods title.
        val title = when (item.itemType) {
            6 -> R.string.home_search_title_channel
            7 -> R.string.home_search_title_room
            8 -> R.string.home_search_title_user
            10 -> R.string.home_search_title_gift
            else -> R.string.home_search_title_goods
        }
        view.setTitle(ResourceUtil.getString(title))
        val showMore = item.itemType == 12
        view.setMoreIconVisible(showMore)
        view.setClickTitleListener(if (!showMore) null else {
            {
                // The bean's own search key is used when non-empty, then the provider's current
                // keyword, then an empty string. For example, a bean with key "" and a provider
                // holding "racing" searches for "racing".
                val key = item.searchKey?.takeIf { it.isNotEmpty() } ?: keywordProvider.getKeyword() ?: ""
                ARouter.getInstance().build("/home/mall/HomeMallMoreActivity")
                    .withInt("function_show", MallMoreViewModelProvider.FUNCTION_SEARCH)
                    .withString("search_key", key)
                    .navigation()
            }
        })
    }
}
