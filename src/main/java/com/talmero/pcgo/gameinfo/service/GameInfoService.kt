/*
 * Serves channel data: each suspend method copies its arguments into a new WebExt request, logs
 * them, then suspends on awaitResponse of the matching request subclass, which logs the outcome
 * itself. The methods keep no shared state, so they can be called in any order or at the same
 * time.
 */
package com.talmero.pcgo.gameinfo.service

import com.dalvenix.core.service.ServiceBase
import gameinfoapi.IGameInfoService
import log.Logger
import app.protocol.result.ContinueResult
import pelbevio.nano.WebExt

class GameInfoService : ServiceBase(), IGameInfoService {

    companion object {
        private const val TAG = "GameInfoService"
    }

    override suspend fun getChannelDetailData(
        channelId: Long,
        source: Int
    ): ContinueResult<WebExt.GetChannelDetailRes>? {
        val req = WebExt.GetChannelDetailReq().apply {
            this.channelId = channelId
            this.source = source
        }

        Logger.info(TAG, "getChannelDetailData channelId=$channelId source=$source", 24, "_GameInfoService.kt")
        // The result type is nullable, so callers must handle a null from awaitResponse as well as
        // a ContinueResult.
        return ChannelDetailRequest(req).awaitResponse()
    }

    override suspend fun getChannelLiveRoomList(
        channelId: Long,
        pageToken: String,
    ): ContinueResult<WebExt.GetChannelRecommendRoomsRes>? {
        val req = WebExt.GetChannelRecommendRoomsReq().apply {
            this.channelId = channelId
            // The page token is passed through unchanged; this method does no paging of its own.
            this.pageToken = pageToken
        }

        Logger.info(TAG, "getChannelLiveRoomList channelId=$channelId,pageToken=$pageToken", 42, "_GameInfoService.kt")
        return ChannelLiveRoomRequest(req).awaitResponse()
    }

    override suspend fun setRecommendChannel(
        channelId: Long,
        recommendStatus: Int,
    ): ContinueResult<WebExt.RecommendChannelRes>? {
        val req = WebExt.RecommendChannelReq().apply {
            this.channelId = channelId
            // The recommendStatus value goes into the request's type field as is, with no range
            // check here.
            this.type = recommendStatus
        }
        Logger.info(
            TAG, "playerRecommendChannel channelId=$channelId," +
                "recommendStatus=$recommendStatus", 63, "_GameInfoService.kt"
        )
        return RecommendChannelRequest(req).awaitResponse()
    }
}
