/*
 * Loads the multi-game list for given community ids and exposes it as Compose state, with a
 * LoadState reporting the outcome. queryCommunityGroups launches one request in viewModelScope;
 * success stores the list, while failure empties it, sets state -1 and shows the error message as
 * a toast.
 */
package com.talmero.pcgo.home.ad

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.WebExtCall
import app.compose.view.LoadState
import ui.helper.ToastUtils
import pelbevio.nano.WebExt

class HomeFacebookAdViewModel :ViewModel(){
    companion object {
        private const val TAG = "HomeFacebookAdViewModel"
    }

    /**
     * Replaced whole on each response, so a failed call also clears games kept from an earlier
     * success.
     */
    val gameListState = mutableStateOf(emptyArray<WebExt.MultiGameItem>())

    val adController = LoadState()

    fun queryCommunityGroups(communityIds:IntArray) {
        Logger.info(TAG, "init")
        // Bound to viewModelScope, so an unfinished request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val req = WebExt.GetMultiGameListReq().apply {
                this.communityIds=communityIds
            }
            val result =  WebExtCall.GetMultiGameListCall(req).awaitResponse()
            result.onSuccess {
                Logger.info(TAG, "GetMultiGameList result=$it")
                gameListState.value = it.gameList
                // 0 marks a successful load; the flag tells whether any game came back
                adController.setState(0, it.gameList.isNotEmpty())
            }.onError {
                Logger.warn(TAG, "GetMultiGameList error=$it")
                gameListState.value = emptyArray()
                adController.setState(-1, false)
                ToastUtils.showText(it.message)
            }
        }
    }
}
