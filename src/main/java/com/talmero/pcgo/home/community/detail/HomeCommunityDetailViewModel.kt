/*
 * Holds the state of one community's detail page. initData reads the id and flags from the
 * arguments, and queryCommunity fetches the detail through QueryCommunityCallback, which posts
 * detailResult (rows built by buildFlatItems), isLoaded and isJoined back into this model.
 * joinCommunity and leaveCommunity are gated by isRequesting, which their callbacks clear, and
 * both end in setJoined, which saves or removes the community in homeCommunityCtrl and reports
 * joins. Chat room results arrive through onResult, are patched into the loaded rows in place, and
 * the changed positions are emitted on channelSettingList. Subscribed events re-query, mark the
 * community as left or patch the wish choice only when their id matches the loaded detail.
 */
package com.talmero.pcgo.home.community.detail

import log.Logger
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.home.model.HomeChatRoomMessageBean
import app.home.model.HomeCommunityGroupBean
import app.report.ReportHub
import app.report.ReportParams
import app.util2.closeWith
import app.home.ActivityService
import cache.CachePolicy
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.viewmodelx.SingleLiveEvent
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.product.AppIdUtil
import home.model.HomeCommunityDetailResult
import app.user.ctrl.UserService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.community.CommunityExitEvent
import app.community.CommunityNoticeEvent
import app.community.CommunityWishChoiceEvent
import app.event.model.LongLoginSuccessEvent
import payevent.GoodsDeliverResultEvent
import home.community3.FlatItem
import app.im4.GroupService
import listener.StepListener
import app.community2.ImCommunityGroupEnterParam as CommunityGroupRequest
import callback2.ResultListCallback
import pelbevio.nano.WebExt.ChannelItem
import pelbevio.nano.WebExt.CommunityDetail
import pelbevio.nano.WebExt.CommunitySuperGroupInfp
import pelbevio.nano.WebExt.GetCommunityDetailReq
import pelbevio.nano.WebExt.JoinCommunityReq
import pelbevio.nano.WebExt.LeaveCommunityReq

/**
 * @Description: 圈子详情的viewmodel
 */
@StabilityInferred(parameters = 0)
class HomeCommunityDetailViewModel : ViewModel(), ResultListCallback {
    companion object {
        private const val TAG = "HomeCommunityDetailViewModel"
    }

    /**
     * Set by joinCommunity and leaveCommunity and cleared only by their callbacks, so a second
     * join or leave tap is ignored until the first reply or failure arrives; queryCommunity does
     * not check it.
     */
    var isRequesting = false
    /**
     * QueryCommunityCallback drops any reply whose request carried a different id, so changing
     * this through initData discards results still in flight. It is 0 until initData runs.
     */
    var communityId = 0
    /**
     * Sent as the source field of every detail request.
     */
    var communitySource = 0
    /**
     * Seeded from the arguments, then overwritten by each detail reply and by every setJoined
     * call.
     */
    val isJoined = MutableLiveData<Boolean>()
    /**
     * Posted true once a reply or failure for the current id comes back, whatever its outcome.
     */
    val isLoaded = MutableLiveData<Boolean>()
    val detailResult = MutableLiveData<HomeCommunityDetailResult>()
    /**
     * One-off event carrying the positions in flatItemList whose chat rooms onResult patched.
     */
    val channelSettingList = SingleLiveEvent<List<Int>>()
    /**
     * Passed as the from parameter of the community_join report.
     */
    var fromSource = ""

    /**
     * First IM group of the last loaded detail. QueryCommunityCallback sets it right before
     * calling enterCommunityGroup, which does nothing while it is null.
     */
    var imGroupIdInfo: CommunitySuperGroupInfp? = null
    /**
     * Latest coroutine started by queryCommunity; onLongLoginSuccess skips its re-query while this
     * job is still active.
     */
    var queryJob: Job? = null
    /**
     * True when the last join or leave started while the user was logged out, which makes the next
     * login re-query the detail.
     */
    private var needRefreshOnLogin=false

