/*
 * Wraps the channel-detail RPC call so that each response or failure is first passed to the base
 * call's handler and then logged under the GameInfoService tag, with the cache flag.
 */
package com.talmero.pcgo.gameinfo.service

import com.dalvenix.core.data.exception.DataException
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class ChannelDetailRequest(req: WebExt.GetChannelDetailReq) : WebExtCall.GetChannelDetailCall(req) {

    override fun onResponse(response: WebExt.GetChannelDetailRes, fromCache: Boolean) {
        // The base handler runs first, so logging never skips its handling.
        super.onResponse(response, fromCache)
        Logger.info("GameInfoService", "getChannelDetailData onResponse=$response", 28, "_GameInfoService.kt")
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.e("GameInfoService", "getChannelDetailData onError=$dataException", 33, "_GameInfoService.kt")
    }

}
