/*
 * Keeps the user's library and store wishlists in two concurrent maps, keyed by community id and
 * goods id. The maps are filled by a cacheable fetch and changed by add and delete calls,
 * setWishInfo answers and pushed tag updates. After each change, calcRedDotAndNotify counts the
 * entries whose tag is active, inside its time window and not yet dismissed, posts that total as a
 * RedDotEvent and hands a snapshot to observers. A dismissal is stored per item as a tag_start_end
 * string, so a new tag or window makes the item count again. loadWishlist empties the maps and
 * clears synced, and refreshWishlist then refetches once.
 */
package app.user2

import app.config3.AppLogger
import app.event.model.FewWishesEvent
import app.event.model.RedDotEvent
import app.protocol.result.ContinueResult
import cache.CachePolicy
import app.rpc.WebExtCall.AddGameStoreWishCall
import app.rpc.WebExtCall.DelGameStoreWishCall
import app.rpc.WebExtCall.GetWishlistCall
import app.rpc.WebExtCall.SetCommunityWishInfoCall
import app.user.ctrl.UserWishlistCtrl
import app.util2.ErrorUtils
import app.util2.ThreadUtil
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.connect.TypedPushListener
import com.dalvenix.core.data.exception.DataException
import log.Logger
import storage.KeyValueStore
import java.util.Observable
import java.util.Observer
import java.util.concurrent.ConcurrentHashMap
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.AddGameStoreWishReq
import pelbevio.nano.WebExt.AddGameStoreWishRes
import pelbevio.nano.WebExt.DelGameStoreWishReq
import pelbevio.nano.WebExt.DelGameStoreWishRes
import pelbevio.nano.WebExt.GetWishlistReq
import pelbevio.nano.WebExt.GetWishlistRes
import pelbevio.nano.WebExt.MallGoods
import pelbevio.nano.WebExt.SetCommunityWishInfoReq
import pelbevio.nano.WebExt.SetCommunityWishInfoRes
import pelbevio.nano.WebExt.WishlistTag

class UserWishlistCtrlImpl : UserWishlistCtrl, TypedPushListener {

    companion object {
        private const val TAG = "UserWishlistCtrl"
    }

    /**
     * Its hasChanged always returns true, so every notifyObservers call reaches the observers
     * without a setChanged call first.
     */
    private val wishlistObservable = WishlistObservable()

    /**
     * Library entries are keyed by communityId and store entries by goodsId, so a later fetch or
     * push for the same id overwrites or patches the existing object.
     */
    private val libraryWishlist = ConcurrentHashMap<Int, CommunityBase>()
    private val storeWishlist = ConcurrentHashMap<Int, MallGoods>()

    /**
     * Set only after a successful fetch response, so a failed fetch leaves it false and the next
     * refreshWishlist tries again.
     */
    private var synced: Boolean = false

    init {
        Logger.i(TAG, "init")
        AppLogger.registerSafely(this)
        // push command carrying wishlist tag updates
        TransmitService.getInstance().addProtoInterceptor(
            this, 700008, WishlistTag::class.java
        )
    }

    override fun onTypedPush(
        cmd: Int,
        protoClass: Class<*>?,
        protoMsg: MessageNano?,
        upExtMap: Map<String, String>?
    ) {

        // The raw message is posted before the thread hop, so listeners get it even when it is not
        // a WishlistTag or matches no held entry.
        AppLogger.postCallback(protoClass?.cast(protoMsg))

        // The cast and the map updates run inside the posted block rather than on the push
        // callback's thread.
        ThreadUtil.post {
            val wishlistTag = protoClass?.cast(protoMsg) as? WishlistTag
            if (wishlistTag == null) {
                Logger.w(TAG, "onPush return, cause wishlistTag == null")
                return@post
            }

            val communityId = wishlistTag.communityId
            // A tag only patches an entry already held in the matching map, and type 1 only
            // touches the library map; a tag for an unknown id is dropped and triggers no notify.
            val isValidLibraryWish = libraryWishlist.containsKey(communityId)
                    && wishlistTag.type == 1
            if (isValidLibraryWish) {
                // The object in the map is changed in place, so arrays handed out earlier by
                // getWishCommunities hold the same object and see the new tag.
                libraryWishlist[communityId]?.tag = wishlistTag.tag.toIntOrNull() ?: 0
                libraryWishlist[communityId]?.tagStartTime = wishlistTag.tagStartTime
                libraryWishlist[communityId]?.tagEndTime = wishlistTag.tagEndTime
            }

            val goodsId = wishlistTag.goodsId
            val isValidStoreWish = storeWishlist.containsKey(goodsId)
                    && wishlistTag.type == 2
            // Type 2 touches only the store map, keyed by goodsId, so one push changes at most one
            // map.
            if (isValidStoreWish) {
                storeWishlist[goodsId]?.tag = wishlistTag.tag.toIntOrNull() ?: 0
                storeWishlist[goodsId]?.tagStartTime = wishlistTag.tagStartTime
                storeWishlist[goodsId]?.tagEndTime = wishlistTag.tagEndTime
            }

            Logger.i(
                TAG, "onPush isValidLibraryWish:$isValidLibraryWish" +
                        ", isValidStoreWish:$isValidStoreWish, wishlistTag:$wishlistTag"
            )

            // Observers and the red dot are refreshed only when at least one map entry was
            // changed.
            if (isValidLibraryWish || isValidStoreWish) {
                calcRedDotAndNotify()
            }
        }
    }

