/*
 * Keeps an in-memory cache of gift configuration and magic-gift send info, both loaded over RPC,
 * and passes gift-related server pushes on to the gift module's observers. onStart registers
 * watchers for four push codes. onPush looks up room and broadcast gift pushes in the cached
 * config list by item id before notifying, so pushes that arrive before the config has loaded are
 * dropped with a warning. onLogin and the room-join event refill each cache only while it is
 * empty, and the request callbacks replace the lists and announce changes through LiveData or
 * posted events. Observer notifications go through a nullable module reference that
 * setModuleService fills.
 */
package com.talmero.pcgo.gift.service

import log.Logger
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.protocol.result.ContinueResult
import app.rpc.GiftRequest.GetGiftConfigRequest
import app.rpc.GiftRequest.GetMagicGiftSendInfoRequest
import app.rpc.GiftRequest.GetPageGiftRequest
import app.rpc.GiftRequest.SendGiftRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gift.BagService2
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.gift.banner.ActivityGiftBannerConfig
import gift.banner.GiftBannerController
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import gift2.GiftMsgListUpdateEvent
import gift2.GiftRequestHolder
import app.room.model.RoomJoinSuccessEvent
import org.greenrobot.eventbus.ThreadMode
import gift.report.GiftSendTracker
import pelbevio.nano.Common.GiftBannerConfigMeta
import pelbevio.nano.GiftExt.GetGiftConfigReq
import pelbevio.nano.GiftExt.GetGiftConfigRes
import pelbevio.nano.GiftExt.GetMagicGiftSendInfoReq
import pelbevio.nano.GiftExt.GetMagicGiftSendInfoRes
import pelbevio.nano.GiftExt.GetPageGiftReq
import pelbevio.nano.GiftExt.GetPageGiftRes
import pelbevio.nano.GiftExt.Gift
import pelbevio.nano.GiftExt.MagicGiftSendInfo
import pelbevio.nano.GiftExt.ReceiveGiftMsg
import pelbevio.nano.GiftExt.SendGiftReq
import pelbevio.nano.GiftExt.SendGiftRes
import pelbevio.nano.RoomExt.BroadcastSendGiftMsg
import pelbevio.nano.RoomExt.GainMagicReward
import pelbevio.nano.RoomExt.RoomSendGiftMsg

class GiftService : ServiceBase(), GiftAvailabilityService, PushListener {

    /**
     * Stays null until setModuleService runs. Every notify call uses a safe call, so pushes
     * received before then reach no observer.
     */
    private var mGiftModuleService: GiftModuleService? = null

    /**
     * Written only by QueryGiftConfigCallback. onPush, isFreeGift and getConfigGiftList search it
     * by Gift.base.itemId.
     */
    internal val mGiftConfigList = ArrayList<Gift>()

    /**
     * Receives true after every successful config response, including one whose gift list was null
     * and therefore left the cache unchanged.
     */
    private val mGiftConfigChange = MutableLiveData<Boolean>()

    private val mGiftBannerCtrl = GiftBannerController()

    /**
     * Replaced as a whole, and only when a send-info response carries a non-empty list.
     * getGiftMsgItemData searches it linearly.
     */
    private val mGiftConfigMsgList = ArrayList<MagicGiftSendInfo>()

    /**
     * Dispatches on the push code registered in onStart. Codes with no branch are ignored.
     */
    override fun onPush(code: Int, message: MessageNano?, context: MutableMap<String, String>?) {
        Logger.i(TAG, "push code  $code")
        when (code) {
            900002 -> { //收礼
                message as ReceiveGiftMsg
                Logger.i(TAG, "GiftExt.ReceiveGiftMsg message $message")
            }
            1100310 -> { //直播房间送礼
                if (message is RoomSendGiftMsg) {
                    // Linear search that takes the first config entry whose item id equals the
                    // pushed gift id.
                    val gift = mGiftConfigList.find {
                        it.base.itemId == message.giftId
                    }
                    // If the config is not loaded yet or lacks this id, the push is dropped rather
                    // than queued. For example, a push for gift 42 that arrives while the list is
                    // empty is logged and ignored.
                    if (gift == null) {
                        Logger.w(
                            TAG,
                            "code code $code message.giftId ${message.giftId} is null return"
                        )
                        return
                    }
                    mGiftModuleService?.notifyGiftReceiveObserver(message, gift.base)

                    // A magic gift can change the send info, so the list is fetched again. Later
                    // getGiftMsgItemData calls then see the refreshed entries once the response
                    // arrives.
                    if (message.isMagic) {
                        // 神秘礼物时重新拉一次数据
                        Logger.i(TAG, "isMagicGift,queryGiftMsgList")
                        queryGiftMsgList()
                    }
                }
            }

            1100311 -> { //直播间全广播礼物
                if (message is BroadcastSendGiftMsg) {
                    val gift = mGiftConfigList.find {
                        it.base.itemId == message.giftId
                    }
                    if (gift == null) {
                        Logger.w(
                            TAG,
                            "code code $code message.giftId ${message.giftId} is null return"
                        )
                        return
                    }
                    mGiftModuleService?.notifyBroadcastGiftReceiveObserver(message, gift.base)
                }
            }
            // Unlike the gift pushes, this branch does no config lookup and forwards the reward
            // directly.
            11000010 -> { //获得神秘礼包
                if (message is GainMagicReward) {
                    Logger.i(TAG, "RC_LiveRoomGainMagicReward message $message")
                    mGiftModuleService?.notifyMagicGiftReceiveObserver(message)
                }
            }
            else -> {}
        }
    }

