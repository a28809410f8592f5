package com.talmero.pcgo.user.wish

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalvenix.core.service.ServiceManager
import paging.AIGCIndexSection
import log.Logger
import app.user.ctrl.UserService2 as IUserService
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import java.util.Observable
import java.util.Observer

class UserWishlistViewmodel : ViewModel(), Observer {

    val tabIndex = mutableStateOf(0)
    val communityWishes = mutableStateOf(AIGCIndexSection<Common.CommunityBase>())
    val mallGoods = mutableStateOf(AIGCIndexSection<WebExt.MallGoods>())
    val wishCount = mutableStateOf(0)

    init {
        Logger.i(TAG, "init")
        // Registering before the request means a notification triggered by the request still
        // reaches this observer.
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.addObserver(this)
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.requestWishlist()
    }

    override fun onCleared() {
        super.onCleared()
        // Detach so the controller stops holding and notifying this cleared ViewModel.
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.deleteObserver(this)
    }

    fun clickWishItem(wishId: Int, isStoreWish: Boolean) {
        Logger.i(TAG, "clickWishItem wishId:$wishId")
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.clickWish(wishId, isStoreWish)
    }

    /**
     * The payload is ignored; every field is re-read from the controller when it notifies.
     */
    override fun update(observable: Observable?, datas: Any?) {
        Logger.i(TAG, "update")
        tabIndex.value = ServiceManager.getService(IUserService::class.java).userWishlistCtrl.tabIndex
        wishCount.value = ServiceManager.getService(IUserService::class.java).userWishlistCtrl.wishCount
        // A copy is assigned rather than mutating in place, so the state holds a new object and
        // readers see the change.
        communityWishes.value = communityWishes.value.copy().apply {
            add(ServiceManager.getService(IUserService::class.java).userWishlistCtrl.communityWishes)
        }
        mallGoods.value = mallGoods.value.copy().apply {
            add(ServiceManager.getService(IUserService::class.java).userWishlistCtrl.mallGoods)
        }
    }

    companion object {
        private const val TAG = "UserWishlistViewmodel"
    }
}