    /**
     * Empties both maps and clears synced without notifying observers or posting a new red-dot
     * count.
     */
    override fun loadWishlist() {
        Logger.i(TAG, "logout resetWishlist")
        libraryWishlist.clear()
        storeWishlist.clear()
        synced = false
    }

    override fun refreshWishlist() {
        if (!synced) {
            Logger.i(TAG, "login synWishlist")
            clearWishlist()
        }
    }

    override fun clearWishlist() {
        Logger.i(TAG, "synWishlist")
        // The fetch uses NetFirst and isCacheable returns true, so onResponse may also be called
        // with fromCache set.
        object : GetWishlistCall(GetWishlistReq()) {
            override fun onResponse(response: GetWishlistRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Entries are only added or overwritten; ids missing from the response stay in the
                // maps until loadWishlist or a delete removes them.
                response?.library?.forEach {
                    libraryWishlist[it.communityId] = it
                }
                response?.store?.forEach {
                    storeWishlist[it.goodsId] = it
                }
                Logger.i(TAG, "synWishlist onResponse fromCache:$fromCache" +
                        ", libraryCount:${libraryWishlist.size}, storeCount:${storeWishlist.size}")
                calcRedDotAndNotify()
                // Set after notifying, so observers run while synced is still false on the first
                // sync.
                synced = true
            }

            override fun isCacheEnabled(): Boolean {
                return true
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.e(TAG, "synWishlist onError fromCache:$fromCache, dataException:$error")
            }
        }.execute(CachePolicy.NetFirst)
    }

    override fun isInWishlist(goodsInfo: MallGoods): Boolean {
        val timeSec = System.currentTimeMillis() / 1000
        // Compares the stored dismissal string with the item's current state. For example, with
        // tag 1, a window from 100 to 200 and a time of 150, a stored value of "1_100_200" hides
        // the item. If a push moves the window to 300–400, the strings differ and the item counts
        // again.
        val hasClick = KeyValueStore
            .getInstance(BaseApp.gContext)
            .getString(storeClickKey(goodsInfo.goodsId), "0_0_0") ==
                buildStoreWishState(goodsInfo)
        // For store items, tags 1, 2 and 3 all count, whereas library items count only with tag 2.
        val hasWish = goodsInfo.tag == 2
                || goodsInfo.tag == 1
                || goodsInfo.tag == 3
        // Both window ends are exclusive and compared in seconds, so an item whose start equals
        // the current second does not count yet.
        val isOnTime = goodsInfo.tagStartTime < timeSec
                && timeSec < goodsInfo.tagEndTime
        return !hasClick
                && hasWish
                && isOnTime
                && !goodsInfo.alreadyHave
    }

    override fun isCommunityWished(communityInfo: CommunityBase): Boolean {
        val timeSec = System.currentTimeMillis() / 1000
        val hasClick = KeyValueStore
            .getInstance(BaseApp.gContext)
            .getString(libraryClickKey(communityInfo.communityId), "0_0_0") ==
                libraryStateValue(communityInfo)
        // A library item counts only when its tag is 2, it is inside the window and no matching
        // dismissal is stored.
        val hasWish = communityInfo.tag == 2
        val isOnTime = communityInfo.tagStartTime < timeSec
                && timeSec < communityInfo.tagEndTime
        return !hasClick && hasWish && isOnTime
    }

    override fun addWishlistObserver(observer: Observer) {
        wishlistObservable.addObserver(observer)
    }

    override fun removeWishlistObserver(observer: Observer) {
        wishlistObservable.deleteObserver(observer)
    }

    /**
     * Counts library entries, not store ones, that pass isCommunityWished; calcRedDotAndNotify
     * adds it to the store count.
     */
    override fun getWishlistCount(): Int {
        return libraryWishlist.filter {
            isCommunityWished(it.value)
        }.count()
    }

    /**
     * Counts store entries that pass isInWishlist, and so excludes goods marked alreadyHave.
     */
    override fun getCommunityWishCount(): Int {
        return storeWishlist.filter {
            isInWishlist(it.value)
        }.count()
    }

