package observers

/**
 * desc   : Home 频道重排入参
 */
data class HomeMoveItem(
    var isChannel: Boolean = false,
    var channelId: Int = 0,
    var fromPos: Int = 0,
    var toPos: Int = 0
)
