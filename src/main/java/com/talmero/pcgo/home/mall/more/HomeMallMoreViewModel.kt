/*
 * Loads the goods for a mall "more" page in one of two ways, chosen by the module id that
 * handleIntent reads from the launching intent. With a module id of zero or more, loadMoreMallData
 * fetches that store module once and posts both the module and a copy of its goods list. Otherwise
 * loadAllGoods pages through all mall goods, keeping the next page token in pageName and appending
 * each page to the list already in mGoodsLiveData. The isLoaded flag blocks overlapping requests,
 * and isEnabled stops loading once the server reports no more data. handleIntent therefore has to
 * run before loadData.
 */
package com.talmero.pcgo.home.mall.more

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class HomeMallMoreViewModel : BaseMallMoreViewModel() {

    private var moduleId: Int? = null

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // A missing extra gives -1 and a null intent gives null, and both send loadData to
        // loadAllGoods; for example module_id=7 loads module 7 only.
        moduleId = intent?.getIntExtra("module_id", -1)
        Logger.info(TAG, "setIntent moduleId=$moduleId", 30, "_HomeMallMoreViewModel.kt")
    }

    override fun loadData() {
        if (!isEnabled || isLoaded) {
            return
        }

        // Set before any request so that repeated loadData calls, such as from scrolling, return
        // early until the callback clears it.
        isLoaded = true

        // A valid module id loads that module, otherwise all store goods are paged
        if (moduleId != null && moduleId!! >= 0) {
            loadMoreMallData()
        } else {
            loadAllGoods()
        }
    }

    fun loadAllGoods() {
        val req = WebExt.GetMallGoodsReq()
        // An unchanged pageName repeats the same page, so only the success callback moves the
        // token forward.
        req.pageToken = pageName
        // On success the new page is added to the list object already held by mGoodsLiveData,
        // which is then posted again; an error replaces everything with an empty list.
        WebExtCall.GetMallGoodsCall(req).execute(onResponse = {
            Logger.info(TAG, "getAllMallGoods success: ${it.goodsData.size}", 71, "_HomeMallMoreViewModel.kt")
            pageName = it.nextPageToken
            isEnabled = it.more
            val goodsList =
                (mGoodsLiveData.value as MutableList<WebExt.MallGoods>? ?: mutableListOf())
            title = BaseApp.gContext.getString(R.string.all_store_games)
            goodsList.addAll(it.goodsData)
            mGoodsLiveData.postValue(goodsList)
            isLoaded = false
        }, onError = {
            Logger.info(TAG, "getAllMallGoods error: $it", 83, "_HomeMallMoreViewModel.kt")
            isLoaded = false
            mGoodsLiveData.postValue(mutableListOf())
        })
    }

    fun loadMoreMallData() {
        Logger.info(TAG, "getMoreMallData moduleId=$moduleId", 46, "_HomeMallMoreViewModel.kt")
        viewModelScope.launch {
            val req = WebExt.GetGameStoreModuleReq()
            // Relies on loadData having checked that moduleId is non-null.
            req.id = moduleId!!
            val res = WebExtCall.GetGameStoreModuleCall(req).awaitResponse()
            // A module arrives in a single response, so isEnabled is turned off to make every
            // later loadData call return early.
            isEnabled = false
            isLoaded = false
            // The title falls back to empty when the response has no module.
            title = res.data?.module?.title ?: ""
            if (res.isSuccess && res.data != null) {
                mModuleLiveData.postValue(res.data)
                // toList posts a new list, so later appends by other paths never change the
                // module's own list; a null list posts null.
                mGoodsLiveData.postValue(res.data?.module?.list?.toList())
            } else {
                Logger.warn(TAG, "getMoreMallData data==null", 55, "_HomeMallMoreViewModel.kt")
                // Failure or missing data clears the goods and posts a null module.
                mGoodsLiveData.postValue(mutableListOf())
                mModuleLiveData.postValue(null)
            }
        }
    }

    companion object {
        private const val TAG = "HomeMallMoreViewModel"
    }
}