    override fun addWishGoods(goodsId: Int) {
        Logger.i(TAG, "addStoreWish goodsId:$goodsId")
        val req = AddGameStoreWishReq().apply {
            this.goodsId = goodsId
        }

        // On success the callback refetches the whole list rather than inserting the new goods
        // locally.
        AddStoreWishCallback(req, this, goodsId)
            .execute()
    }

    override suspend fun setWishInfo(
        req: SetCommunityWishInfoReq
    ): ContinueResult<SetCommunityWishInfoRes> {

        val isSuccess = SetCommunityWishInfoCall(req)
            .awaitResponse()
        Logger.i(TAG, "optLibraryWish req:$req, isSuccess:${isSuccess.isSuccess}")
        // Nothing in the maps changes on failure; the result is returned to the caller either way.
        if (isSuccess.isSuccess) {
            // A positive answer refetches everything, while zero or a negative answer only drops
            // that community locally and refreshes the red dot.
            if (req.answer > 0) {
                clearWishlist()
            } else {
                libraryWishlist.remove(req.communityId)
                calcRedDotAndNotify()
            }

            // Posts FewWishesEvent when the two maps together hold three or fewer entries at this
            // point.
            callNotifyIfFewWishes()
        }
        return isSuccess
    }

    override fun removeWishGoods(goodsId: Int) {
        Logger.i(TAG, "delStoreWish goodsId:$goodsId")
        val req = DelGameStoreWishReq().apply {
            this.goodsId = goodsId
        }

        // goodsId is passed separately so that the callback can remove the entry from
        // storeWishlist by id on success.
        DelStoreWishCallback(req, this, goodsId)
            .execute()
    }

    override fun getWishCommunities(): Array<CommunityBase> {
        // Returns a new sorted array each call; the map itself keeps no order.
        return libraryWishlist.values
            .sortedWith(LibraryWishComparator()).toTypedArray()
    }

    override fun getWishGoods(): Array<MallGoods> {
        val copy = arrayListOf<MallGoods>()
        // Groups by alreadyHave and sorts each group. Goods not yet owned are inserted at index 0
        // and owned goods appended, so the result lists not-owned goods first, whichever group
        // forEach visits first.
        storeWishlist.values
            .groupBy { it.alreadyHave }
            .forEach { (alreadyHave, wishList) ->
                val sortedWishList = wishList
                    .sortedWith(StoreWishComparator(alreadyHave))
                if (alreadyHave) {
                    copy.addAll(sortedWishList)
                } else {
                    copy.addAll(0, sortedWishList)
                }
            }
        return copy.toTypedArray()
    }

    override fun playCommunity(community: CommunityBase) {
        Logger.i(TAG, "playCommunity communityId:${community.communityId}")
        updateWish(community.communityId, false)
        app.navigation.CommunityRouter.jumpToCommunityPage(community.communityId)
    }

    override fun updateWish(wishId: Int, isStoreWish: Boolean) {
        // The key and the current state of the item are read from the in-memory map; an id not
        // present there yields a state built from null.
        val statePair = if (isStoreWish) {
            Pair(storeClickKey(wishId),
                buildStoreWishState(storeWishlist[wishId]))
        } else {
            Pair(libraryClickKey(wishId),
                libraryStateValue(libraryWishlist[wishId]))
        }
        Logger.i(TAG, "setWishItemState wishId:$wishId, isStoreWish:" +
                "$isStoreWish, statePair:$statePair")
        // Storing the current state string is what isInWishlist and isCommunityWished later
        // compare against to treat the item as dismissed.
        KeyValueStore.getInstance(BaseApp.gContext)
            .putString(statePair.first, statePair.second)

        calcRedDotAndNotify()
    }

    /**
     * Counts both maps. For example, 2 active library items and 1 store item give RedDotEvent(3).
     * Observers then receive a GetWishlistRes holding every entry, whether or not it counts.
     */
    private fun calcRedDotAndNotify() {
        val libraryRedDot = getWishlistCount()
        val storeRedDot = getCommunityWishCount()
        Logger.i(TAG, "calcRedDotCountAndSendEvent libraryRedDot:" +
                "$libraryRedDot, storeRedDot:$storeRedDot")
        AppLogger.postCallback(RedDotEvent(libraryRedDot + storeRedDot))

        val response = GetWishlistRes().apply {
            library = libraryWishlist.values.toTypedArray()
            store = storeWishlist.values.toTypedArray()
        }

        wishlistObservable.notifyObservers(response)
    }

    private class WishlistObservable: Observable() {
        override fun hasChanged(): Boolean {
            return true
        }

        // Android's Observable asks hasChanged() before it notifies; the JVM's (the host here)
        // reads its own changed flag, so that flag is set too.
        override fun notifyObservers(arg: Any?) {
            setChanged()
            super.notifyObservers(arg)
        }
    }

