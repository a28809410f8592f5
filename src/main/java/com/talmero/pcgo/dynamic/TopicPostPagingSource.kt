/*
 * Loads one page of topic posts per call for the topic page's list, using and updating the cursor
 * kept in DynamicTopicViewModel. Each call builds a request from the view model's topic fields,
 * selected tab set and nextPageToken. On success it stores the topic detail, fills the tab sets
 * once, and saves the returned token and hasMore for the next call. A failure becomes an
 * ErrorPagingResult and leaves the cursor alone, so a retry sends the same token.
 */
package com.talmero.pcgo.dynamic

import com.talmero.pcgo.compose.paging.ArrayPagingResult
import com.talmero.pcgo.compose.paging.ErrorPagingResult
import com.talmero.pcgo.compose.paging.LoadingPagingSource
import com.talmero.pcgo.compose.paging.PagingResult
import language.LanguageInitializer
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class TopicPostPagingSource(private val viewModel: DynamicTopicViewModel) : LoadingPagingSource<WebExt.UgcOverviewModule>() {
    /**
     * Read at each check, so it follows whatever the last page or resetState wrote.
     */
    override val isPagingEnabled: Boolean get() {
        return viewModel.hasMore
    }

    override suspend fun loadPage(isRefresh: Boolean): PagingResult<WebExt.UgcOverviewModule> {
        val vm = viewModel

        val req = WebExt.GetPostByTopicReq().apply {
            lang = LanguageInitializer.getLanguage()
            topic = vm.topic
            nextPageToken = vm.nextPageToken
            topicId = vm.topicId
            topicType = vm.topicType
            selectedTab = vm.selectedTab
        }
        val apiResult = WebExtCall.GetPostByTopicCall(req).suspendCall()
        return if (apiResult.isSuccess) {
            // The non-null assertion throws if a successful result carries no data.
            val res = apiResult.data!!
            Logger.info(DynamicTopicViewModel.TAG, "GetPostByTopic : success : " + res.list?.size, 73, "_DynamicTopicViewModel.kt")

            if (res.topicDetail != null) {
                vm.topicDetailState.value = res.topicDetail
                // Tab sets are added only while the list is empty, so later pages and reloads
                // after a tab change keep the first set received.
                if (vm.tabSets.isEmpty() && (res.topicDetail.tabSets?.isNotEmpty() == true)) {
                    vm.tabSets.addAll(res.topicDetail.tabSets.toList())
                }
            }

            // Saved for the next call; resetState clears both before a refresh.
            vm.nextPageToken = res.nextPageToken
            vm.hasMore = res.hasMore

            ArrayPagingResult(res.list)
        } else {
            // Falls back to a generic exception when the call reports no error of its own.
            ErrorPagingResult(apiResult.error ?: IllegalStateException("GetPostByTopic failed"))
        }
    }
}
