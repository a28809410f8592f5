/*
 * Wraps the recommend-channel RPC call so that each response or failure is first handled by the
 * base call and then logged, together with its cache flag.
 */
package com.talmero.pcgo.gameinfo.service

import com.dalvenix.core.data.exception.DataException
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class RecommendChannelRequest(req: WebExt.RecommendChannelReq) : WebExtCall.PlayerRecommendChannelCall(req) {

    override fun onResponse(response: WebExt.RecommendChannelRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info("GameInfoService", "playerRecommendChannel onResponse=$response", 67, "_GameInfoService.kt")
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        // Logging happens after the base failure handling.
        super.onFailure(dataException, fromCache)
        Logger.e("GameInfoService", "playerRecommendChannel onError=$dataException", 72, "_GameInfoService.kt")
    }
}
