/*
 * Holds the wishlist screen state as Compose state: the chosen tab, community wishes, store goods
 * and the total count. It sends clicks and long presses to the user wishlist controller, the mall
 * service or the community router. At creation it registers itself as a java.util.Observer on the
 * controller and clears the wishlist, and it unregisters in onCleared. The state fields change
 * only in update, which reads the counts and lists back from the controller, so a delete shows up
 * on screen only once the controller notifies.
 */
package com.talmero.pcgo.user.wish

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.CommunityRouter
import app.pay3.GameMallService
import app.util2.ActivityUtil2
import com.talmero.pcgo.user.wish.dialog.UserWishlistDeleteDialogFragment
import kotlinx.coroutines.launch
import com.dalvenix.core.service.ServiceManager
import paging.AIGCIndexSection
import log.Logger
import app.user.ctrl.UserService2 as IUserService
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import java.util.Observable
import java.util.Observer

class UserWishlistViewmodel : ViewModel(), Observer {

    /**
     * Starts at 0, which selects the first tab.
     */
    val tabIndex = mutableStateOf(0)
    val communityWishes = mutableStateOf(AIGCIndexSection<Common.CommunityBase>())
    val mallGoods = mutableStateOf(AIGCIndexSection<WebExt.MallGoods>())
    val wishCount = mutableStateOf(0)

    init {
        Logger.i(TAG, "init")
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.addWishlistObserver(this)
        // The observer is added before the clear, so any notification the clear raises reaches
        // this model.
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.clearWishlist()
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the controller would keep a reference and go on calling update on a
        // cleared model.
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.removeWishlistObserver(this)
    }

    /**
     * The isStoreWish flag tells the controller whether wishId is a goods id (true) or a community
     * id (false), as the two click handlers pass it.
     */
    fun clickWishItem(wishId: Int, isStoreWish: Boolean) {
        Logger.i(TAG, "clickWishItem wishId:$wishId")
        ServiceManager.getService(IUserService::class.java).userWishlistCtrl.updateWish(wishId, isStoreWish)
    }

    /** A store wish: its new mark is read, and the goods' detail page opens. */
    fun onGoodsClick(goods: WebExt.MallGoods) {
        clickWishItem(goods.goodsId, true)
        ServiceManager.getService(GameMallService::class.java)
            .jumpGoodsDetailPage(goods.goodsId, goods.clickJump, "wishlist", goods.price)
    }

    /** A long press on a store wish offers to delete it from the wishlist. */
    fun onGoodsLongClick(goods: WebExt.MallGoods) {
        // If no activity is in the foreground, the long press does nothing.
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        UserWishlistDeleteDialogFragment.show(activity) {
            ServiceManager.getService(IUserService::class.java).userWishlistCtrl.removeWishGoods(goods.goodsId)
        }
    }

    /** A library wish: its new mark is read, and the community's page opens. */
    fun onCommunityClick(community: Common.CommunityBase) {
        clickWishItem(community.communityId, false)
        CommunityRouter.jumpToCommunityPage(community.communityId)
    }

    /** A long press on a library wish offers to withdraw the wish (answer 0). */
    fun onCommunityLongClick(community: Common.CommunityBase) {
        val activity = ActivityUtil2.getForegroundActivity() ?: return
        UserWishlistDeleteDialogFragment.show(activity) {
            val req = WebExt.SetCommunityWishInfoReq().apply {
                answer = 0
                communityId = community.communityId
            }
            // The request is only sent if the user taps delete. It runs in viewModelScope, so it
            // is cancelled if the model is cleared first.
            viewModelScope.launch {
                ServiceManager.getService(IUserService::class.java).userWishlistCtrl.setWishInfo(req)
            }
        }
    }

    override fun update(observable: Observable?, datas: Any?) {
        Logger.i(TAG, "update")
        // Sums both kinds of wish: for example, 3 goods and 2 community wishes give 5.
        wishCount.value = ServiceManager.getService(IUserService::class.java).userWishlistCtrl.getWishlistCount() +
                ServiceManager.getService(IUserService::class.java).userWishlistCtrl.getCommunityWishCount()
        // The controller's list is added to copy() of the held section, and the result is assigned
        // back. The held section is not changed in place, because the state would not register
        // that as a new value.
        communityWishes.value = communityWishes.value.copy().apply {
            add(ServiceManager.getService(IUserService::class.java).userWishlistCtrl.getWishCommunities())
        }
        mallGoods.value = mallGoods.value.copy().apply {
            add(ServiceManager.getService(IUserService::class.java).userWishlistCtrl.getWishGoods())
        }
    }

    companion object {
        private const val TAG = "UserWishlistViewmodel"
    }
}
