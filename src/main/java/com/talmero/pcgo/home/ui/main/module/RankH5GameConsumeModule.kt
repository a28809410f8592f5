/*
 * Renders a consumption leaderboard as a single lazy-list item. getSubItems checks that the
 * module's data is present, turns the module into leaderboard entries through LeaderboardMapper,
 * and passes them to the double-rank composable. That composable's click callback goes to
 * clickLeaderboard, which opens the entry's deeplink and reports a module click named from the
 * entry's type.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import app.leaderboard.LeaderboardMapper
import app.navigation.RouterHelper
import androidx.compose.foundation.lazy.LazyListScope
import home.compose.commonDoubleRank
import home.compose.starNameOf
import pelbevio.nano.WebExt.H5GameConsumeRankModule

class RankH5GameConsumeModule : AbsFlatModule<H5GameConsumeRankModule>() {
    companion object {
        const val TAG = "RankH5GameConsumeModule"
    }

    private fun clickLeaderboard(leaderboardBean: LeaderboardMapper.LeaderboardBean) {
        val type = leaderboardBean.type
        val deeplink = leaderboardBean.deeplink
        Logger.log("RankGiftDiamondModule", "click type:$type, deeplink:$deeplink", 34, "_RankH5GameConsumeModule.kt")
        RouterHelper.toDeeplink(leaderboardBean.deeplink, orderSource)
        reportModuleClick(name = starNameOf(leaderboardBean.type))
    }

    override fun getSubItems(scope: LazyListScope): Boolean {
        val rankData = mData.data
        if (rankData == null) {
            Logger.log(TAG, "RankH5GameConsumeModule data is null", 18, "_RankH5GameConsumeModule.kt")
            // With no data, nothing is added to the scope and false is returned.
            return false
        }
        val items = LeaderboardMapper.buildConsumeLeaderboard(mData)
        scope.item(contentType = (tag + "_content") ) {
            // This runs inside the item's composable content, so the impression is reported when
            // the item is composed.
            reportImpress()
            commonDoubleRank(items,) { bean ->
                clickLeaderboard(bean)
            }
        }
        return true
    }
}
