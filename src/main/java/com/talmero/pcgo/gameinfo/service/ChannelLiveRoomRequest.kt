/*
 * Wraps the recommended-rooms RPC call for a channel so that each response or failure is first
 * handled by the base call and then logged under the GameInfoService tag.
 */
package com.talmero.pcgo.gameinfo.service

import com.dalvenix.core.data.exception.DataException
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class ChannelLiveRoomRequest(req: WebExt.GetChannelRecommendRoomsReq) : WebExtCall.GetChannelRecommendRoomsCall(req) {

    override fun onResponse(response: WebExt.GetChannelRecommendRoomsRes, fromCache: Boolean) {
        // The super call must stay first so the base call still handles the result before it is
        // logged.
        super.onResponse(response, fromCache)
        Logger.info("GameInfoService", "getChannelLiveRoomList onResponse=$response", 46, "_GameInfoService.kt")
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.e("GameInfoService", "getChannelLiveRoomList onError=$dataException", 51, "_GameInfoService.kt")
    }
}
