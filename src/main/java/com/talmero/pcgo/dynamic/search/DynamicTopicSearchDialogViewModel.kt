/*
 * Sends a keyword search for user topics and publishes the returned topics through LiveData for a
 * dialog to observe. A call to searchTopic starts one coroutine per non-empty keyword, and each
 * successful response overwrites the previous value. Only recommendTopics is written here.
 */
package com.talmero.pcgo.dynamic.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.SearchRequest
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.SearchExt

@StabilityInferred(parameters = 0)
class DynamicTopicSearchDialogViewModel : ViewModel() {
    companion object {
    }

    val searchTopics = MutableLiveData<List<TopicDetailModule>>()
    val recommendTopics = MutableLiveData<List<TopicDetailModule>>()

    fun searchTopic(keyword: String?) {
        Logger.warn(
            "DynamicTopicSearchDialogViewModel",
            "searchTopicData keyword=${keyword}",
            52,
            "_DynamicTopicSearchDialogViewModel.kt"
        )
        // A null or empty keyword only logs and returns, so no request is sent and both LiveData
        // values keep what they held.
        if (keyword == null || keyword.isEmpty()) {
            Logger.warn(
                "DynamicTopicSearchDialogViewModel",
                "searchTopicData keyword==null",
                54,
                "_DynamicTopicSearchDialogViewModel.kt"
            )
            return
        }

        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and
        // the result is delivered on the main thread.
        viewModelScope.launch {
            val result = SearchRequest.SearchUgcTopicRequest(SearchExt.SearchUgcTopicReq().apply {
                this.keyWord = keyword
            }).awaitResponse()
            if (result.isSuccess) {
                Logger.info(
                    "DynamicTopicSearchDialogViewModel",
                    "searchTopicData  topics data=${result.data}",
                    65,
                    "_DynamicTopicSearchDialogViewModel.kt"
                )
                // The topic array is copied into a List. If the data or its topics are null,
                // observers receive null rather than an empty list.
                recommendTopics.value = result.data?.topics?.toList()
            } else {
                // On failure nothing is published, so observers keep the last successful result.
                Logger.warn(
                    "DynamicTopicSearchDialogViewModel",
                    "searchTopicData error=${result.error} or result size==0",
                    62,
                    "_DynamicTopicSearchDialogViewModel.kt"
                )
            }
        }
    }
}
