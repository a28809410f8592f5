/*
 * Maps numeric home-screen identifiers to fixed string names. Module UI types go through a static
 * table that is filled lazily, and page types go through a when expression. Navigation items fall
 * back to "channel" when they are absent. All state lives in the single companion HashMap, and
 * getModuleName fills it on its first call, so callers need no setup order.
 */
package app.home.ui

import java.util.HashMap
import pelbevio.nano.WebExt

class HomeModuleKeys {

    companion object {

        /**
         * This map is shared by every caller. It stays empty until initModuleNames runs and then
         * holds 30 fixed entries.
         */
        private val moduleNames = HashMap<Int, String>()

        /**
         * A null uiType, or any type without an entry, yields an empty string, so the result is
         * never null. For example, 10 gives "home_module_room_live" and 7 gives "".
         */
        fun getModuleName(uiType: Int?): String {
            initModuleNames()

            return if (moduleNames.containsKey(uiType)) {
                moduleNames[uiType] ?: ""
            } else {
                ""
            }
        }

        /**
         * Unlisted values, including 0 and negatives, give "Default". 101 is the only listed value
         * outside 1 to 4.
         */
        fun getPageName(homeType: Int): String {
            return when (homeType) {
                1 -> "game"
                2 -> "store"
                3 -> "search"
                4 -> "lounge"
                101 -> "new_game"

                else -> "Default"
            }
        }

        /**
         * Returns "channel" when the navigation object is null or when its name reads as null.
         */
        fun getChannelName(navigation: WebExt.DiscoveryList?): String {
            return navigation?.run {
                name
            } ?: "channel"
        }

        /**
         * Uses the same fallback rule as getChannelName, applied to a bar item.
         */
        fun getBarItemName(navigation: WebExt.NavigationBarItem?): String {
            return navigation?.run {
                name
            } ?: "channel"
        }


        /**
         * The size check means every call after the first costs only that check.
         */
        private fun initModuleNames() {
            if (moduleNames.size == 0) {
                moduleNames.put(38, "gameRecommendFour")
                moduleNames.put(39, "gameGoodsRecommend")
                moduleNames.put(41, "giftDiamondLastWeekRankMod")
                moduleNames.put(42, "topicDetailModuleMod")
                moduleNames.put(19, "home_module_daily_sign")
                moduleNames.put(10, "home_module_room_live")
                moduleNames.put(24, "home_module_rank")
                moduleNames.put(6, "home_module_task")
                moduleNames.put(15, "home_module_video")
                moduleNames.put(2, "Banner_Type")
                moduleNames.put(3, "home_follow_game")
                moduleNames.put(5, "home_game_vote")
                moduleNames.put(0, "home_module_room_image")
                moduleNames.put(21, "home_module_edit_game")
                moduleNames.put(25, "home_module_user_channel")
                moduleNames.put(22, "home_module_edit_grid_game")
                moduleNames.put(26, "home_module_user_channel_grid")
                moduleNames.put(13, "home_module_channel_recommend")
                moduleNames.put(23, "home_module_channel")
                moduleNames.put(16, "home_module_new_rank")
                moduleNames.put(29, "home_module_tiny")
                moduleNames.put(28, "home_module_news")
                moduleNames.put(31, "home_module_community")
                moduleNames.put(37, "gameTopicMod")
                moduleNames.put(34, "communityMod")
                moduleNames.put(36, "vipFreeGameWeek")
                moduleNames.put(35, "friendPopMod")
                moduleNames.put(4, "GSMTSmallBanner")
                moduleNames.put(47, "freeGameMod")
                moduleNames.put(51, "homeTaskAndGiftBag")
            }
        }
    }
}
