/*
 * Declares the wishlist. Goods are added and removed by id and returned as an array, and wished
 * communities are listed and checked. It also has counts for both, load, refresh and clear calls,
 * a wish update by id, and a suspend request that sets community wish info.
 */
package app.user.ctrl

import app.protocol.result.ContinueResult
import java.util.Observer
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.MallGoods
import pelbevio.nano.WebExt.SetCommunityWishInfoReq
import pelbevio.nano.WebExt.SetCommunityWishInfoRes

/**
 * 用户愿望单
 */
interface UserWishlistCtrl {

    suspend fun setWishInfo(req: SetCommunityWishInfoReq): ContinueResult<SetCommunityWishInfoRes>

    fun loadWishlist()

    fun refreshWishlist()

    fun clearWishlist()

    fun getWishGoods(): Array<MallGoods>

    fun addWishGoods(goodsId: Int)

    fun removeWishGoods(goodsId: Int)

    fun isInWishlist(goods: MallGoods): Boolean

    fun getWishCommunities(): Array<CommunityBase>

    fun updateWish(wishId: Int, storeWish: Boolean)

    fun getWishlistCount(): Int

    fun getCommunityWishCount(): Int

    fun isCommunityWished(communityBase: CommunityBase): Boolean

    /** The play button of a wished community: its new mark is read and its page opens. */
    fun playCommunity(community: CommunityBase)

    /**
     * Observers are java.util.Observer, so they receive changes through its update(Observable,
     * Object) callback.
     */
    fun addWishlistObserver(observer: Observer)

    fun removeWishlistObserver(observer: Observer)

}
