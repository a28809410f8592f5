/*
 * Runs a goods-only search for the key passed in the intent and pages the results into
 * mGoodsLiveData under a fixed search title. loadData first calls the base loadData, then returns
 * while a request is running or when no more pages remain, and otherwise sends a request. Each
 * successful page moves pageName forward, updates isEnabled and appends its goods to the list in
 * mGoodsLiveData. An error clears the list.
 */
package com.talmero.pcgo.home.mall.more

import android.content.Intent
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.rpc.SearchRequest
import pelbevio.nano.SearchExt
import pelbevio.nano.WebExt

class HomeSearchMallViewModel : BaseMallMoreViewModel() {

    private var mSearchKey: String = ""

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        val searchTitle = BaseApp.gContext.getString(R.string.home_search_game_store)
        title = searchTitle
        // With no intent or no extra, the search runs with an empty key.
        mSearchKey = intent?.getStringExtra("search_key") ?: ""
        Logger.info(TAG, "setIntentData mSearchKey=$mSearchKey", 28, "_HomeSearchMallViewModel.kt")
    }

    override fun loadData() {
        super.loadData()
        if (!isEnabled || isLoaded) {
            Logger.warn(TAG, "!mHasMore || mIsLoading return!", 34, "_HomeSearchMallViewModel.kt")
            return
        }
        // Cleared in every callback branch, so a single request failure does not block later
        // loads.
        isLoaded = true
        loadSearchResults()
    }

    fun loadSearchResults() {
        val req = SearchExt.SearchSummaryV2Req()
        req.isOnlySearchGoods = 1 // 只搜索礼品 1
        req.searchMsg = mSearchKey
        // The search page token shares the pageName field from the base class.
        req.searchGoodsPageToken = pageName
        SearchRequest.SearchSummaryV2Request(req).execute(onResponse = {
            Logger.info(TAG, "SearchSummaryV2 success: ${it.searchGoodsResult}", 48, "_HomeSearchMallViewModel.kt")
            val searchGoodsResult = it.searchGoodsResult
            if (searchGoodsResult != null) {
                pageName = searchGoodsResult.nextPageToken
                isEnabled = searchGoodsResult.more
                val goodsList =
                    (mGoodsLiveData.value as MutableList<WebExt.MallGoods>? ?: mutableListOf())
                goodsList.addAll(searchGoodsResult.goodsData)
                mGoodsLiveData.postValue(goodsList)
            } else {
                // pageName and isEnabled are left unchanged here, so the next loadData asks for
                // the same page again.
                Logger.info(TAG, "SearchSummaryV2 searchGoodsResult==null", 59, "_HomeSearchMallViewModel.kt")
            }
            isLoaded = false
        }, onError = {
            Logger.info(TAG, "SearchSummaryV2 error: $it", 63, "_HomeSearchMallViewModel.kt")
            isLoaded = false
            mGoodsLiveData.postValue(mutableListOf())
        })
    }


    companion object {
        private const val TAG = "HomeSearchMallViewModel"
    }
}