    /** The names the detail page reads this model's state and actions under. */
    val gcoomunityDetail: MutableLiveData<HomeCommunityDetailResult> get() = detailResult
    val communityJoined: MutableLiveData<Boolean> get() = isJoined
    /**
     * communityJoined and subscribeState are the same LiveData as isJoined.
     */
    val subscribeState: MutableLiveData<Boolean> get() = isJoined
    val refreshItem: SingleLiveEvent<List<Int>> get() = channelSettingList
    fun setParams(arguments: Bundle?) = initData(arguments)
    fun requestCommunityDetail() = queryCommunity()
    fun quitCommunity() = leaveCommunity()
    fun getFrom(): String = fromSource

    /**
     * Each registration here is undone in onCleared; the homeCommunityCtrl listener is what routes
     * chat room results into onResult.
     */
    init {
        Logger.i(TAG, "init hashcode:${hashCode()}")
        AppLogger.registerSafely(this)
        ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.addListener(this)
    }

    /**
     * Flattens a detail into typed rows. Rows 100, 101, 104 and 103 need gameInfo; 101 also needs
     * bulletins, 104 goods and 103 a non-empty dynModelOpt. Each channel group then adds a 200 row
     * if it has a group, followed by one row per channel: 202 for channelType 3, 201 otherwise.
     * Example: gameInfo, 3 bulletins, no goods, empty dynModelOpt and one group with channels of
     * type 1 and 3 give 100, 101, 200, 201, 202. A null detail gives an empty list.
     */
    fun buildFlatItems(communityData: CommunityDetail?): List<FlatItem> {
        if (communityData == null) return emptyList()
        val list = ArrayList<FlatItem>()
        if (communityData.gameInfo != null) {
            list.add(FlatItem(100, communityData))
            if (!communityData.bulletins.isNullOrEmpty()) {
                // The log counts the bulletins before the assignment below trims the detail's own
                // array to the first 10, so the data posted alongside these rows keeps at most 10.
                Logger.i(
                    TAG,
                    "addNoticeItem count:${communityData.bulletins.size}"
                )
                //展示前10条
                communityData.bulletins = communityData.bulletins.take(10).toTypedArray()
                list.add(FlatItem(101, communityData))
            }

            if (!communityData.goodsList.isNullOrEmpty()) {
                Logger.i(
                    TAG,
                    "addGoodsItem count:${communityData.goodsList.size}"
                )
                list.add(FlatItem(104, communityData))
            }

            val dynFunctionList = communityData.dynModelOpt.toList()
            if (dynFunctionList.isNotEmpty()) {
                Logger.i(
                    TAG,
                    "addNoticeItem dynFunctionList size=${dynFunctionList.size}"
                )
                list.add(FlatItem(103, communityData))
            }


        }

        if (communityData.channelsV2 != null) {
            // groupName carries over between groups: an entry without a group adds no 200 row, and
            // its channels keep the name of the last earlier group that had one.
            var groupName = ""
            //频道
            for (item in communityData.channelsV2) {
                if (item.group != null) {
                    list.add(FlatItem(200, communityData, item))
                    groupName = item.group.name
                }

                for (channel in item.channels) {
                    if (channel.channelType == 3) {
                        list.add(
                            FlatItem(
                                202,
                                communityData,
                                item,
                                channel, groupName = groupName
                            )
                        )
                    } else
                        list.add(
                            FlatItem(
                                201,
                                communityData,
                                item,
                                channel, groupName = groupName
                            )
                        )
                }
            }

        }

        return list
    }

    fun initData(arguments: Bundle?) {
        // Missing keys fall back to 0, "" and false. The feed cards put the id as a Long, the
        // routes as an Int: either is read.
        communityId = (arguments?.get("community_id") as? Number)?.toInt() ?: 0
        communitySource = arguments?.getInt("source") ?: 0
        fromSource = arguments?.getString("from", "") ?: ""
        // Set through value, so initData must run on the main thread.
        isJoined.value = arguments?.getBoolean("is_joined", false) ?: false
        Logger.i(
            TAG,
            "initData communityId:$communityId, communitySource:$communitySource, from:$fromSource, isJoined:${isJoined.value}"
        )
    }

