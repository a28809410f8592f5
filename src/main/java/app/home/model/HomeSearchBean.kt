package app.home.model

import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.Common.Player
import pelbevio.nano.Common.SearchCommunityData
import pelbevio.nano.StoreExt.GiftBagInfo
import pelbevio.nano.WebExt.MallGoods

/**
 * 搜索返回 bean
 */
data class HomeSearchBean(
        val itemType : Int,
        var searchCommunityList : List<SearchCommunityData>? = null,
        var title : String? = null,
        var communityInfo: CommunityBase? = null, // 动态对象
        var player: List<Player>? = null, //人对象
        var roomInfo: LiveStreamItem? = null, // 房间对象
        var functionSource: String? = "all",
        var giftBagInfo: GiftBagInfo? = null, //游戏
        var mallGoods: MallGoods? = null,
        var searchKey: String? = "" // 当前搜索的keyword
) {
    // names the search result holders read
    val community: CommunityBase? get() = communityInfo
    val type: String? get() = functionSource
    val giftBag: GiftBagInfo? get() = giftBagInfo
    val recommendList: List<SearchCommunityData>? get() = searchCommunityList
    val users: List<Player>? get() = player
}
