package gift

import pelbevio.nano.GiftExt.BaseItemInfo
import pelbevio.nano.GiftExt.GiftObtainInfo

//礼物展示数据
data class GiftDisplayEntry(
    //礼物信息
    val baseItemInfo:BaseItemInfo,
    //数量
    var count:Int,
    //是否被选中
    var isSelected:Boolean = false,
    //礼物额外信息
    var config:GiftObtainInfo? = null
)