    /**
     * 加入圈子
     */
    fun joinCommunity() {
        // Drops the call while a join or leave is in flight.
        if (isRequesting) return
        Logger.i(TAG, "joinCommunity, communityId=$communityId")
        isRequesting = true
        viewModelScope.launch {
            val req = JoinCommunityReq()
            req.communityId = communityId
            // Recorded before the call so that onLongLoginSuccess re-queries after the user logs
            // in.
            needRefreshOnLogin=!ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn()
            JoinCommunityCallback(req, this@HomeCommunityDetailViewModel).execute()
        }
    }

    /**
     * 退出圈子
     */
    fun leaveCommunity() {
        if (isRequesting) return
        Logger.i(TAG, "leaveCommunity, communityId=${communityId}")
        isRequesting = true

        viewModelScope.launch {
            val req = LeaveCommunityReq()
            req.communityId = communityId
            needRefreshOnLogin=!ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn()
            LeaveCommunityCallback(req, this@HomeCommunityDetailViewModel).execute()
        }
    }

    /**
     * 查询圈子详细信息
     */
    fun queryCommunity() {
        // Not gated: each call starts a new request and replaces queryJob, and
        // QueryCommunityCallback drops an earlier reply only if communityId changed in the
        // meantime.
        Logger.i(TAG, "queryCommunity, communityId=$communityId")
        queryJob = viewModelScope.launch {
            Logger.i(TAG, "queryCommunity from net, communityId=$communityId, source:${communitySource}")
            val req = GetCommunityDetailReq()
            req.communityId = communityId
            req.source=communitySource
            QueryCommunityCallback(req, this@HomeCommunityDetailViewModel).closeWith(
                this@HomeCommunityDetailViewModel
            ).execute(CachePolicy.NetFirst)
        }

    }

    /**
     * Runs after join and leave replies and on an exit event. With data loaded, true saves the
     * community with its first IM group, or an empty group info when there is none, and sends
     * community_join with the same parameters to ReportHub and AppsFlyer. False removes the
     * community from homeCommunityCtrl. isJoined is posted either way, even with no data loaded.
     */
    fun setJoined(isSubscript: Boolean) {
        //已加入才去上报
        detailResult.value?.data?.let { data ->
            if (isSubscript) {
                val info =
                    if (!data.imGroupIds.isNullOrEmpty()) data.imGroupIds[0] else CommunitySuperGroupInfp()
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.saveCommunity(
                    HomeCommunityGroupBean(
                        data.baseInfo,
                        info,
                        data.isImGroupResident
                    )
                )
                val reportParams = ReportParams("community_join")
                reportParams.putParam("community_name", data.baseInfo.name.toString())
                reportParams.putParam("community_id", data.baseInfo.communityId.toString())
                reportParams.putParam("from", fromSource)
                reportParams.putParam("source_type", AppIdUtil.getSourceType())
                ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
                AppsFlyerLib.getInstance()
                    .logEvent(BaseApp.getContext(), "community_join", reportParams.getParams())
            } else {
                //移除圈子
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.removeCommunity(
                    data.baseInfo.communityId
                )
            }
        }
        // postValue lets the callbacks call this from any thread; LiveData keeps only the last of
        // several posts made before the main thread dispatches them.
        isJoined.postValue(isSubscript)
    }


