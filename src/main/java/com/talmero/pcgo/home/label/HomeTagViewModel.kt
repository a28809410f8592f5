/*
 * Loads tag-filtered game library pages one at a time and publishes each response through
 * resultLiveData. queryCommunitiesByTag runs in viewModelScope and sends the stored page with the
 * label id. A usable reply sets page and hasMore for the next call, and isInit restarts paging
 * from page 1.
 */
package com.talmero.pcgo.home.label

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.GetNewGameLibraryReq
import pelbevio.nano.WebExt.GetNewGameLibraryRes

class HomeTagViewModel : ViewModel() {

    companion object

    /**
     * Each emission pairs the page that was requested with its response, so observers can tell a
     * first page after a reset (1) from a later one.
     */
    val resultLiveData = MutableLiveData<Pair<Int, GetNewGameLibraryRes>>()
    private var page = 1
    var hasMore: Boolean = false
        private set


    fun queryCommunitiesByTag(labelId: Int, isInit: Boolean) {

        Logger.info(
            "HomeTagViewModel",
            "queryCommunitiesByTag  method start isInit:${isInit}, labelId=$labelId ",
            26,
            "_HomeTagViewModel.kt"
        )

        viewModelScope.launch {

            if (isInit) {
                page = 1
                hasMore = false
            }

            val req = GetNewGameLibraryReq().apply {
                page = this@HomeTagViewModel.page
                tagId = labelId
            }

            val result = WebExtCall.GetNewGameLibraryCall(req).awaitResponse()
            val data = result.data
            // Only a failed call that carries an error returns early, and nothing is posted for
            // it. A failure with a null error falls through to the data check.
            if (!result.isSuccess && result.error != null) {
                Logger.warn(
                    "HomeTagViewModel",
                    "queryCommunitiesByTag isInit:${isInit}, labelId=$labelId, pageToken=${this@HomeTagViewModel.page}, return, success ",
                    38,
                    "_HomeTagViewModel.kt"
                )

                return@launch
            }

            if (data != null) {
                Logger.info(
                    "HomeTagViewModel",
                    "queryCommunitiesByTag isInit:${isInit}, labelId=$labelId, pageToken=${this@HomeTagViewModel.page}, postValue",
                    42,
                    "_HomeTagViewModel.kt"
                )
                // The Pair is built before page is reassigned, so it carries the requested page.
                // The reply's page and more then drive the next request.
                resultLiveData.postValue(Pair(page, data))
                page = data.page
                hasMore = data.more
            } else {
                Logger.info(
                    "HomeTagViewModel",
                    "queryCommunitiesByTag isInit:${isInit}, labelId=$labelId, pageToken=${this@HomeTagViewModel.page}, postValue(empty), cause data == null",
                    47,
                    "_HomeTagViewModel.kt"
                )

                // Observers get an empty response here. page and hasMore stay unchanged, so the
                // next call asks for the same page again.
                resultLiveData.postValue(Pair(page, GetNewGameLibraryRes()))
            }

        }

    }

}
