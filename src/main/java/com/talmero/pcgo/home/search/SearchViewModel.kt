/*
 * Fetches recommended communities and a combined search summary over RPC, turns each response into
 * a flat list of AdvancedMsgListener items, and posts it to LiveData. setFunctionSource must be
 * called before a load to affect it, because each load maps functionSource into the request's
 * filterType when the request is built. Each request runs through a private callback subclass that
 * holds the view model. A non-null response is converted by addRecommendItems or addSummaryItems
 * into a new list and posted. A null response or a failure posts a fixed string to errorMessage
 * instead.
 */
package com.talmero.pcgo.home.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talmero.pcgo.home.R
import com.dalvenix.core.data.exception.DataException
import util.SourceTypeResolver as GameFilterTypeEnum
import log.Logger
import app.home.model.HomeSearchBean as AdvancedMsgListener
import app.rpc.SearchRequest
import app.rpc.WebExtCall
import app.util2.ResourceUtil
import app.util2.closeWith
import pelbevio.nano.SearchExt.SearchSummaryV2Req
import pelbevio.nano.SearchExt.SearchSummaryV2Res
import pelbevio.nano.WebExt.GetSearchRecommendCommunityReq
import pelbevio.nano.WebExt.GetSearchRecommendCommunityRes

class SearchViewModel : ViewModel() {

    private val recommendList: MutableLiveData<ArrayList<AdvancedMsgListener>> = MutableLiveData()
    private val _searchResultList: MutableLiveData<ArrayList<AdvancedMsgListener>> = MutableLiveData()

    private val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * This value is read twice: once when a request is built, and again inside the callbacks when
     * items are built. If it changes while a request is in flight, the filter sent and the value
     * stored in the items can differ.
     */
    private var functionSource = "all";

    /**
     * The property and the getter below return the same LiveData object, as do the matching pair
     * for search results.
     */
    val mRecommendList: MutableLiveData<ArrayList<AdvancedMsgListener>>
        get() = recommendList

    val mSearchResultList: MutableLiveData<ArrayList<AdvancedMsgListener>>
        get() = _searchResultList

    fun getRecommendList(): MutableLiveData<ArrayList<AdvancedMsgListener>> = recommendList

    fun getSearchResultList(): MutableLiveData<ArrayList<AdvancedMsgListener>> = _searchResultList

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    private class RecommendCallback(req: GetSearchRecommendCommunityReq, private val model: SearchViewModel) : WebExtCall.GetSearchRecommendCommunityCall(req) {
        override fun onResponse(response: GetSearchRecommendCommunityRes?, fromCache: Boolean) {
            // The base handler runs first, and the result is then posted. postValue can be called
            // from any thread, and if several posts arrive before the main thread runs, only the
            // last one is delivered.
            super.onResponse(response, fromCache)
            Logger.info("SearchViewModel", "getSearchRecommendList response=$response", 51, "_SearchViewModel.kt")
            if (response != null) {
                // An empty communityList is not an error: addRecommendItems adds nothing, so an
                // empty list is posted.
                model.mRecommendList.postValue(ArrayList<AdvancedMsgListener>().also { model.addRecommendItems(response, it) })
            } else {
                // The recommend list LiveData is left unchanged here, so observers see only the
                // error string.
                model.getErrorMessage().postValue("getSearchRecommendList response is null")
            }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn("SearchViewModel", "getSearchRecommendList error=$error", 63, "_SearchViewModel.kt")
            model.getErrorMessage().postValue("getSearchRecommendList is error")
        }
    }

    fun loadRecommendList() {
        val req = GetSearchRecommendCommunityReq()
        req.filterType = GameFilterTypeEnum.FilterType.getFilterType(functionSource)
        Logger.info("SearchViewModel", "getSearchRecommendList req=$req", 44, "_SearchViewModel.kt")
        RecommendCallback(req, this).closeWith(this).execute()
    }

    /**
     * searchKey is kept so that addSummaryItems can put it into the goods header item.
     */
    private class SearchSummaryCallback(req: SearchSummaryV2Req, private val model: SearchViewModel, private val searchKey: String) : SearchRequest.SearchSummaryV2Request(req) {
        override fun onResponse(response: SearchSummaryV2Res?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("SearchViewModel", "searchSummary response=$response", 77, "_SearchViewModel.kt")
            if (response != null) {
                model.mSearchResultList.postValue(ArrayList<AdvancedMsgListener>().also { model.addSummaryItems(response, it, searchKey) })
            } else {
                model.getErrorMessage().postValue("searchSummary response is null")
            }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn("SearchViewModel", "searchSummary error=$error", 87, "_SearchViewModel.kt")
            model.getErrorMessage().postValue("searchSummary is error")
        }
    }

    fun requestSearchSummary(searchKey: String) {
        //请求网络最新数据
        Logger.info("SearchViewModel", "searchSummary  key=$searchKey", 70, "_SearchViewModel.kt")
        val req = SearchSummaryV2Req()
        req.searchMsg = searchKey
        req.filterType = GameFilterTypeEnum.FilterType.getFilterType(functionSource)
        // Every call starts a separate request. Responses are not checked against the latest key,
        // so the last one to post wins.
        SearchSummaryCallback(req, this, searchKey).closeWith(this).execute()
    }

    fun setFunctionSource(functionSource: String) {
        this.functionSource = functionSource
        Logger.info("SearchViewModel", "setFunctionSource mFunctionSource=$functionSource", 38, "_SearchViewModel.kt")
    }

    // 搜索推荐社区
    private fun addRecommendItems(res: GetSearchRecommendCommunityRes, list: ArrayList<AdvancedMsgListener>) {
        // This adds a title item, then one item that carries every community with a non-null
        // baseInfo. For example, three communities with one null baseInfo give two items, the
        // second holding two communities.
        if (!res.communityList.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(0, title = ResourceUtil.getString(R.string.l)))
            val communities = res.communityList.filter { it.baseInfo != null }
            list.add(AdvancedMsgListener(2, searchCommunityList = communities, functionSource = functionSource))
        }
    }

    //搜索综合数据
    private fun addSummaryItems(res: SearchSummaryV2Res, list: ArrayList<AdvancedMsgListener>, searchKey: String) {
        //社区
        if (!res.communityList.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(6, functionSource = functionSource))
            res.communityList.take(2).forEach { list.add(AdvancedMsgListener(3, communityInfo = it.baseInfo, functionSource = functionSource)) }
        }
        //礼包
        if (!res.giftBagInfoList.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(10))
            res.giftBagInfoList.take(2).forEach { list.add(AdvancedMsgListener(11, giftBagInfo = it)) }
        }
        //商品
        if (!res.searchGoodsResult?.goodsData.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(12, searchKey = searchKey))
            res.searchGoodsResult.goodsData.take(2).forEach { list.add(AdvancedMsgListener(13, mallGoods = it)) }
        }
        //用户
        if (!res.playerList.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(8))
            // Unlike the other sections, the first two players go into a single item as one list,
            // not one item each.
            val players = res.playerList.take(2).toMutableList()
            list.add(AdvancedMsgListener(5, player = players))
        }
        //房间
        if (!res.roomList.isNullOrEmpty()) {
            list.add(AdvancedMsgListener(7))
            res.roomList.take(2).forEach { list.add(AdvancedMsgListener(4, roomInfo = it)) }
        }
    }

    companion object
}