    /**
     * Each watcher pairs a push code with the nano message class that onPush expects for that
     * code. onPush checks the received type with `is` before using it in three of the four
     * branches.
     */
    override fun onStart(vararg params: ServiceParam?) {
        super.onStart(*params)
        Logger.i(TAG, "GiftService onStart")

        //直播房间送礼
        TransmitService.getInstance()
            .addProtoWatcher(this, 1100310, RoomSendGiftMsg::class.java)
        //直播间收礼
        TransmitService.getInstance()
            .addProtoWatcher(this, 900002, ReceiveGiftMsg::class.java)
        //直播间全广播礼物
        TransmitService.getInstance().addProtoWatcher(
            this,
            1100311,
            BroadcastSendGiftMsg::class.java
        )
        //获得神秘礼包
        TransmitService.getInstance().addProtoWatcher(
            this,
            11000010,
            GainMagicReward::class.java
        )
    }

    /**
     * Existing caches are kept across logins. Only an empty list triggers a request, and both
     * requests run asynchronously.
     */
    override fun onLogin() {
        super.onLogin()
        mGiftBannerCtrl.onLogin()

        if (mGiftConfigList.isEmpty()) {
            queryGiftConfig()
        }

        if (mGiftConfigMsgList.isEmpty()) {
            queryGiftMsgList()
        }
    }

    /**
     * Returns immediately. The cache and the change LiveData are updated later in
     * QueryGiftConfigCallback.
     */
    override fun queryGiftConfig() {
        Logger.i(TAG, "queryGiftConfig")

        val req = GetGiftConfigReq()
        QueryGiftConfigCallback(req, this).execute()
    }

    override fun queryGiftMsgList() {
        Logger.i(TAG, "queryGiftMsgList")
        val req = GetMagicGiftSendInfoReq()
        QueryGiftMsgListCallback(req, this).execute()
    }

    /**
     * Suspends until the page-gift response arrives and returns it wrapped in ContinueResult.
     * Nothing from this response is stored in the service.
     */
    suspend fun queryHomeGiftStatus(): ContinueResult<GetPageGiftRes> {
        Logger.i(
            TAG, "queryHomeGiftStatus "
        )
        val req = GetPageGiftReq()
        // 首页
        req.pageType = 1
        return QueryHomeGiftStatusCallback(req).awaitResponse()
    }

    /**
     * The bag count update, the request broadcast and the tracking happen only in the success
     * callback, not here.
     */
    override fun sendGift(giftId: Long, amount: Int, idList: List<Long>) {
        Logger.i(TAG, "sendGift giftId $giftId num $amount")

        val req = SendGiftReq()
        req.giftId = giftId
        req.amount = amount
        // The nano field needs a primitive array, so the id list is copied into one.
        req.userIds = idList.toLongArray()
        SendGiftCallback(req, giftId, amount, idList).execute()
    }

    /**
     * Adds logging on top of the base request's own handling of success and failure.
     */
    internal class QueryHomeGiftStatusCallback(req: GetPageGiftReq) : GetPageGiftRequest(req) {
        override fun onResponse(response: GetPageGiftRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(
                TAG,
                "queryHomeGiftStatus  success $response"
            )
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)

