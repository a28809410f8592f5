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
        val uiType : Int,
        var recommend : List<SearchCommunityData>? = null,
        var titleStr : String? = null,
        var communityBase: CommunityBase? = null, // 动态对象
        var users: List<Player>? = null, //人对象
        var liveRoom: LiveStreamItem? = null, // 房间对象
        var functionSource: String? = "all",
        var gameGoods: GiftBagInfo? = null, //游戏
        var mallGoods: MallGoods? = null,
        var searchKey: String? = "" // 当前搜索的keyword
) {
    // names the search result holders read
    val community: CommunityBase? get() = communityBase
    val type: String? get() = functionSource
    val giftBag: GiftBagInfo? get() = gameGoods
    val recommendList: List<SearchCommunityData>? get() = recommend
}
