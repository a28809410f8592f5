/*
 * Loads a user's profile card, activity feed, purchased games, game career list and received gifts
 * for the repository's uid, and writes each result into a Compose MutableState the caller passes
 * in. The three paged loaders share one flow: skip if the current PageState is loading, mark it
 * requesting, build a request from its page value, then a callback clones the state, sets items
 * plus the next page or an error code, and assigns the copy through ThreadUtil.post. The gift
 * loader has no loading guard, and on success it builds its state with freshState instead of
 * cloning. Set uid before calling any loader.
 */
package user.info

import androidx.compose.runtime.MutableState
import app.rpc.CacheableRequest
import app.rpc.GiftRequest
import app.rpc.UserExtCall
import app.rpc.WebExtCall
import app.util2.ThreadUtil
import app.util2.NumberFormatter
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import gift.GiftDisplayEntry
import giftapi.GiftAvailabilityService
import log.Logger
import paging.PageState
import pelbevio.nano.Common.CareerInfo
import pelbevio.nano.Common.PurchasedGame
import pelbevio.nano.GiftExt.GetReceiveGiftReq
import pelbevio.nano.GiftExt.GetReceiveGiftRes
import pelbevio.nano.UserExt.UserCardV2Req
import pelbevio.nano.UserExt.UserCardV2Res
import pelbevio.nano.WebExt.GetMoreGameCareerReq
import pelbevio.nano.WebExt.GetMoreGameCareerRes
import pelbevio.nano.WebExt.PurchasedGamesReq
import pelbevio.nano.WebExt.PurchasedGamesRes
import pelbevio.nano.WebExt.UgcOverviewModule
import pelbevio.nano.WebExt.UserDynamicReqV2
import pelbevio.nano.WebExt.UserDynamicResV2

class UserInfoRepository {
    companion object {
        private const val TAG = "UserInfoRepository"
    }

    /**
     * Read each time a request is built, so changing it affects only later requests; if never set,
     * 0 is sent.
     */
    var uid: Long = 0