            Logger.w(TAG, "queryHomeGiftStatus  onError $dataException")
        }
    }

    /**
     * Keeps the original arguments so that the success path can report exactly what the caller
     * asked to send.
     */
    private class SendGiftCallback(
        private val sendReq: SendGiftReq,
        private val giftId: Long,
        private val amount: Int,
        private val idList: List<Long>
    ) :
        SendGiftRequest(sendReq) {
        override fun onResponse(response: SendGiftRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "sendGift success giftId $giftId response $response")

            // A null response skips the broadcast, the bag update and the tracking.
            response?.apply {
                //礼物请求的消息广播
                AppLogger.postCallback(GiftRequestHolder(this.isCombo, sendReq))

                //更新背包礼物数量
                ServiceManager.getService(BagService2::class.java).normalCtrl
                    .updateAmount(this.giftId, leftAmount)

                // Inside apply, a bare giftId would resolve to the response's field. The labeled
                // this selects the values captured from the request.
                GiftSendTracker.track(
                    this@SendGiftCallback.giftId,
                    this@SendGiftCallback.amount,
                    this@SendGiftCallback.idList
                )
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "sendGift onError dataException $dataException")
            // The exception message is shown to the user as a toast.
            ToastUtils.show(dataException.message)
        }
    }

    private class QueryGiftMsgListCallback(req: GetMagicGiftSendInfoReq, private val service: GiftService) :
        GetMagicGiftSendInfoRequest(req) {
        override fun onResponse(response: GetMagicGiftSendInfoRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "queryGiftMsgList response $response")
            response?.apply {
                // A null or empty list leaves the old cache untouched, and in that case no update
                // event is posted.
                magicGiftSendInfoList.takeIf { !it.isNullOrEmpty() }?.let {

                    // Clear followed by addAll replaces the contents without changing the list
                    // instance that other code reads.
                    service.mGiftConfigMsgList.clear()
                    service.mGiftConfigMsgList.addAll(it)

                    AppLogger.postCallback(GiftMsgListUpdateEvent())
                }
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "queryGiftConfig onError $dataException")
        }
    }

    private class QueryGiftConfigCallback(req: GetGiftConfigReq, private val service: GiftService) :
        GetGiftConfigRequest(req) {
        override fun onResponse(response: GetGiftConfigRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "queryGiftConfig response $response")
            // A null gifts array keeps the old list, but an empty array clears it, because the
            // replacement still runs on an empty list.
            response?.gifts?.toList()?.apply {
                service.mGiftConfigList.clear()
                service.mGiftConfigList.addAll(this)
            }
            // postValue is used so the LiveData can be updated from the callback's thread.
            // Observers receive the value on the main thread.
            service.mGiftConfigChange.postValue(true)
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "queryGiftConfig onError $dataException")
        }
    }

    override fun giftConfigChange(): LiveData<Boolean> = mGiftConfigChange

    /**
     * Returns the first entry with a matching gift id, or null if the list has not loaded or has
     * no such gift.
     */
    override fun getGiftMsgItemData(giftId: Long): MagicGiftSendInfo? {
        Logger.i(TAG, "getGiftMsgItemData giftId=$giftId")
        for (info in mGiftConfigMsgList) {
            if (info.giftId == giftId) {
                return info
            }
        }
        return null
    }

    /**
     * Returns a copy, so callers cannot change the cache and later refreshes do not change lists
     * already handed out.
     */
    override fun getConfigGiftList(): List<Gift> = ArrayList<Gift>(mGiftConfigList)

    fun setModuleService(giftModuleService: GiftModuleApi) {
        Logger.i(TAG, "setModuleService")
        // Requires a GiftModuleService instance; the cast throws for any other GiftModuleApi
        // implementation.
        mGiftModuleService = giftModuleService as GiftModuleService
    }

    override fun isFreeGift(giftId: Long): Boolean {
        // A gift id missing from the config counts as not free.
        return mGiftConfigList.find { it.base.itemId == giftId }?.let { it.msg.freeGet } ?: false
    }

    override fun isGiftAvailable(giftId: Long): Boolean {
        val amount = ServiceManager.getService(BagService2::class.java)
            .normalCtrl.getAmount(giftId)
        // A gift that is not free is always available. A free gift is available only while its bag
        // amount is not zero. For example, a free gift with amount 0 gives false, and one with
        // amount 3 gives true.
        return !isFreeGift(giftId) || amount != 0
    }

    /**
     * Wraps the activity and its optional visibility LiveData in a banner config and hands it to
     * the shared controller.
     */
    override fun bindGiftBanner(activity: FragmentActivity, maxBannerNum: Int, visibleControl: LiveData<Boolean>?) {
        val giftBanner =
            ActivityGiftBannerConfig(activity, visibleControl)
        giftBanner.duration = maxBannerNum
            mGiftBannerCtrl.bindGiftBanner(giftBanner)
    }

    override fun setGiftBannerConfig(bannerConfigMetaList: Array<GiftBannerConfigMeta>) {
        mGiftBannerCtrl.setGiftBannerConfig(bannerConfigMetaList)
    }

    /**
     * Runs on the main thread and uses the same refill-only-when-empty rule as onLogin. Joining a
     * room can therefore load data that an earlier login failed to fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinRoomSuccessEvent(roomJoinSuccess: RoomJoinSuccessEvent) {
        Logger.i(TAG, "joinRoomSuccessEvent $roomJoinSuccess")
        if (mGiftConfigList.isEmpty()) {
            Logger.i(TAG, "joinRoomSuccessEvent mGiftConfigList isEmpty queryGiftConfig")
            queryGiftConfig()
        }

        if (mGiftConfigMsgList.isEmpty()) {
            Logger.i(TAG, "joinRoomSuccessEvent mGiftConfigMsgList isEmpty queryGiftMsgList")
            queryGiftMsgList()
        }
    }

    companion object {
        private const val TAG = "GiftService"
    }
}
