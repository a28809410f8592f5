/*
 * Loads one tag's game library page by page and adds a footer entry to list data.
 * queryClassifyContent builds a request from the current page and functionSource, then skips it if
 * the tag and page match the last request. A response sets hasMore, advances page and posts
 * resultLiveData. A null response or a failure posts the unchanged page on pageLiveData.
 * initMaxVisibleScreen should run before withLoadingOrNoMore, because until then maxVisibleCount
 * is 0 and a footer is always appended.
 */
package com.talmero.pcgo.home.classify

import log.Logger
import display.DensityUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall.GetNewGameLibraryCall
import app.util2.ResourceUtil
import util.SourceTypeResolver as FilterTypeMapper
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.GameLibraryCommunity
import pelbevio.nano.WebExt.GetNewGameLibraryReq
import pelbevio.nano.WebExt.GetNewGameLibraryRes

class HomeClassifyViewModel : ViewModel() {

    /**
     * 分类详情返回数据
     */
    val resultLiveData: MutableLiveData<GetNewGameLibraryRes> = MutableLiveData()
    /**
     * 更新page
     */
    val pageLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Next page to request: reset to 1 on refresh, otherwise one past the page the server last
     * returned.
     */
    private var page = 1
    /**
     * Last request sent, kept even while the call is in flight; the duplicate check compares
     * against it.
     */
    private var request: GetNewGameLibraryReq? = null
    private var maxVisibleCount = 0
    private var hasMore = false
    private var functionSource: String = "all"

    fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * 计算一屏最大可见item个数
     */
    fun initMaxVisibleScreen() {
        // Space one item takes: its width plus horizontal padding on both sides.
        val measurementRecommendedItem =
            2 * ResourceUtil.getDimension(R.dimen.classify_recycler_horizontal_padding) +
                    ResourceUtil.getDimension(R.dimen.classify_recommend_item_width)
        val screenAvailableMaxWidth = DensityUtil.getScreenWidth(
            BaseApp.gContext
        ) - ResourceUtil.getDimension(R.dimen.classify_screen_horizontal_padding)
        // Adding 1 counts a partly visible item, e.g. 1000 / 250 + 1 gives 5.
        maxVisibleCount =
            (screenAvailableMaxWidth / measurementRecommendedItem + 1).toInt()
        Logger.d(TAG, "initMaxNumNiVisibleScreen =$maxVisibleCount", 61, "_HomeClassifyViewModel.kt")
    }

    /**
     * 查询分类内容数据
     */
    fun queryClassifyContent(classifyId: Int, isRefresh: Boolean?) {
        viewModelScope.launch {
            // These three values are captured only for the log line below.
            var reqTagId = request?.tagId
            var reqPage = request?.page
            var mPage = page

            Logger.i(
                TAG,
                "queryClassifyContentData reqTagId=$reqTagId reqPage=$reqPage mPage=$mPage,tagId=$classifyId,functionSource=$functionSource",
                71,
                "_HomeClassifyViewModel.kt"
            )
            // Runs before the duplicate check, so a refresh is compared as page 1.
            if (isRefresh == true) {
                page = 1
            }
            //classify和page都相等不请求
            if (request?.tagId == classifyId && request?.page == page) {
                Logger.e(TAG, "queryClassifyContentData is the same req!!return", 79, "_HomeClassifyViewModel.kt")
                pageLiveData.postValue(page)
                return@launch
            }
            // Stored before the call runs, so repeats are blocked while a reply is pending.
            request = GetNewGameLibraryReq().apply {
                tagId = classifyId
                page = this@HomeClassifyViewModel.page
                filterType = FilterTypeMapper.getStatueByFunction(functionSource)
            }
            Logger.i(TAG, "queryClassifyContentData classifyId=$classifyId,page=$page", 88, "_HomeClassifyViewModel.kt")
            object : GetNewGameLibraryCall(request) {
                override fun onResponse(response: GetNewGameLibraryRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.i(TAG, "queryClassifyContentData response=$response", 95, "_HomeClassifyViewModel.kt")
                    response?.run {
                        hasMore = this.more
                        // Derived from the server's page, e.g. a reply for page 2 sets the next
                        // request to page 3.
                        this@HomeClassifyViewModel.page = this.page + 1
                        resultLiveData.postValue(response)
                    } ?: let {
                        Logger.e(TAG, "response is null", 101, "_HomeClassifyViewModel.kt")
                        // Page stays the same. A retry repeats the last tag and page and is
                        // dropped as a duplicate unless resetRequest runs first.
                        pageLiveData.postValue(page)
                    }
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.i(TAG, "queryClassifyContentData dataException=$dataException", 108, "_HomeClassifyViewModel.kt")
                    pageLiveData.postValue(page)
                }
            }.execute()
        }
    }
    //#region 增加loading & noMore
    //添加没有更多/加载中
    private fun appendLoadingOrNoMore(
        adapterSize: Int,
        dataList: MutableList<GameLibraryCommunity>
    ) {
        // Item count once dataList is added to what the adapter already holds.
        val countSize = adapterSize + dataList.size

        Logger.i(
            TAG,
            "addLoadingDataOrNoMoreType hasMore=${hasMore} countSize=$countSize listSize=${dataList.size}",
            138,
            "_HomeClassifyViewModel.kt"
        )

        //小于一屏幕数据不加载more
        if (countSize < maxVisibleCount) {
            // With less than one screen of items, no loading or no-more footer is added.
            Logger.w(TAG, "no beyond maxVisibleScreen not add no more or loading", 143, "_HomeClassifyViewModel.kt")
            return
        }

        if (hasMore) {
            //add loading
            val item = GameLibraryCommunity()
            // The footer is a placeholder entry told apart from real items only by its
            // communityId.
            item.communityId = -9999
            dataList.add(item)
        } else {
            //add no more
            val item = GameLibraryCommunity()
            item.communityId = -8888
            dataList.add(item)
        }
    }

    /**
     * 可链式调用
     */
    fun withLoadingOrNoMore(
        adapterSize: Int,
        dataList: MutableList<GameLibraryCommunity>
    ): MutableList<GameLibraryCommunity> {
        // Changes the given list in place and returns that same list.
        appendLoadingOrNoMore(adapterSize, dataList)
        return dataList
    }
    //#endregion 增加loading & noMore

    fun resetRequest() {
        Logger.i(TAG, "resetReq", 116, "_HomeClassifyViewModel.kt")
        // Without this, asking again for the last tag and page is skipped.
        request = null
    }

    fun setFunctionSource(functionSource: String) {
        Logger.i(TAG, "setFunctionSource functionSource=$functionSource", 40, "_HomeClassifyViewModel.kt")
        // Used only when the next request is built, where it is mapped to filterType.
        this@HomeClassifyViewModel.functionSource = functionSource
    }

    companion object {
        private const val TAG = "ClassifyViewModel"
    }
}
