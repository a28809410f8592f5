/*
 * Pages through the bag item records for one item id taken from a Bundle. init must run before
 * loading, because every request sends the stored itemId. loadData restarts from the first page,
 * and loadRecords(false) appends the next page while PageState reports more. Each response assigns
 * a new PageState to recordList, so Compose observers see the change.
 */
package com.talmero.pcgo.user.ui.viewmodel

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.AssetsRequest
import log.Logger
import kotlinx.coroutines.launch
import paging.PageState
import ui.helper.ToastUtils
import pelbevio.nano.AssetsExt

class GemDiamondRecordViewModel : ViewModel() {

    companion object {
        private const val TAG = "GemDiamondRecordViewModel"
    }

    private var itemId: Int = 0
    val recordList = mutableStateOf(PageState<AssetsExt.BagItemRecord>())

    fun init(bundle: Bundle?) {
        Logger.info(TAG, "init", 29, "_GemDiamondRecordViewModel.kt")
        // A missing bundle or key leaves itemId at 0, and that value is still sent in requests.
        itemId = bundle?.getInt("key_item_id", 0) ?: 0
    }

    fun isGemMode(): Boolean {
        return itemId == 2
    }

    fun loadData() {
        Logger.info(TAG, "loadData", 34, "_GemDiamondRecordViewModel.kt")
        loadRecords(true)
    }

    fun loadRecords(refresh: Boolean = false) {
        viewModelScope.launch {
            Logger.info(TAG, "loadMore refresh:$refresh", 40, "_GemDiamondRecordViewModel.kt")
            if (refresh) {
                // The token is cleared on the current state in place, without assigning a new
                // value. The request below then asks for the first page.
                recordList.value.setPageToken("")
            } else if (!recordList.value.hasMore()) {
                Logger.info(TAG, "loadMore, no more, return", 45, "_GemDiamondRecordViewModel.kt")
                return@launch
            }

            val req = AssetsExt.GetBagItemRecordListReq().apply {
                itemId = this@GemDiamondRecordViewModel.itemId
                pageToken = recordList.value.getPageToken()
            }
            val response = AssetsRequest.GetBagItemRecordListRequest(req).awaitResponse()
            response.data?.let {
                Logger.info(TAG, "loadMore success, page:${it.nextPageToken}", 54, "_GemDiamondRecordViewModel.kt")
                // A refresh starts from an empty PageState. Otherwise the loaded items are copied
                // and the new page is appended.
                val newList = if (refresh) PageState<AssetsExt.BagItemRecord>() else recordList.value.copy()
                newList.addItems(it.records)
                if (it.nextPageToken.isNotEmpty()) {
                    newList.setPageToken(it.nextPageToken)
                    // With a non-empty token but zero records, hasMore becomes false and paging
                    // stops. For example, token "x" with 0 records ends paging.
                    newList.setHasMore(it.records.isNotEmpty())

                } else {
                    newList.setHasMore(false)
                }
                recordList.value = newList
            } ?: run {
                Logger.warn(TAG, "loadMore fail, error:${response.error}", 65, "_GemDiamondRecordViewModel.kt")
                val newList = recordList.value.copy()
                // An absent error still marks the state as failed, using -1.
                newList.setErrorCode(response.error?.code ?: -1)
                recordList.value = newList

                // The toast appears only when the server message is non-empty.
                response.error?.message?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showText(it) }
            }

        }
    }
}
