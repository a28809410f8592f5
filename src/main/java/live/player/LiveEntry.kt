/*
 * Describes one live stream to play: its URL, type and room, plus defaulted strategy, limit,
 * autostart, IP list and radius settings.
 */
package live.player

import app.common.enums.LimitType

data class LiveEntry(
        var playUrl: String,
        var liveType: Int,
        var roomId: Long,
        var gameImgUrl: String? = "",
        var liveStrategy: Int? = 3,
        var playerOptions: LimitType = LimitType.LIMIT_NUM,
        var isStartWhenPrepared: Boolean = true,
        var ipList: Array<String>? = null,
        var radius: Int = 0
)
