/*
 * Holds the user's coupon list and a selected index as Compose state for the UI to observe.
 * queryMyCoupons fetches the list asynchronously and replaces the contents on success, and
 * setCouponList replaces them directly.
 */
package com.talmero.pcgo.user.coupon

import log.Logger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.rpc.StoreExtCall
import pelbevio.nano.Common
import pelbevio.nano.StoreExt

class MyCouponViewModel : ViewModel() {

    /**
     * Starts at -1; nothing in this class changes it, so callers write it through the returned
     * MutableState.
     */
    private val selectedIndex: MutableState<Int> = mutableStateOf(-1)
    private val couponList = mutableStateListOf<Common.CouponInfo>()

    companion object {
        private const val TAG = "MyCouponViewModule"
    }

    fun getCouponList(): SnapshotStateList<Common.CouponInfo> {
        return couponList
    }

    fun getSelectedIndex(): MutableState<Int> {
        return selectedIndex
    }

    fun queryMyCoupons() {
        Logger.info(TAG, "getMyCoupon", 24, "_MyCouponViewModel.kt")
        StoreExtCall.CheckCouponListCall(
            StoreExt.CheckCouponListReq()
        ).enqueue({
            Logger.info(TAG, "getMyCoupon success : ${it.couponList?.size}", 27, "_MyCouponViewModel.kt")

            // Clearing first makes each successful response replace the list rather than add to
            // it; an error leaves the current contents untouched.
            getCouponList().clear()
            getCouponList().addAll(it.couponList)
            getCouponList()
        }) {
            Logger.info(TAG, "getMyCoupon error : $it", 32, "_MyCouponViewModel.kt")
        }
    }

    fun setCouponList(list: List<Common.CouponInfo>) {
        couponList.clear()
        couponList.addAll(list)
    }
}
