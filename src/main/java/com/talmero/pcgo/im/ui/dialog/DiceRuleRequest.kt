/*
 * Wraps the app-text call used for dice rules and logs each response or failure after the base
 * class has handled it; ChatDiceBaseViewModel runs it through awaitResponse.
 */
package com.talmero.pcgo.im.ui.dialog

import log.Logger
import app.rpc.WebExtCall
import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt.GetAppTextReq
import pelbevio.nano.WebExt.GetAppTextRes

class DiceRuleRequest(req: GetAppTextReq) : WebExtCall.GetAppTextCall(req) {

    override fun onResponse(response: GetAppTextRes?, fromCache: Boolean) {
        // super runs first, so the base handling finishes before the log line.
        super.onResponse(response, fromCache)
        Logger.info("ChatDiceBaseViewModel", "queryDiceRule response $response", 51, "_ChatDiceBaseViewModel.kt")
    }

    override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.warn("ChatDiceBaseViewModel", "queryDiceRule dataException $dataException", 56, "_ChatDiceBaseViewModel.kt")
    }
}
