/*
 * Converts home module payloads into leaderboard view data. Each builder reads a base URL from the
 * dynamic config service, falling back to a fixed URL from WebUrls. It derives one deeplink per
 * tab by appending an active_tab query parameter, then maps raw rank entries to
 * LeaderboardUserBean. The gift builder emits a receive group then a send group. The consume
 * builder splits one list by rankType into a gem group then a gold group. Missing module data
 * still produces both groups and their deeplinks, only with empty user lists.
 */
package app.leaderboard

import android.net.Uri
import app.config.AppComponent
import app.config.WebUrls as HomeUrls
import com.dalvenix.core.service.ServiceManager
import home.module.HomeModuleData
import pelbevio.nano.WebExt

object LeaderboardMapper {

    /**
     * Returns the object itself, so LeaderboardMapper.instance and LeaderboardMapper refer to the
     * same singleton.
     */
    val instance: LeaderboardMapper
        get() = this

    enum class LeaderboardType {
        RECEIVE_GIFT,
        SEND_GIFT,
        GOLD,
        GEM
    }

    data class LeaderboardUserBean(
        val userName: String,
        val iconUrl: String,
        val isOnline: Boolean
    )

    data class LeaderboardBean(
        val type: LeaderboardType,
        val userGroups: List<LeaderboardUserBean>,
        val deeplink: String
    )

    data class LeaderboardModuleData(
        val moduleType: Int,
        val leaderboardGroups: List<LeaderboardBean>
    )

    /**
     * 构建礼物排行榜模块数据
     */
    fun buildGiftLeaderboard(
        data: HomeModuleData<WebExt.GiftDiamondRankModule>
    ): LeaderboardModuleData {
        val module = data.data
        val config = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        /**
         * The "home_leaderboard" config value overrides the built-in recharge URL, and both gift
         * tabs share this base.
         */
        val rechargeUrl = config.getString("home_leaderboard", HomeUrls.rechargeUrl)

        // 构建收礼排行榜配置
        val receiveGiftDeeplink = Uri.parse(rechargeUrl).buildUpon()
            .appendQueryParameter("active_tab", "receive")
            .toString()

        val receiveGiftGroup = LeaderboardBean(
            type = LeaderboardType.RECEIVE_GIFT,
            userGroups = module?.data?.map {
                LeaderboardUserBean(it.nickname, it.icon, it.isOnline)
            } ?: emptyList(),
            deeplink = receiveGiftDeeplink
        )

        // 构建送礼排行榜配置
        val sendGiftDeeplink = Uri.parse(rechargeUrl).buildUpon()
            .appendQueryParameter("active_tab", "send")
            .toString()

        val sendGiftGroup = LeaderboardBean(
            type = LeaderboardType.SEND_GIFT,
            userGroups = module?.sendGiftData?.map {
                LeaderboardUserBean(it.nickname, it.icon, it.isOnline)
            } ?: emptyList(),
            deeplink = sendGiftDeeplink
        )

        return LeaderboardModuleData(
            moduleType = data.moduleType,
            leaderboardGroups = listOf(receiveGiftGroup, sendGiftGroup)
        )
    }

    /**
     * 构建消费排行榜模块数据
     */
    fun buildConsumeLeaderboard(
        data: HomeModuleData<WebExt.H5GameConsumeRankModule>
    ): LeaderboardModuleData {
        val module = data.data
        // One list holds both currencies, and each entry's rankType decides which group it joins.
        val allData = module?.data
        val config = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        val costRankUrl = config.getString("home_cost_rank", HomeUrls.costRankUrl)

        // 构建钻石排行榜配置
        val gemDeeplink = Uri.parse(costRankUrl).buildUpon()
            .appendQueryParameter("active_tab", "gem")
            .toString()

        val gemGroup = LeaderboardBean(
            type = LeaderboardType.GEM,
            userGroups = allData?.filter { it.rankType == 2 }
                ?.map {
                    LeaderboardUserBean(it.data.nickname, it.data.icon, it.data.isOnline)
                } ?: emptyList(),
            deeplink = gemDeeplink
        )

        // 构建金币排行榜配置
        val goldDeeplink = Uri.parse(costRankUrl).buildUpon()
            .appendQueryParameter("active_tab", "gold")
            .toString()

        val goldGroup = LeaderboardBean(
            type = LeaderboardType.GOLD,
            userGroups = allData?.filter { it.rankType == 1 }
                ?.map {
                    LeaderboardUserBean(it.data.nickname, it.data.icon, it.data.isOnline)
                } ?: emptyList(),
            deeplink = goldDeeplink
        )

        // Gem comes before gold here, while the gift builder puts receive before send.
        return LeaderboardModuleData(
            moduleType = data.moduleType,
            leaderboardGroups = listOf(gemGroup, goldGroup)
        )
    }
}
