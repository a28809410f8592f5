/*
 * The game-info service: a channel's details, its recommended live rooms (paged), and setting
 * whether the user recommends a channel.
 */
package gameinfoapi

import app.protocol.result.ContinueResult
import pelbevio.nano.WebExt

interface IGameInfoService {
    suspend fun getChannelDetailData(channelId: Long, source: Int): ContinueResult<WebExt.GetChannelDetailRes>?

    suspend fun getChannelLiveRoomList(channelId: Long, pageToken: String): ContinueResult<WebExt.GetChannelRecommendRoomsRes>?

    suspend fun setRecommendChannel(channelId: Long, recommendStatus: Int): ContinueResult<WebExt.RecommendChannelRes>?
}