    /**
     * Copies new chat room state into the loaded rows in place and emits the positions it touched.
     * Only 201 rows with a chat room are indexed, so 202 rows and rooms not on this page are
     * skipped. Example: with a 201 row for room 7 at index 3, a result for rooms 7 and 9 updates
     * room 7 and emits [3].
     */
    override fun onResult(result: List<HomeChatRoomMessageBean>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Maps a chat room id to its channel and row position; a room listed twice keeps its
            // last position.
            val cacheMap = LinkedHashMap<Long, Pair<ChannelItem, Int>>()
            //先遍历到频道map缓存
            detailResult.value?.let {
                it.flatItemList?.forEachIndexed { index, flatItem ->
                    if (flatItem.type == 201) {
                        if (flatItem.channelItem?.chatRoom != null) {
                            cacheMap[flatItem.channelItem!!.chatRoom.chatRoomId] =
                                Pair(flatItem.channelItem!!, index)
                        }
                    }
                }
            }

            val indexList = ArrayList<Int>()

            result.forEach {
                val cacheItem = cacheMap[it.chatRoomId]
                if (cacheItem != null) {
                    cacheItem.first.chatRoom?.let { chatRoom ->
                        chatRoom.msgContent = it.lastMessage
                        chatRoom.noDisturbing = it.noDisturbing
                        chatRoom.onlineNum = it.onLineNum
                        chatRoom.chatRoomAt = it.chatRoomAt
                        chatRoom.msgSeq = it.seq
                        indexList.add(cacheItem.second)
                    }
                }
            }

            //需要通知
            withContext(Dispatchers.Main) {
                // Set even when the list is empty, so observers get an event for every result
                // batch.
                channelSettingList.value = indexList
            }
        }
    }


    /**
     * Undoes both registrations from init, so the controller stops calling onResult on a cleared
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.i(TAG, "onCleared")
        AppLogger.unregisterSafely(this)
        ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.removeListener(this)
    }

    /**
     * H5 --->> app : 商品发货结果事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsDeliverResultFromH5Event(event: GoodsDeliverResultEvent) {
        // Re-queries only after a successful delivery for one of this community's cloud games. A
        // match on either game id or goods id is enough, and ids of 0 or below never match.
        // Example: payGameId 0 and payGoodsId 55 match a cloud game whose goodsId is 55.
        val isSuccess: Boolean = event.isSuccess
        val payGameId: Long = event.payGameId
        val payGoodsId: Long = event.payGoodsId
        if (!isSuccess) {
            Logger.w(TAG, "onGoodsDeliverResultFromH5Event--CommunityDetails($communityId) return, cause isSuccess:${isSuccess}")
            return
        }

        //检查是否未本界面的游戏
        var isSimpleGame = false
        detailResult.value?.data?.let {
            it.gameInfo?.let { gameInfo ->
                gameInfo?.cloudGameList?.forEach { cloudGame ->
                    Logger.i(
                        TAG,
                        "onGoodsDeliverResultFromH5Event--CommunityDetails($communityId) gameId:$payGameId = ${cloudGame.cloudGameId},  goodsId:$payGoodsId = ${cloudGame.goodsId}"
                    )
                    if ((payGameId > 0 && payGameId == cloudGame.cloudGameId) || (payGoodsId > 0 && payGoodsId == cloudGame.goodsId)) {
                        isSimpleGame = true
                    }
                }
            }
        }
        if (!isSimpleGame) {
            Logger.w(TAG, "onGoodsDeliverResultFromH5Event--CommunityDetails($communityId) return, cause isSimpleGame:${isSimpleGame} (payGameId:$payGameId, payGoodsId:$payGoodsId)")
            return
        }

        Logger.i(TAG, "onGoodsDeliverResultFromH5Event--CommunityDetails($communityId) queryCommunity, gameId:$payGameId, payGoodsId:$payGoodsId")
        queryCommunity()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeCommunityExitSuccess(event: CommunityExitEvent) {
        // Compares with the id of the loaded detail, not communityId, so no event matches before a
        // detail has loaded.
        var isBackTo = false
        detailResult.value?.data?.baseInfo?.communityId?.let {
            isBackTo = event.communityId > 0 && event.communityId == it
        }

        if (isBackTo) {
            Logger.i(TAG, "onHomeCommunityExitSuccess communityId:${event.communityId}")
            // Marks the community as left locally without a network call; setJoined also removes
            // the saved community.
            setJoined(false)
        } else
            Logger.w(TAG, "onHomeCommunityExitSuccess communityId:${event.communityId}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeCommunityNoticeSuccess(event: CommunityNoticeEvent) {
        var isBackTo = false
        detailResult.value?.data?.baseInfo?.communityId?.let {
            isBackTo = event.communityId > 0 && event.communityId == it
        }

        if (isBackTo) {
            Logger.i(TAG, "onHomeCommunityNoticeSuccess communityId:${event.communityId}")
            // A notice change for this community re-fetches the whole detail.
            queryCommunity()
        } else
            Logger.w(TAG, "onHomeCommunityNoticeSuccess communityId:${event.communityId}")
    }

    /**
     * 许愿池修改成功 ,刷新数据
     */
    @Subscribe
    fun onHomeCommunityWishChoiseRefreshEvent(event: CommunityWishChoiceEvent) {
        // Shadows the communityId field and stays 0 until a detail with baseInfo is loaded.
        var communityId = 0
        detailResult.value?.data?.baseInfo?.communityId?.let {
            communityId = it
        }

        if (communityId != event.communityId) {
            Logger.d(TAG, "onHomeCommunityWishChoiseRefreshEvent return, cause communityId:${communityId} != event.communityId:${event.communityId}")
            return
        }

        Logger.i(TAG, "onHomeCommunityWishChoiseRefreshEvent communityId:${communityId}, wishChoice:${event.wishChoice}")
        // Changes the loaded data in place, then reposts the same object so that observers of
        // detailResult run again; postValue lets this run off the main thread.
        detailResult.value?.data?.apply {
            wishChoice = event.wishChoice
        }
        detailResult.postValue(detailResult.value)

    }



    /**
     * 登录成功，判断数据是否为空刷新
     */
    @Subscribe
    fun onLongLoginSuccess(event: LongLoginSuccessEvent) {
        // Re-queries when no detail data is held, or when the last join or leave started logged
        // out. It does so only if no query job is running; the condition on queryJob amounts to
        // the job not being active.
        val isNull=detailResult.value?.data==null
        Logger.i(TAG, "onLongLoginSuccess isNull:$isNull")
        if(isNull||needRefreshOnLogin){
            if((queryJob!=null&&queryJob?.isActive!=true)||queryJob==null){
                queryCommunity()
            }
        }
    }


    fun enterCommunityGroup() {
        // Enters the community's IM group only when an id is set, an IM group is known from the
        // last detail, and homeCommunityCtrl reports this community as the one shown; otherwise it
        // logs and returns.
        val showComId = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getShowCommunityId()
        Logger.i(
            TAG,
            "enterCommunityGroup mCommunityId:$communityId showComId:$showComId imGroupIdInfo has:${imGroupIdInfo != null}"
        )
        if (communityId > 0 && imGroupIdInfo != null && showComId == communityId) {
            ServiceManager.getService(GroupService::class.java).communityGroupCtrl.let {
                // Already in the group, so there is nothing to join.
                if (it.isInCommunity(communityId)) {
                    Logger.w(TAG, "enterCommunityGroup isJoin, return")
                    return
                }
                imGroupIdInfo!!.let { groupInfo ->
                    it.joinCommunity(
                        CommunityGroupRequest(
                            communityId,
                            groupInfo.groupId,
                            groupInfo.imGroupId
                        ), object : StepListener {
                            // Errors are dropped; a later detail reply with IM groups calls
                            // enterCommunityGroup again.
                            override fun onError(code: Int, msg: String?) {
                            }

                            // homeCommunityCtrl learns that the group was entered only on success.
                            override fun onSuccess(result: Long, gis: String) {
                                //告诉活动表示已经进入圈子群了
                                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.enterGroup(
                                    communityId
                                )
                            }
                        })
                }
            }
            return
        }
        Logger.w(TAG, "enterCommunityGroup invalid, return")
    }
}
