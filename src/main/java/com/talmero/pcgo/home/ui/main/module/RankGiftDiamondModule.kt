/*
 * Renders a gift-diamond leaderboard module as a single lazy-list item and sends taps on its
 * entries to deeplinks. When the module data is null, getSubItems adds nothing and returns false.
 * Otherwise it maps the module through LeaderboardMapper and emits one item that reports an
 * impression and draws a double rank.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import log.Logger
import app.leaderboard.LeaderboardMapper
import app.navigation.RouterHelper
import home.compose.commonDoubleRank
import home.compose.starNameOf
import pelbevio.nano.WebExt

class RankGiftDiamondModule : AbsFlatModule<WebExt.GiftDiamondRankModule>() {

    companion object {
        const val TAG = "RankGiftDiamondModule"
    }

    override fun getSubItems(scope: LazyListScope): Boolean {
        val data = mData.data
        if (data == null) {
            Logger.i(TAG, "RankGiftDiamondModule data is null", 77, "_RankGiftDiamondModule.kt")
            return false
        }
        val mRankData = LeaderboardMapper.instance.buildGiftLeaderboard(mData)
        scope.item(contentType = "${tag}_content") {
            reportImpress()
            commonDoubleRank(mRankData) {
                clickLeaderboard(it)
            }

        }
        return true
    }

    /**
     * 处理点击事件
     */
    private fun clickLeaderboard(leaderboardBean: LeaderboardMapper.LeaderboardBean) {
        Logger.i(TAG, "click type:${leaderboardBean.type}, deeplink:${leaderboardBean.deeplink}", 93, "_RankGiftDiamondModule.kt")
        // Opens the entry's deeplink with this module's orderSource, then reports a click at
        // position 0 named from the entry type.
        RouterHelper.toDeeplink(leaderboardBean.deeplink, orderSource)
        reportModuleClick(0, starNameOf(leaderboardBean.type))
    }

}
