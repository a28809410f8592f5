/*
 * Pages nameplate goods into mGoodsLiveData under a fixed stamp store title. loadData calls the
 * base loadData first, then skips the request while one is running or when no more pages remain.
 * Each successful response moves pageName to the next token, sets isEnabled from the server's
 * "more" flag and appends the page to the list in mGoodsLiveData. An error posts an empty list.
 */
package com.talmero.pcgo.home.mall.more

import android.content.Intent
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class HomeStampMallViewModel : BaseMallMoreViewModel() {

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        val title = BaseApp.gContext.getString(R.string.home_stamp_store_title)
        this.title = title
    }

    override fun loadData() {
        super.loadData()
        if (!isEnabled || isLoaded) {
            Logger.warn(TAG, "!mHasMore || mIsLoading return!", 27, "_HomeStampMallViewModel.kt")
            return
        }
        // Marks a request as running; both callbacks clear this flag again.
        isLoaded = true
        loadStampGoods()
    }

    fun loadStampGoods() {
        val req = WebExt.GetNameplateGoodsListReq()
        req.pageToken = pageName
        // Success reuses the posted list and appends the page to it, so pages build up in server
        // order.
        WebExtCall.GetNameplateGoodsListCall(req).execute(onResponse = {
            Logger.info(TAG, "GetNameplateGoodsList success: ${it.goodsData.size}", 38, "_HomeStampMallViewModel.kt")
            pageName = it.nextPageToken
            isEnabled = it.more
            val goodsList =
                (mGoodsLiveData.value as MutableList<WebExt.MallGoods>? ?: mutableListOf())
            goodsList.addAll(it.goodsData)
            mGoodsLiveData.postValue(goodsList)
            isLoaded = false
        }, onError = {
            Logger.info(TAG, "getAllMallGoods error: $it", 49, "_HomeStampMallViewModel.kt")
            isLoaded = false
            mGoodsLiveData.postValue(mutableListOf())
        })
    }


    companion object {
        private const val TAG = "HomeStampMallViewModel"
    }
}