    /**
     * Not paged: the state is replaced only by a non-null response, and a failure is only logged,
     * so the state keeps its old value.
     */
    fun loadUserInfo(state: MutableState<UserCardV2Res>) {
        Logger.info(TAG, "loadUserInfo", 32, "_UserInfoRepository.kt")
        object : UserExtCall.UserExtUserCardV2Call(UserCardV2Req().apply {
            userId = this@UserInfoRepository.uid
        }) {
            override fun onResponse(response: UserCardV2Res?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "loadUserInfo onResponse resp:$response", 39, "_UserInfoRepository.kt")
                // A null response returns early and leaves the state as it was. This assignment
                // runs in the callback directly, not through ThreadUtil.post as in the paged
                // loaders.
                state.value = response ?: return
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.warn(TAG, "loadUserInfo onError error:$error", 48, "_UserInfoRepository.kt")
            }
        }.execute()
    }

    fun loadUserDynamic(state: MutableState<PageState<UgcOverviewModule>>) {
        Logger.info(TAG, "loadUserDynamic hasMore:${state.value.hasMore()} requesting:${state.value.requesting()}", 95, "_UserInfoRepository.kt")
        // While the current state reports loading, the call returns without sending anything, so
        // repeated triggers during a load send no extra request.
        if (state.value.isLoading())
            return
        UserDynamicReqV2().apply {
            uid = this@UserInfoRepository.uid
            nextPageToken = state.value.page()
        }.also {
            // Changes the current state object in place before the request is sent. The callbacks
            // then work on a clone of this same object.
            state.value.setRequesting(true)
        }.let {
            UserDynamicCallback(it, state).execute()
        }
    }

    /**
     * A nested, not inner, class, so the state holder comes in through the constructor rather than
     * from the repository.
     */
    class UserDynamicCallback(v: UserDynamicReqV2, val state: MutableState<PageState<UgcOverviewModule>>) : WebExtCall.UserDynamicV2Call(v) {
        override fun onResponse(response: UserDynamicResV2?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "loadUserDynamic onResponse resp size: ${response?.dynamic?.size}", 108, "_UserInfoRepository.kt")
            // The copy is filled in and then assigned as a whole. The current state object is left
            // as it is until the posted assignment replaces it.
            val newPage = state.value.cloneState()
            // The page token moves on only when items came back. For example, an empty list with a
            // token keeps the previous token, and a null response also keeps it.
            if (response?.dynamic?.isNotEmpty() == true) {
                response.nextPageToken?.let { newPage.setPage(it) }
            }
            newPage.setItems(response?.dynamic)
            // The new page state is published on the main thread
            ThreadUtil.post { state.value = newPage }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn(TAG, "loadUserDynamic onError error:$error", 124, "_UserInfoRepository.kt")
            val newPage = state.value.cloneState()
            // The error code goes on the copy, which still holds the cloned items and page.
            newPage.setError(error.code)
            ThreadUtil.post { state.value = newPage }
        }
    }

    /**
     * Same guard, request and callback flow as loadUserDynamic, using the purchased-games call.
     */
    fun loadPurchasedGames(state: MutableState<PageState<PurchasedGame>>) {
        Logger.info(TAG, "loadPurchasedGames hasMore:${state.value.hasMore()} requesting:${state.value.requesting()}", 55, "_UserInfoRepository.kt")
        if (state.value.isLoading())
            return
        PurchasedGamesReq().apply {
            nextPageToken = state.value.page()
            uid = this@UserInfoRepository.uid
        }.also {
            state.value.setRequesting(true)
        }.let {
            PurchasedGamesCallback(it, state).execute()
        }
    }

    class PurchasedGamesCallback(req: PurchasedGamesReq, val state: MutableState<PageState<PurchasedGame>>) : WebExtCall.PurchasedGamesCall(req) {
        override fun onResponse(response: PurchasedGamesRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "loadPurchasedGames onResponse resp size: ${response?.gameData?.size}", 67, "_UserInfoRepository.kt")
            val newPage = state.value.cloneState()
            if (response?.gameData?.isNotEmpty() == true) {
                response.nextPageToken?.let { newPage.setPage(it) }
            }
            newPage.setItems(response?.gameData)
            ThreadUtil.post { state.value = newPage }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn(TAG, "loadPurchasedGames onError error:$error", 83, "_UserInfoRepository.kt")
            val newPage = state.value.cloneState()
            newPage.setError(error.code)
            ThreadUtil.post { state.value = newPage }
        }
    }

    fun loadGameCareerList(state: MutableState<PageState<CareerInfo>>, careerGameType: Int) {
        Logger.info(TAG, "loadGameCareerList careerGameType:$careerGameType hasMore:${state.value.hasMore()} page=${state.value.page()} requesting:${state.value.requesting()}", 139, "_UserInfoRepository.kt")
        if (state.value.isLoading())
            return
        GetMoreGameCareerReq().apply {
            // The page is kept in PageState as a string, but this request needs a number, so it is
            // parsed here.
            page = NumberFormatter.parseInt(state.value.page())
            type = careerGameType
            uid = this@UserInfoRepository.uid
            noNeedPlayGame = true
        }.also {
            state.value.setRequesting(true)
        }.let {
            // The page number actually sent goes to the callback, so the next page is worked out
            // from it rather than from the state, which may change in the meantime.
            GameCareerCallback(it, state, it.page).execute()
        }
    }

    class GameCareerCallback(req: GetMoreGameCareerReq, val state: MutableState<PageState<CareerInfo>>, val page: Int) : WebExtCall.GetMoreGameCareerInfoCall(req) {
        override fun onResponse(response: GetMoreGameCareerRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "loadGameCareerList onResponse resp size: ${response?.careerList?.size}", 154, "_UserInfoRepository.kt")
            val newPage = state.value.cloneState()
            if (response?.careerList?.isNotEmpty() == true) {
                // A numeric next page is built here instead of a server token. For example, a
                // request for page 2 that returns careers sets the page to "3"; an empty list
                // leaves it at "2".
                newPage.setPage((page + 1).toString())
            }
            newPage.setItems(response?.careerList)
            ThreadUtil.post { state.value = newPage }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn(TAG, "loadGameCareerList onError error:$error", 168, "_UserInfoRepository.kt")
            val newPage = state.value.cloneState()
            newPage.setError(error.code)
            ThreadUtil.post { state.value = newPage }
        }
    }

    /**
     * No isLoading check and no setRequesting, so each call sends a request. The success path
     * rebuilds the state with freshState, which does not carry over earlier items.
     */
    fun loadGifts(state: MutableState<PageState<GiftDisplayEntry>>) {
        GetReceiveGiftReq().apply {
            uid = this@UserInfoRepository.uid
        }.let {
            GiftRequest.GetReceiveGiftRequest(it).execute({ res: GetReceiveGiftRes ->
                Logger.info(TAG, "loadGift success : ${res.receives}", 182, "_UserInfoRepository.kt")
                val giftAvailabilityService = ServiceManager.getService(GiftAvailabilityService::class.java)
                // Maps the config's itemId to its entry so received gifts can be looked up. If an
                // itemId appears twice, toMap keeps the last entry.
                val idToGiftList = giftAvailabilityService.getConfigGiftList().map { it.base.itemId to it }.toMap()
                val newPage = state.value.freshState()
                // Received gifts that are not in the gift config are skipped
                newPage.setItems(res.receives.map {
                    // For example, receives (giftId 5, amount 3) and (giftId 9, amount 1), with
                    // only 5 in the config, give one entry: 5's base with amount 3.
                    GiftDisplayEntry(idToGiftList[it.giftId]?.base ?: return@map null, it.amount)
                }.filterNotNull().toTypedArray())
                ThreadUtil.post { state.value = newPage }
            }, { error: DataException ->
                Logger.info(TAG, "loadGift error : $error", 197, "_UserInfoRepository.kt")
                // The error path clones instead of using freshState, so items already shown stay
                // in place next to the error code.
                val newPage = state.value.cloneState()
                newPage.setError(error.code)
                ThreadUtil.post { state.value = newPage }
            })
        }
    }
}
