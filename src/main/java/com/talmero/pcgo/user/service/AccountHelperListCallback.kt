/*
 * Handles the reply to the account-helper-list request that
 * GameLoginAccountService.queryGameAccountTypeList starts, caching a non-empty list on the service
 * and announcing the outcome as an AccountHelperList event.
 */
package com.talmero.pcgo.user.service

import accounthelper.AccountHelperList
import com.dalvenix.core.data.exception.DataException
import app.config3.AppLogger
import log.Logger
import app.rpc.WebExtCall as WebExtCalls
import pelbevio.nano.WebExt

class AccountHelperListCallback(param: WebExt.GetAccountHelperListReq, val service: GameLoginAccountService) :
    WebExtCalls.GetAccountHelperListCall(param) {
    override fun onResponse(response: WebExt.GetAccountHelperListRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.i(service.TAG, "queryGameAccountTypeList response: $response", 137, "_GameLoginAccountService.kt")
        // When the response or its list is null, no event is posted at all; only the non-empty,
        // empty and failure paths notify listeners.
        response?.list?.let { list ->
            val tempList = list.toList()
            if (tempList.isNotEmpty()) {
                // Only a non-empty list is cached, so after an empty reply the next query goes to
                // the network again.
                service.mAccountHelperInfoList = tempList
                AppLogger.postCallback(AccountHelperList(tempList))
            } else {
                AppLogger.postCallback(AccountHelperList(null))
            }
        }
    }

    override fun onFailure(error: DataException, fromCache: Boolean) {
        super.onFailure(error, fromCache)
        Logger.e(service.TAG, "queryGameAccountTypeList error: $error", 153, "_GameLoginAccountService.kt")
        AppLogger.postCallback(AccountHelperList(null))
    }
}