    private class AddStoreWishCallback(
        req: AddGameStoreWishReq,
        private val ctrl: UserWishlistCtrlImpl,
        private val goodsId: Int) : AddGameStoreWishCall(req) {

        override fun onResponse(response: AddGameStoreWishRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "addStoreWish onResponse:$response")
            // After a successful add, the list is refetched and the few-wishes check counts the
            // maps plus the added goods when the refetch has not brought it in yet.
            ctrl.clearWishlist()
            ctrl.callNotifyIfFewWishes(if (ctrl.storeWishlist.containsKey(goodsId)) 0 else 1)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.e(TAG, "addStoreWish onError:$error")
            ErrorUtils.showError(error)
        }
    }

    private class DelStoreWishCallback(
        req: DelGameStoreWishReq,
        private val ctrl: UserWishlistCtrlImpl,
        private val goodsId: Int) : DelGameStoreWishCall(req) {

        override fun onResponse(response: DelGameStoreWishRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "delStoreWish onResponse:$response")
            // Removes the goods locally on success instead of refetching, then refreshes the red
            // dot and the few-wishes check.
            ctrl.storeWishlist.remove(goodsId)
            ctrl.calcRedDotAndNotify()
            ctrl.callNotifyIfFewWishes()
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.e(TAG, "delStoreWish onError:$error")
            ErrorUtils.showError(error)
        }
    }

    /**
     * Counts all held entries, whatever their tag or window. For example, 2 library entries and 1
     * store entry give 3, which posts the event, while 4 or more does not.
     */
    private fun callNotifyIfFewWishes(pendingCount: Int = 0) {
        if ((libraryWishlist.values.size +
                    storeWishlist.values.size + pendingCount) <= 3) {
            AppLogger.postCallback(FewWishesEvent())
        }
    }

    private fun libraryClickKey(wishId: Int): String {
        return "key_click_library__${wishId}"
    }

    private fun storeClickKey(wishId: Int): String {
        return "key_click_store__${wishId}"
    }

    /**
     * Missing values become 0, so a null community gives "0_0_0", the same string as the default
     * read in isCommunityWished.
     */
    private fun libraryStateValue(
        communityBase: CommunityBase?
    ): String {
        return "${communityBase?.tag ?: 0}_" +
                "${communityBase?.tagStartTime ?: 0L}_" +
                "${communityBase?.tagEndTime ?: 0L}"
    }

    /**
     * With a null argument each part prints as the text null, so the string differs from the
     * "0_0_0" default.
     */
    private fun buildStoreWishState(goodsBaseInfo: MallGoods?): String {
        return "${goodsBaseInfo?.tag}_${goodsBaseInfo?.tagStartTime}_" +
                "${goodsBaseInfo?.tagEndTime}"
    }

    // newest first
    private class StoreWishComparator(
        private val alreadyHave: Boolean
    ) : Comparator<MallGoods> {

        override fun compare(
            goodsInfo1: MallGoods,
            goodsInfo2: MallGoods): Int {

            // Owned goods are ordered by addWishTime.coerceAtLeast(tagStartTime), and goods not yet
            // owned by addWishTime alone.
            val time1 = if (alreadyHave) {
                goodsInfo1.addWishTime.coerceAtLeast(goodsInfo1.tagStartTime)
            } else {
                goodsInfo1.addWishTime
            }
            val time2 = if (alreadyHave) {
                goodsInfo2.addWishTime.coerceAtLeast(goodsInfo2.tagStartTime)
            } else {
                goodsInfo2.addWishTime
            }
            // Arguments are swapped in compareValues, so larger times sort first. For example,
            // times 50 and 80 put the item with 80 before the item with 50.
            return compareValues(time2, time1)
        }
    }

    // newest first
    private class LibraryWishComparator : java.util.Comparator<CommunityBase> {

        override fun compare(
            communityInfo1: CommunityBase,
            communityInfo2: CommunityBase): Int {

            // Logs each entry's name and times at debug level on every comparison, so one sort
            // writes many lines.
            Logger.d(TAG, "getLibraryWishlist id:${communityInfo2.name}," +
                    " addWishTime:${communityInfo2.addWishTime}," +
                    " tagStartTime:${communityInfo2.tagStartTime}")
            // The sort key is addWishTime.coerceAtLeast(tagStartTime), and the swapped compareValues
            // orders larger keys first.
            val time2 = communityInfo2.addWishTime.coerceAtLeast(
                communityInfo2.tagStartTime)

            Logger.d(TAG, "getLibraryWishlist id:${communityInfo1.name}," +
                    " addWishTime:${communityInfo1.addWishTime}," +
                    " tagStartTime:${communityInfo1.tagStartTime}")
            val time1 = communityInfo1.addWishTime.coerceAtLeast(
                communityInfo1.tagStartTime)

            return compareValues(time2, time1)
        }
    }
}
