/*
 * Serves the home screen: it exposes lazily created controllers for comments, session, daily
 * sign-in, community and gifts, answers checks on which activity is showing, and wraps backend
 * requests for home content. Each fetch builds a request object, logs it, and runs a small private
 * call subclass whose onResponse and onFailure hooks run the base class first and then log.
 * Suspend fetches return the ContinueResult from awaitResponse, while getHomeData reports through
 * a callback instead. The lifecycle hooks onStart, onLogin and onLogout forward to the
 * controllers. The navigation bar map is the only response data kept between calls, filled once by
 * getNavigationList.
 */
package com.talmero.pcgo.home.service

import log.Logger
import cache.CachePolicy
import app.home.comment.DynamicLikeController
import app.home.model.UriLiveHolder
import app.protocol.result.ContinueResult
import app.rpc.ActivityRequest
import app.rpc.WebExtCall
import app.home.CommentCtrl as CommentController
import app.home.CommunityController
import app.home.DailySignCtrl as DailySignController
import app.home.GiftCtrl as GiftController
import app.home.HomeSession as HomeSessionCtrl
import app.home.ActivityService as IHomeService
import callback.ResultCallback
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import com.talmero.pcgo.home.ui.main.module.UserInfoVipModule
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import home.community.HomeCommunityCtrl
import home.module.HomeModuleData
import home.service.DailySignCtrl
import home.service.GiftCtrl
import home.service.HomePush
import android.app.Activity
import androidx.compose.runtime.Composable
import pelbevio.nano.ActivityExt
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class HomeService : ServiceBase(), IHomeService {
    /**
     * Navigation items keyed by bottom tab id; it starts empty and is replaced wholesale by the
     * server's navigationMap on the first successful getNavigationList, after which it serves
     * every later lookup.
     */
    private var mHomeNavigationData = mutableMapOf<Int, WebExt.NavigationBarItemList>()

    companion object {
        private const val TAG = "HomeService"
    }

    /**
     * Each controller below is built on first access with LazyThreadSafetyMode.NONE, so creation
     * takes no lock; the public getters return the same instance after that.
     */
    private val mHomeCommentCtrl by lazy(LazyThreadSafetyMode.NONE) {
        DynamicLikeController()
    }

    private val mHomeSession by lazy(LazyThreadSafetyMode.NONE) { UriLiveHolder() }
    private val mHomeDailySignCtrl by lazy(LazyThreadSafetyMode.NONE) { DailySignCtrl() }
    private val mHomeCommunityCtrl by lazy(LazyThreadSafetyMode.NONE) { HomeCommunityCtrl() }
    private val mHomeGiftCtrl by lazy(LazyThreadSafetyMode.NONE) { GiftCtrl() }

    /**
     * The session is exposed as HomeSessionCtrl but backed by a UriLiveHolder, so callers only see
     * the interface type.
     */
    override val homeSession: HomeSessionCtrl
        get() = mHomeSession

    override val commentCtrl: CommentController
        get() = mHomeCommentCtrl

    override fun isHomeActivity(activity: Activity): Boolean = activity is HomeActivity

    /**
     * Any activity other than HomeActivity counts as not being on the group tab; only a
     * HomeActivity is asked for its current tab.
     */
    override fun isGroupTab(activity: Activity): Boolean {
        return if (activity is HomeActivity) {
            activity.isGroupTab()
        } else false
    }

    override val dailySignCtrl: DailySignController
        get() = mHomeDailySignCtrl

    override val homeCommunityCtrl: CommunityController
        get() = mHomeCommunityCtrl

    override val giftCtrl: GiftController
        get() = mHomeGiftCtrl

    override fun isLockScreen(): Boolean {
        return false
    }

    /**
     * The base start runs before anything else, then home push listening begins, then the
     * community controller registers on the event bus; a fresh HomePush is created on each call to
     * onStart.
     */
    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        HomePush().startListening();
        mHomeCommunityCtrl.registerEventBus()
    }
    
    override fun onLogout() {
        mHomeGiftCtrl.onLogout()
    }

    /**
     * On login the daily sign controller is told first, and then gift info is queried with false
     * passed as its argument.
     */
    override fun onLogin() {
        mHomeDailySignCtrl.onLogin()
        mHomeGiftCtrl.queryGiftInfo(false)
    }

    /**
     * Result and failure both arrive through callBack, which may be null, in which case the
     * request still runs and only logs; cacheType is handed to execute unchanged.
     */
    fun getHomeData(
        pageToken: String,
        discoveryId: Long,
        cacheType: CachePolicy,
        callBack: ResultCallback<WebExt.GetHomepageModuleListRes>?
    ) {
        val req = WebExt.GetHomepageModuleListReq()
        req.pageToken = pageToken
        req.discoveryId = discoveryId
        Logger.i(TAG, "getHomeData req= $req", 81, "_HomeService.kt")
        GetHomeDataRequest(req, callBack, pageToken, discoveryId).execute(cacheType)
    }

    /**
     * Keeps pageToken and discoveryId so the cache key can tell pages and discovery sections
     * apart, and keeps callBack to forward the outcome after the base handling.
     */
    private class GetHomeDataRequest(
        req: WebExt.GetHomepageModuleListReq,
        private val callBack: ResultCallback<WebExt.GetHomepageModuleListRes>?,
        private val pageToken: String,
        private val discoveryId: Long
    ) : WebExtCall.GetHomepageModuleListCall(req) {

        override fun onResponse(response: WebExt.GetHomepageModuleListRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getHomeData fromCache=$fromCache", 85, "_HomeService.kt")
            callBack?.onSuccess(response)
        }

        override fun isCacheEnabled(): Boolean {
            return false
        }

        /**
         * Appends the page and section to the base key; for example, pageToken "p2" with
         * discoveryId 7 gives the base key followed by "p2-7".
         */
        override fun getCacheKey(): String {
            return super.getCacheKey() + pageToken + "-" + discoveryId
        }

        /**
         * Failures are passed on to the callback as the exception's code and message, not as the
         * exception itself.
         */
        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.i(TAG, "getHomeData onError=$dataException,fromCache=$fromCache", 91, "_HomeService.kt")
            callBack?.onError(dataException.code, dataException.message)
        }
    }

    /**
     * Only page is copied into the request; the call's result, success or failure, comes back as
     * the ContinueResult from awaitResponse.
     */
    suspend fun getClassifyData(page: Int, num: Int): ContinueResult<WebExt.GetGameLibraryRes> {
        val req = WebExt.GetGameLibraryReq()
        req.page = page
        Logger.i(TAG, "getClassifyData page=$page", 129, "_HomeService.kt")
        return GetClassifyDataRequest(req).awaitResponse()
    }

    suspend fun getChannelMoreData(page: Int): ContinueResult<WebExt.GetMoreChannelRes> {
        val req = WebExt.GetMoreChannelReq()
        req.page = page
        Logger.i(TAG, "getChannelMoreData page=$page", 109, "_HomeService.kt")
        return GetChannelMoreDataRequest(req).awaitResponse()
    }

    /**
     * Adds nothing but logging on top of the base call; the caller of getChannelMoreData gets its
     * result from awaitResponse, not from these hooks.
     */
    private class GetChannelMoreDataRequest(req: WebExt.GetMoreChannelReq) :
        WebExtCall.GetMoreJoinChannelInfoCall(req) {

        override fun onResponse(response: WebExt.GetMoreChannelRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getChannelMoreData onResponse=$response", 113, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.i(TAG, "getChannelMoreData onError=$dataException", 118, "_HomeService.kt")
        }
    }

    private class GetClassifyDataRequest(req: WebExt.GetGameLibraryReq) :
        WebExtCall.GetGameLibraryInfoCall(req) {

        override fun onResponse(response: WebExt.GetGameLibraryRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getClassifyData onResponse=$response", 133, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.i(TAG, "getClassifyData onError=$dataException", 138, "_HomeService.kt")
        }
    }

    /**
     * pageToken may be null and is copied into the request as is; the language tag goes into the
     * request's language field.
     */
    override suspend fun getAllVideoList(
        pageToken: String?,
        languageTag: String
    ): ContinueResult<WebExt.GetAllLivingRoomByPageRes> {
        Logger.i(TAG, "getAllVideoList pageToken=$pageToken languageTag=$languageTag", 147, "_HomeService.kt")
        val req = WebExt.GetAllLivingRoomByPageReq()
        req.pageToken = pageToken
        req.language = languageTag
        return GetAllVideoListRequest(req).awaitResponse()
    }

    private class GetAllVideoListRequest(req: WebExt.GetAllLivingRoomByPageReq) :
        WebExtCall.GetAllLivingRoomByPageCall(req) {

        override fun onResponse(response: WebExt.GetAllLivingRoomByPageRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getAllVideoList onResponse=$response", 157, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "getAllVideoList onError=$dataException", 162, "_HomeService.kt")
        }
    }

    /**
     * Sends an empty activity list request; the request subclass only logs, and errors are logged
     * at error level.
     */
    override suspend fun getChikiiAcitivityList(): ContinueResult<ActivityExt.GetActivityListRes> {
        Logger.i(TAG, "getChikiiAcitivityList ", 168, "_HomeService.kt")
        val req = ActivityExt.GetActivityListReq()
        return GetChikiiActivityListRequest(req).awaitResponse()
    }

    private class GetChikiiActivityListRequest(req: ActivityExt.GetActivityListReq) :
        ActivityRequest.GetActivityListRequest(req) {

        override fun onResponse(response: ActivityExt.GetActivityListRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getChikiiAcitivityList onResponse=$response", 174, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "getChikiiAcitivityList onError=$dataException", 179, "_HomeService.kt")
        }
    }

    /**
     * Fetches the red point state for the activity list with an empty request, following the same
     * log-then-await pattern as the activity list fetch above.
     */
    override suspend fun getChikiiAcitivityRedPoint(): ContinueResult<ActivityExt.GetActivityListRedPointRes> {
        Logger.i(TAG, "getChikiiAcitivityRedPoint ", 185, "_HomeService.kt")
        val req = ActivityExt.GetActivityListRedPointReq()
        return GetChikiiActivityRedPointRequest(req).awaitResponse()
    }

    private class GetChikiiActivityRedPointRequest(req: ActivityExt.GetActivityListRedPointReq) :
        ActivityRequest.GetActivityListRedPointRequest(req) {

        override fun onResponse(response: ActivityExt.GetActivityListRedPointRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getChikiiAcitivityRedPoint onResponse=$response", 193, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "getChikiiAcitivityRedPoint onError=$dataException", 198, "_HomeService.kt")
        }
    }

    /**
     * The pageSize argument is stored in the request's page field, and lastDynamicTime is sent
     * alongside it.
     */
    suspend fun getFollowModuleData(
        pageSize: Int,
        lastDynamicTime: Long
    ): ContinueResult<WebExt.GetAttentionMsgRes> {
        Logger.i(
            TAG,
            "getFollowModuleData pageSize=$pageSize lastDynamicTime=$lastDynamicTime",
            208,
            "_HomeService.kt"
        )
        val req = WebExt.GetAttentionMsgReq()
        req.page = pageSize
        req.lastDynamicTime = lastDynamicTime
        return GetFollowModuleDataRequest(req).awaitResponse()
    }

    private class GetFollowModuleDataRequest(req: WebExt.GetAttentionMsgReq) :
        WebExtCall.GetAttentionMsgCall(req) {

        override fun onResponse(response: WebExt.GetAttentionMsgRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getFollowModuleData onResponse=$response", 215, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "getFollowModuleData onError=$dataException", 220, "_HomeService.kt")
        }
    }

    override fun isJoinCommunityActivity(activity: Activity): Boolean =
        activity is HomeJoinCommunityActivity

    /**
     * Looks up a HomeActivity in the app's activity stack and finishes it if one is found; when
     * none is present, nothing happens.
     */
    fun finishHomeActivityIfExit() {
        BaseApp.gStack.findActivity(HomeActivity::class.java)?.finish()
    }

    /**
     * Asks for the count of unchecked dynamics with an empty request and returns the awaited
     * result unchanged.
     */
    override suspend fun getFollowRedNumData(): ContinueResult<WebExt.GetUnCheckDynamicCountRes> {
        Logger.i(TAG, "getFollowRedNumData", 226, "_HomeService.kt")
        val req = WebExt.GetUnCheckDynamicCountReq()
        return GetFollowRedNumDataRequest(req).awaitResponse()
    }

    private class GetFollowRedNumDataRequest(req: WebExt.GetUnCheckDynamicCountReq) :
        WebExtCall.GetUnCheckDynamicCountCall(req) {

        override fun onResponse(response: WebExt.GetUnCheckDynamicCountRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "getFollowRedNumData onResponse=$response", 234, "_HomeService.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "getFollowRedNumData onError=$dataException", 239, "_HomeService.kt")
        }
    }

    /**
     * A non-empty map short-circuits the network call, so after the first successful load every
     * tab is served from memory. A tab id absent from the map yields a ContinueResult built from
     * null items. For example, with tabs 1 and 2 stored, a request for tab 3 returns null items
     * without contacting the server.
     */
    override suspend fun getNavigationList(bottomTabId: Int): ContinueResult<Array<WebExt.NavigationBarItem>> {

        if (mHomeNavigationData.isNotEmpty()) {
            return ContinueResult(mHomeNavigationData[bottomTabId]?.items)
        }

        val result =
            WebExtCall.GetNavigationBarV4Call(WebExt.GetNavigationBarV4Req()).awaitResponse()

        Logger.i(TAG, "getNavigationList $result", 286, "_HomeService.kt")

        // The map is stored only when the call succeeded and carried a navigationMap; otherwise
        // nothing is cached, so the next call tries the server again.
        if (result.isSuccess && result.data?.navigationMap != null) {
            mHomeNavigationData = result.data?.navigationMap!!
            return ContinueResult(mHomeNavigationData[bottomTabId]?.items)
        }

        // Reached on failure or when navigationMap is null; it returns a ContinueResult built with
        // no arguments, and the map stays empty.
        return ContinueResult()
    }

    /**
     * A composable that draws the user VIP item through UserInfoVipModule, so the same UI can be
     * reused outside the home module list.
     */
    @Composable
    @Suppress("ComposableNaming")
    override fun getUserInfoVipItem(
        userInfo: Common.Player?,
        subscribeInfoDeprecated: Common.ModuleVipSubscribeInfo?
    ) {
        // A new module is created on every composition, and preHandle receives module data whose
        // only meaningful payload is a ModuleUserVipInfo carrying both arguments. UserInfoUi is
        // then drawn with false.
        val module = UserInfoVipModule()
        module.preHandle(
            HomeModuleData(
                0L, 45, "", "", "", 0, "", 0L, "",
                WebExt.ModuleUserVipInfo().apply {
                    this.userInfo = userInfo
                    this.subscribeInfo = subscribeInfoDeprecated
                }
            )
        )

        module.UserInfoUi(false)

    }
}
