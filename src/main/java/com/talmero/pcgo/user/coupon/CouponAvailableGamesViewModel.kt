/*
 * Pages through the mall goods for a coupon with a string cursor, appending each page to a Compose
 * snapshot list. Each call sends the stored cursor. On success the returned cursor is stored, and
 * further loads stop once it comes back null or empty.
 */
package com.talmero.pcgo.user.coupon

import log.Logger
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.rpc.WebExtCall
import pelbevio.nano.WebExt

class CouponAvailableGamesViewModel : ViewModel() {

    companion object {
        private const val TAG = "CouponAvailableGamesViewModel"
    }

    private val goodsList = mutableStateListOf<WebExt.MallGoods>()
    private var pageIndex = ""
    private var hasMore = true

    fun loadGoodsByCouponId(id: Int) {
        Logger.info(TAG, "getGoods $id , $hasMore", 23, "_CouponAvailableGamesViewModel.kt")
        // The cursor and hasMore are not reset between calls, whatever id is passed.
        if (!hasMore) return
        val req = WebExt.GetMallGoodsByCouponIdReq().apply {
            couponId = id
            // The qualified this is needed because inside apply a bare pageIndex names the
            // request's own field.
            pageIndex = this@CouponAvailableGamesViewModel.pageIndex
        }
        WebExtCall.GetMallGoodsByCouponIdCall(req).enqueue({
            getGoodsList().addAll(it.goodsList)
            setPageIndex(it.pageIndex)
            setHasMore(!it.pageIndex.isNullOrEmpty())
            Logger.info(TAG, "getGoods success : ${it.goodsList?.size}", 34, "_CouponAvailableGamesViewModel.kt")
        }) {
            Logger.info(TAG, "getGoods error: $it", 36, "_CouponAvailableGamesViewModel.kt")
        }
    }

    fun getGoodsList(): SnapshotStateList<WebExt.MallGoods> {
        return goodsList
    }

    fun setHasMore(b: Boolean) {
        hasMore = b
    }

    fun setPageIndex(it: String) {
        pageIndex = it
    }
}
