package gift

//收到/赠送礼物的数据
data class GiftBroadcastEntry(
    //是谁的房间
    val whosRoom:String,
    //礼物id
    val giftId:Long,
    //礼物名字
    val giftName:String,
    val giftNum:Int,
    val giftIcon:String,
    //房间id
    val roomId:Long
)
