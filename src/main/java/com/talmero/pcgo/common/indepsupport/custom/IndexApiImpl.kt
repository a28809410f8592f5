/*
 * Exposes app features behind the IndexApi interface: user session and config lookups, event
 * reporting, in-app routing, share and chat screens, payment and recharge dialogs, wishlist edits,
 * and file or image downloads. The class keeps no state of its own beyond the TAG constant. Each
 * method fetches the service it needs from ServiceManager at call time, so results reflect
 * whatever those services hold at that moment. Screen work is handed to ThreadUtil.post or
 * ThreadUtil.runOnUiThread, while some service calls are launched on GlobalScope so the caller
 * returns at once. Payment outcomes come back as BaseViewProvider events posted through
 * AppLogger.postCallback, or as GameReport entries, not as return values.
 */
package com.talmero.pcgo.common.indepsupport.custom

import log.Logger
import util.FileUtils2
import json.FriendBeanJsonCodec
import storage.KeyValueStore
import app.pay3.GameMallService
import pay.PaySuccessEvent
import app.pay3.PayService
import pay.PlayGameFromH5Event
import events.BaseViewProvider
import share.ShareListener
import app.home.ActivityService
import callback.ResultCallback
import pay.PayListener
import room.RoomService2
import app.user.ctrl.UserService2
import app.download4.DownloadListener2
import app.download4.DownloadTask
import listener.CodeListener
import gamereport.GameReport
import com.alibaba.android.arouter.launcher.ARouter
import game.session.GameJoinService
import valuebox.AssetsService
import app.config.AppConstants
import app.config3.AppLogger
import app.game.entry.GameEntryFactory
import app.image.ImageLoader
import app.image.ImageTarget
import app.locale.LanguageHelper
import app.navigation.RouterHelper
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ActivityUtil2
import app.util2.ImagePathUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import androidx.collection.ArrayMap
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.pcgo.common.dialog.share.bean.ShareBaseDataBean
import com.talmero.pcgo.common.pay.GooglePayDialog
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayRechargeDialog
import com.talmero.pcgo.common.share.GameAlbumImgShareDialog
import com.talmero.pcgo.common.share.InviteShareBottomDialog
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.vipsubscribe.VipSubscribeDialog
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.data.custom.CustomCardLinkMessage
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.talmero.pcgo.pay.api.SubscribeParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.HttpDnsManager
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.util.DontProguardClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import user.model.UserInfoCard
import pelbevio.nano.Common.CloudGameNode
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.StoreExt.Goods
import pelbevio.nano.WebExt.SetCommunityWishInfoReq

@DontProguardClass
class IndexApiImpl : IndexApi {

    companion object {
        /**
         * Tag for this class's own Logger calls; the logError, logDebug and logInfo pass-throughs
         * use the caller's tag instead.
         */
        const val TAG = "IndexApiImpl"
    }

    override fun jumpInternalRoute(deeplink: String) {
        // The top activity is looked up inside the posted block, so it is the one current when the
        // block runs, and it may be null; RouterHelper receives it as is, with a null third
        // argument.
        ThreadUtil.post {
            RouterHelper.jumpRouter(deeplink, getTopActivity(), null)
        }
    }

    override fun onPaySuccessEvent() {
        // Takes no details from the caller; the PaySuccessEvent it posts always carries 0.
        AppLogger.postCallback(PaySuccessEvent(0))
    }

    override fun queryBaseInfo(userId: Long) {
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so this returns
        // before fetchPlayerInfo finishes and gives the caller no result; fetched data is reached
        // later through the user service, for example via getBaseInfoJson.
        GlobalScope.launch {
            Logger.info(TAG, "queryBaseInfo userId $userId", 240, "_IndexApiImpl.kt")
            ServiceManager.getService(UserService2::class.java).userInfoCtrl.fetchPlayerInfo(userId)
        }
    }

    override fun getBaseInfoJson(): String? {
        var baseInfoJson: String? = ""
        // Any exception from the service lookup or from serialization is swallowed, and the method
        // then returns the initial value set above instead of JSON.
        try {
            baseInfoJson =
                FriendBeanJsonCodec.toJson(ServiceManager.getService(UserService2::class.java).userSession.userInfo)
        } catch (e: Exception) {
        }
        return baseInfoJson
    }

    override fun queryAssetsMoney() {
        Logger.info(TAG, "queryAssetsMoney", 182, "_IndexApiImpl.kt")
        // Runs on the calling thread and returns nothing; the refreshed balance is held by
        // AssetsService.
        ServiceManager.getService(AssetsService::class.java).queryAssetsMoney()
    }

    override fun getIpByHost(host: String): String {
        // Host-to-IP resolution is delegated to the HttpDnsManager singleton; the result for an
        // unknown host is up to that manager.
        return HttpDnsManager.getInstance().resolveIp(host)
    }

    override fun getConfigString(key: String, defaultValue: String): String {
        // Reads from the KeyValueStore bound to the application context, with defaultValue handed
        // to the store for absent keys; the key and the resolved value are both written to the
        // info log.
        val value = KeyValueStore.getInstance(BaseApp.getContext()).getString(key, defaultValue)
        Logger.info(TAG, "getConfigString key $key  value $value", 202, "_IndexApiImpl.kt")
        return value
    }

    override fun setConfigString(key: String, value: String) {
        Logger.info(TAG, "setConfigString key $key  value $value", 196, "_IndexApiImpl.kt")
        // Writes through the same application-context store that getConfigString reads; the value
        // is logged before the write.
        KeyValueStore.getInstance(BaseApp.getContext()).putString(key, value)
    }

    override fun getToken(): String? {
        // Read straight from the current login info on each call, so it reflects the latest login
        // or logout.
        return ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token
    }

    override fun logout(type: Int) {
        Logger.info(TAG, "logout type $type", 263, "_IndexApiImpl.kt")
        // The type argument only appears in the log. The logout itself runs in a GlobalScope
        // coroutine, so this call returns before it completes.
        GlobalScope.launch {
            ServiceManager.getService(UserService2::class.java).loginCtrl.logout()
        }
    }

    override fun getCpID(): String {
        return AppConstants.CP_ID
    }

    override fun getUserId(): Long {
        // Taken from the live session on each call, with no caching here.
        return ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

    override fun reportEntryEvent(json: String?) {
        // A null or malformed json, or a failing report, lands in the catch and is only logged;
        // nothing is thrown to the caller.
        try {
            val reportParams = FriendBeanJsonCodec.fromJson(json, ReportParams::class.java)
            // Sends through reportEntryWithFirebase, while reportEntryWithCompass below sends the
            // same parsed ReportParams through the other ReportHub path.
            ServiceManager.getService(ReportHub::class.java).reportEntryWithFirebase(reportParams)
        } catch (e: Exception) {
            Logger.error(TAG, e, 111, "_IndexApiImpl.kt")
        }
    }

    override fun reportEntryWithCompass(json: String) {
        try {
            val reportParams = FriendBeanJsonCodec.fromJson(json, ReportParams::class.java)
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
        } catch (e: Exception) {
            Logger.error(TAG, e, 124, "_IndexApiImpl.kt")
        }
    }


    override fun showShareDialog(code: String, content: String, url: String) {
        // The three arguments pass unchanged to InviteShareBottomDialog.
        ThreadUtil.post {
            InviteShareBottomDialog.show(code, content, url)
        }
    }

    override fun showShareImageDialog(
        imgUrl: String,
        shareType: Int,
        deeplink: String,
        fbLink: String,
        shareExtras: String
    ) {
        ThreadUtil.post {
            val activity = getTopActivity()
            // The image URL and link arguments are packed into a ShareBaseDataBean and serialized
            // to JSON, which is the only payload the dialog receives.
            val info = FriendBeanJsonCodec.toJson(
                ShareBaseDataBean(
                    imgUrl,
                    deeplink,
                    fbLink,
                    shareExtras
                )
            )
            Logger.info(TAG, "showShareImageDialog", 175, "_IndexApiImpl.kt")
            // The literal 8 is a share-mode code handed to the dialog factory with the JSON;
            // showShareDialogOfActivities passes 5 with its own payload.
            CommonShareBottomDialog.newInstance(activity, 8, info)
        }
    }

    override fun showShareDialogOfActivities(
        name: String?,
        desc: String?,
        iconUrl: String?,
        deeplink: String?
    ) {
        ThreadUtil.post {
            // Uses ActivityUtil2.getForegroundActivity, while the other share and dialog paths
            // here go through getTopActivity.
            val activity = ActivityUtil2.getForegroundActivity()
            // userToken holds the icon field of the session's user info and travels inside the
            // activity message.
            val userToken = ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon

            val info = FriendBeanJsonCodec.toJson(
                CustomMessageShareActivityMsg(
                    name, desc, iconUrl, deeplink, userToken
                )
            )
            // This single data object, wrapping type code 3 and the serialized message, is
            // attached to whichever share target the user picks below.
            val data = CustomPreSendMessageData(
                3,
                info
            )
            Logger.info(TAG, "showShareDialogOfActivities activity:$activity", 557, "_IndexApiImpl.kt")
            val shareDialog = CommonShareBottomDialog.newInstance(
                activity,
                5,
                info
            )

            // When newInstance returns null, no listener is attached and neither share target is
            // wired up.
            shareDialog?.let {
                it.setShareListener(object : ShareListener {
                    // Group sharing opens the channel picker for the chosen community and carries
                    // the prepared message to be sent there.
                    override fun shareToGroup(community: CommunityBase) {
                        ARouter.getInstance().build("/home/HomeSelectChannelActivity")
                            .withInt("community_id", community.communityId)
                            .withParcelable("arg_pre_send_msg_data", data)
                            .navigation()
                    }

                    // Friend sharing opens the chat screen with the friend JSON string from the
                    // dialog plus the same prepared message.
                    override fun shareToFriend(friendJsonString: String) {
                        ARouter.getInstance().build("/im/chatActivity")
                            .withString("FriendBean", friendJsonString)
                            .withParcelable("arg_pre_send_msg_data", data)
                            .navigation()
                    }
                })
            }
        }
    }

    override fun backHome() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task before HomeActivity starts,
        // so Back from home leaves the task. Unlike most screen-opening methods here, it navigates
        // directly on the calling thread.
        ARouter.getInstance().build("/home/HomeActivity")
            .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    override fun openImChat(chatId: Long, isGroup: Boolean, chatName: String) {
        ThreadUtil.post {
            // Groups open the chat room by numeric id and name. One-to-one chats get a minimal
            // FriendBean built from the id and name with an empty middle field, serialized to
            // JSON, because the chat screen takes the friend as a string extra.
            if (isGroup) {
                ARouter.getInstance().build("/im/ui/ChatRoomActivity")
                    .withLong("chat_room_id", chatId)
                    .withString("chat_room_name", chatName)
                    .navigation()
            } else {
                val info = FriendBeanJsonCodec.toJson(
                    FriendBean.createSimpleBean(
                        chatId,
                        "",
                        chatName
                    )
                )
                ARouter.getInstance().build("/im/chatActivity")
                    .withString("FriendBean", info)
                    .navigation()
            }
        }
    }

    override fun showUserInfoDialog(playerId: Long) {
        // Runs on the calling thread without posting; the card is built only from the player id.
        ServiceManager.getService(UserService2::class.java).userCardCtrl.show(
            UserInfoCard(playerId)
        )
    }

    override fun getGoogleFmtPrice(
        goodsId: String,
        iffyPrice: String,
        isExperiment: Boolean
    ): String {
        // Example: if getFmtPrice returns "US$4.99/month", split("/") gives ["US$4.99", "month"]
        // and only "US$4.99" is returned. A string without a slash comes back unchanged, and one
        // that starts with a slash yields an empty string.
        val fmtPrice = ServiceManager.getService(GameMallService::class.java).getFmtPrice(goodsId, iffyPrice, isExperiment)
        if (fmtPrice.contains("/")) {
            return fmtPrice.split("/")[0]
        }
        return fmtPrice
    }

    override fun playGame(from: String, cloudGameNode: String) {
        try {
            // Parsing the node JSON, building the entry option and joining the game all sit inside
            // the try. A malformed node or a join failure is logged with the raw input, and the
            // call otherwise does nothing.
            val node = FriendBeanJsonCodec.fromJson(
                cloudGameNode,
                CloudGameNode::class.java
            )
            Logger.info(TAG, "playGame from:$from, gameNode:$node", 499, "_IndexApiImpl.kt")
            // "GameGroupBuy" does not start a game here; it hands the parsed node to
            // PlayGameFromH5Event listeners and returns early.
            if (from == "GameGroupBuy") {
                AppLogger.postCallback(PlayGameFromH5Event(from, node))
                return
            }
            // Any other from value, including unknown ones, takes the non-room path and opens the
            // community channel.
            val isRoom = (from == "RoomStartGame" || from == "RoomSetting")
            val gameEntryOption = GameEntryFactory.fromCloudNode(node)
                .apply {
                    setIsOpenCommunity(!isRoom) // 房间游戏设置 不开频道
                    // Both skip flags are set and setCreateMyRoom is false for every source that
                    // reaches this point; only the community flag varies with from.
                    setIsSkipStepLaunchMode(true)
                    setIsSkipStepMatchRoom(true)
                    setCreateMyRoom(false)
                }
            ServiceManager.getService(GameJoinService::class.java).joinGame(gameEntryOption)
        } catch (e: Exception) {
            Logger.error(
                TAG, "playGame error, cause from:$from, cloudGameNode:$cloudGameNode, exception:$e",
                533, "_IndexApiImpl.kt"
            )
        }
    }

    override fun getSystemLanguage(): Locale? {
        // The system locale may be null by the return type, while getSaveLanguage below returns
        // the app-chosen locale as non-null.
        return LanguageHelper.getSystemLocale()
    }

    override fun getSaveLanguage(): Locale {
        return LanguageHelper.getAppLocale()
    }

    private fun getTopActivity(): Activity? {
        // ActivityUtil2.getCurrentActivity may return null. Each caller here either passes the
        // null on or skips its work through ?.let.
        return ActivityUtil2.getCurrentActivity()
    }

    override fun logError(tag: String, msg: String) {
        // The three log pass-throughs keep the caller's tag and message unchanged and pick the
        // level only.
        Logger.error(tag, msg, 278, "_IndexApiImpl.kt")
    }

    override fun logDebug(tag: String, msg: String) {
        Logger.debug(tag, msg, 274, "_IndexApiImpl.kt")
    }

    override fun logInfo(tag: String, msg: String) {
        Logger.info(tag, msg, 270, "_IndexApiImpl.kt")
    }

    override fun reportValuesEvent(eventId: String, map: Map<String, String>) {
        // reportValuesEvent, reportMapWithCompass and reportMapWithCustomCompass forward the same
        // eventId and map, but to three different ReportHub methods: reportWithFirebase,
        // reportWithCompass and the plain report overload.
        ServiceManager.getService(ReportHub::class.java).reportWithFirebase(
            eventId, map
        )
    }

    override fun reportMapWithCompass(eventId: String, map: Map<String, String>) {
        ServiceManager.getService(ReportHub::class.java).reportWithCompass(
            eventId, map
        )
    }

    override fun reportMapWithCustomCompass(eventId: String, map: Map<String, String>) {
        ServiceManager.getService(ReportHub::class.java).report(
            eventId, map
        )
    }

    override fun reportEvent(event: String) {
        // Uses the single-argument report overload, with no attribute map.
        ServiceManager.getService(ReportHub::class.java).report(event)
    }

    override fun reportAFOnPaySuccess(
        skuId: String,
        orderId: String,
        price: Int,
        isSubscribe: Int
    ) {
    }

    override fun showGooglePayDialog(
        goodsId: Int,
        goodsPrice: Int,
        buyCount: Int,
        from: Int,
        isGemDeduction: Boolean,
        couponId: Int,
        gameGoodPurposeType: Int,
        orderSource: String
    ) {
        // Building the parameters and showing the dialog both happen inside runOnUiThread.
        // showGoodsPayDialog, by contrast, builds its parameters on the calling thread first.
        ThreadUtil.runOnUiThread {
            Logger.info(TAG, "showGooglePayDialog", 333, "_IndexApiImpl.kt")
            // For this entry point paySource is fixed to 6 and method to 0. The from argument goes
            // to sourceFrom, and couponId is passed as diamondCost.
            val payParams = BuyGoodsParam(
                goodsId = goodsId,
                goodsPrice = goodsPrice,
                goodsNum = buyCount,
                paySource = 6,
                sourceFrom = from,
                method = 0,
                isDeShopGem = isGemDeduction,
                diamondCost = couponId,
                goodsType = gameGoodPurposeType,
                orderSource = orderSource,
            )
            Logger.info(TAG, "showGooglePayDialog click params=${payParams}", 341, "_IndexApiImpl.kt")

            // Only onGooglePaySuccess posts true with the order id. Cancel, error and pending all
            // post false with an empty id, so a listener cannot tell them apart from the event
            // alone.
            GooglePayDialog.show(payParams, object : PayListener {
                override fun onGooglePayCancel() {
                    Logger.info(TAG, "onGooglePayCancel", 354, "_IndexApiImpl.kt")
                    AppLogger.postCallback(BaseViewProvider(false, ""))
                }

                override fun onGooglePayError(responseCode: Int, message: String) {
                    Logger.info(TAG, "showGooglePayDialog code $responseCode msg ${message}", 344, "_IndexApiImpl.kt")
                    AppLogger.postCallback(BaseViewProvider(false, ""))
                }

                override fun onGooglePaySuccess(orderId: String) {
                    Logger.info(TAG, "onGooglePaySuccess", 349, "_IndexApiImpl.kt")
                    AppLogger.postCallback(BaseViewProvider(true, orderId))
                }

                override fun onGooglePayPending() {
                    Logger.info(TAG, "onGooglePayPending", 359, "_IndexApiImpl.kt")
                    AppLogger.postCallback(BaseViewProvider(false, ""))
                }

            })
        }
    }

    override fun showGoodsPayDialog(
        goodsId: Int,
        goodsPrice: Int,
        buyCount: Int,
        from: Int,
        buyType: Int,
        thirdPaymentKind: Int,
        vipType: Int,
        isSubscribe: Boolean,
        vipLevelSubType: Int,
        gameGoodPurposeType: Int,
        receiver: Long,
        orderSource: String
    ) {
        // Subscriptions and one-off purchases share the GooglePayOrderParam type but map arguments
        // differently. buyType becomes orderType for SubscribeParam and paySource for
        // BuyGoodsParam. thirdPaymentKind stays thirdPaymentKind or becomes method, and receiver
        // stays receiver or becomes goodsOwnerId.
        val params: GooglePayOrderParam =
            if (isSubscribe) {
                SubscribeParam(
                    goodsPrice = goodsPrice,
                    thirdPaymentKind = thirdPaymentKind,
                    from = from,
                    count = buyCount,
                    goodsId = goodsId,
                    orderType = buyType,
                    vipType = vipType,
                    vipLevelSubType = vipLevelSubType,
                    gameGoodPurposeType = gameGoodPurposeType,
                    receiver = receiver,
                    orderSource = orderSource
                )

            } else {
                BuyGoodsParam(
                    goodsId = goodsId,
                    goodsPrice = goodsPrice,
                    goodsNum = buyCount,
                    paySource = buyType,
                    sourceFrom = from,
                    method = thirdPaymentKind,
                    goodsType = gameGoodPurposeType,
                    goodsOwnerId = receiver,
                    orderSource = orderSource
                )
            }
        // isSubscribe is checked again to pick the dialog that matches the parameter type built
        // above.
        ThreadUtil.runOnUiThread {
            if (isSubscribe) {
                VipSubscribeDialog.show(params, object : CodeListener {
                    override fun onCodeChanged(code: Int) {
                        Logger.error(TAG, "onPayError code:$code", 450, "_IndexApiImpl.kt")
                        // Error codes are reported with 0 remapped to -2, so a reported 0 from
                        // this method comes only from a success callback. For example,
                        // onCodeChanged(0) reports -2 and onCodeChanged(7) reports 7.
                        GameReport.report(
                            "showGoodsPayDialog",
                            if (code == 0) -2 else code,
                            "onPayError",
                            "{}"
                        )
                    }

                    override fun onCodeRemoved(code: Int) {
                        Logger.info(TAG, "onPaySuccess", 444, "_IndexApiImpl.kt")
                        // Success sends an empty ArrayMap serialized to JSON as the extra data,
                        // whereas the one-off purchase path includes the order id.
                        GameReport.report(
                            "showGoodsPayDialog",
                            0,
                            "",
                            FriendBeanJsonCodec.toJson(ArrayMap<String, String>())
                        )
                    }

                })
            } else {
                ThirdPayDialog.show(params, object : PayListener {
                    override fun onGooglePayCancel() {
                        Logger.warn(TAG, "onPayCancel", 483, "_IndexApiImpl.kt")
                        // Cancel is reported as -1, which keeps it apart from both the error codes
                        // and the 0 used for success.
                        GameReport.report(
                            "showGoodsPayDialog",
                            -1,
                            "onPayCancel",
                            "{}"
                        )
                    }

                    override fun onGooglePayError(responseCode: Int, message: String) {
                        Logger.error(TAG, "onPayError code:$responseCode, msg:$message", 463, "_IndexApiImpl.kt")
                        // Example: responseCode 0 with an empty message is reported as -2 with
                        // "onPayError", while responseCode 3 with "timeout" is reported unchanged.
                        GameReport.report(
                            "showGoodsPayDialog",
                            if (responseCode == 0) -2 else responseCode,
                            if (message.isEmpty()) "onPayError" else message,
                            "{}"
                        )
                    }

                    override fun onGooglePaySuccess(orderId: String) {
                        Logger.info(TAG, "onPaySuccess", 476, "_IndexApiImpl.kt")
                        // The order id is the only entry in the map that becomes the report's
                        // extra data.
                        val map = ArrayMap<String, String>()
                        map["orderId"] = orderId
                        GameReport.report(
                            "showGoodsPayDialog",
                            0,
                            "",
                            FriendBeanJsonCodec.toJson(map)
                        )
                    }

                    override fun onGooglePayPending() {
                        // Pending is only logged, and no GameReport entry is made for it.
                        Logger.info(TAG, "onPayPending", 488, "_IndexApiImpl.kt")
                    }

                })
            }
        }
    }

    override fun showRechargeDialog(rechargeType: Int, from: Int, orderSource: String) {
        ThreadUtil.runOnUiThread {
            // The second argument is a fixed 1 for every recharge opened here. Outcomes are posted
            // as BaseViewProvider events with the same mapping as showGooglePayDialog: true plus
            // the order id only on success, and false with an empty id otherwise.
            ThirdPayRechargeDialog.show(
                rechargeType,
                1,
                from,
                orderSource,
                object : PayListener {
                    override fun onGooglePayCancel() {
                        Logger.info(TAG, "onRechargeCancel", 385, "_IndexApiImpl.kt")
                        AppLogger.postCallback(BaseViewProvider(false, ""))
                    }

                    override fun onGooglePayError(responseCode: Int, message: String) {
                        Logger.info(TAG, "showRechargeDialog code $responseCode msg ${message}", 375, "_IndexApiImpl.kt")
                        AppLogger.postCallback(BaseViewProvider(false, ""))
                    }

                    override fun onGooglePaySuccess(orderId: String) {
                        Logger.info(TAG, "onRechargeSuccess", 380, "_IndexApiImpl.kt")
                        AppLogger.postCallback(BaseViewProvider(true, orderId))
                    }

                    override fun onGooglePayPending() {
                        Logger.info(TAG, "onRechargePending", 390, "_IndexApiImpl.kt")
                        AppLogger.postCallback(BaseViewProvider(false, ""))
                    }
                },
            )
        }
    }

    override fun showShareGameImgDialog(imgUrl: String, gameId: Int) {
        ThreadUtil.post {
            // Both arguments pass unchanged to GameAlbumImgShareDialog inside the posted block.
            GameAlbumImgShareDialog.show(imgUrl, gameId)
        }
    }

    override fun getRoomId(): Long {
        // Reads the room id from the current room session on each call; what it holds outside a
        // room depends on RoomService2.
        return ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().roomId
    }

    override fun optCommunityWishlist(
        communityId: Int,
        gameInfoId: Int,
        isSetGame: Boolean,
        answer: Int
    ) {
        GlobalScope.launch {
            // Each argument is copied into the request field of the same name.
            val req = SetCommunityWishInfoReq().apply {
                this.communityId = communityId
                this.isSetGame = isSetGame
                this.gameInfoId = gameInfoId
                this.answer = answer
            }
            Logger.info(TAG, "optCommunityWishlist req:$req", 621, "_IndexApiImpl.kt")
            // The coroutine suspends here instead of blocking the caller, and the response is
            // logged whether or not it succeeded.
            val rsp = ServiceManager.getService(UserService2::class.java).userWishlistCtrl.setWishInfo(req)
            Logger.info(
                TAG,
                "optCommunityWishlist isSuccess:${rsp.isSuccess}, data:${rsp.data}",
                624,
                "_IndexApiImpl.kt"
            )
            if (!rsp.isSuccess) {
                // Only failures reach the user, as a toast of the error message; success shows
                // nothing.
                ToastUtils.show(rsp.error?.message)
            }
        }
    }

    override fun cleanPayListener() {
    }

    override fun saveImg(imgUrl: String) {
        // The download is posted, but the save report below is sent at once, whether or not the
        // image turns out to exist already or the download fails.
        Logger.info(TAG, "saveImg imgUrl $imgUrl", 187, "_IndexApiImpl.kt")
        ThreadUtil.post {
            downloadImg(imgUrl)
        }
        ServiceManager.getService(ReportHub::class.java).report("dy_share_game_album_save")
    }


    private fun downloadImg(imgUrl: String) {
        // An empty URL stops before any path or loading-dialog work, with a failure toast.
        if (imgUrl.isEmpty()) {
            Logger.info(TAG, "downloadImg fail context is null", 637, "_IndexApiImpl.kt")
            ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_pay_fail)
            return
        }

        val context = BaseApp.getContext()
        val preImgPath = ImagePathUtils.getAlbumDir(context)
        // The target path is the album directory plus the file name taken from the URL. Two URLs
        // with the same file name therefore map to one file, and the second is treated as already
        // downloaded.
        val imgPath = preImgPath + FileUtils2.getFileName(imgUrl)
        val isExist = FileUtils2.exists(imgPath)
        Logger.info(TAG, "downloadImg preImgPath $preImgPath \nimgPath $imgPath \nisExist $isExist", 644, "_IndexApiImpl.kt")
        if (isExist) {
            ToastUtils.show(R.string.ui_game_share_album_is_downloaded)
            return
        }

        // Every callback branch below calls dismissLoadingDialog, so the dialog shown here is
        // closed on success, on a non-bitmap result and on error.
        showLoadingDialog(ResourceUtil.getString(R.string.ui_game_share_album_downloading))

        ImageLoader.load(
            BaseApp.getContext(),
            imgUrl,
            ImageTarget(object : ResultCallback<Drawable> {
                override fun onSuccess(data: Drawable?) {

                    fun saveBitmap(dr: Drawable?) {
                        // The cast is only reached after the check below has confirmed that data
                        // is a BitmapDrawable with a non-null bitmap.
                        FileUtils2.saveBitmap(
                            (dr as BitmapDrawable).bitmap,
                            preImgPath,
                            FileUtils2.getFileName(imgUrl)
                        )
                    }

                    if (data is BitmapDrawable && data.bitmap != null) {
                        // The success toast and dismissLoadingDialog run right after the write is
                        // scheduled, not after it finishes.
                        ToastUtils.show(R.string.ui_game_share_album_downloaded)
                        Logger.debug(TAG, "downloadImg thread ${Thread.currentThread().id}", 665, "_IndexApiImpl.kt")
                        // writing the bitmap to disk happens off the main thread
                        ThreadUtil.execute {
                            saveBitmap(data)
                        }
                        Logger.info(TAG, "downloadImg success imgPath $imgPath", 669, "_IndexApiImpl.kt")
                        dismissLoadingDialog()
                    } else {
                        Logger.info(TAG, "downloadImg fail", 660, "_IndexApiImpl.kt")
                        ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_pay_fail)
                        dismissLoadingDialog()
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    // Goes through the public logError pass-through with this class's TAG.
                    logError(TAG, "downloadImg onError code $errorCode msg $msg")
                    ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_pay_fail)
                    dismissLoadingDialog()
                }
            })
        )
    }

    private fun showLoadingDialog(content: String) {
        // Nothing is shown when there is no top activity. Otherwise the dialog is created inside
        // runOnUiThread with the given text and a countdown.
        getTopActivity()?.let { act ->
            ThreadUtil.runOnUiThread {
                Logger.info(TAG, "showDownloadDialog $content", 680, "_IndexApiImpl.kt")
                val bundle = Bundle()
                bundle.putString("common_loding_content", content)
                bundle.putBoolean("common_loding_is_countdown", true)
                // The countdown is in milliseconds: 30000 ms is 30 seconds.
                bundle.putLong("common_loding_countdown", 30000)
                LoadingTipDialogFragment.showLoading(act, bundle)
            }
        }
    }

    private fun dismissLoadingDialog() {
        Logger.info(TAG, "dismissDownloadDialog", 691, "_IndexApiImpl.kt")
        // The top activity is looked up again at dismiss time, not remembered from
        // showLoadingDialog.
        getTopActivity()?.let { act ->
            ThreadUtil.runOnUiThread {
                LoadingTipDialogFragment.dismissLoading(act)
            }
        }
    }

    override fun downloadFile(url: String) {
        Logger.info(TAG, "downloadFile url $url", 282, "_IndexApiImpl.kt")
        // Uses the same guards as downloadImg. An empty URL gives a failure toast, and an existing
        // file at the target path gives an already-downloaded toast, both before the loading
        // dialog appears.
        if (url.isEmpty()) {
            Logger.info(TAG, "downloadImg fail context is null", 284, "_IndexApiImpl.kt")
            ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.dy_pay_fail)
            return
        }

        val file = getDownloadFilePath()
        val preFilePath = file
        // Files go under getDownloadFilePath's folder plus the URL's file name, so a URL whose
        // file name matches an earlier download is treated as already done.
        val filePath = preFilePath + FileUtils2.getFileName(url)
        val isExist = FileUtils2.exists(filePath)
        Logger.info(TAG, "downloadFile preFilePath $preFilePath \nfilePath $filePath \nisExist $isExist", 291, "_IndexApiImpl.kt")
        if (isExist) {
            ToastUtils.show(R.string.ui_cs_log_record_is_downloaded)
            return
        }

        showLoadingDialog(ResourceUtil.getString(R.string.ui_game_share_album_downloading))
        // The builder gets setTransAllowed(true) and this listener. The method returns right after
        // start, and all outcomes arrive through the callbacks.
        DownloadTask.Builder(url, filePath)
            .setTransAllowed(true)
            .setListener(object : DownloadListener2 {
                // Progress updates are ignored, so the loading dialog shows only its own
                // countdown.
                override fun onProgress(task: DownloadTask?, completed: Long, total: Long) {
                }

                override fun onComplete(task: DownloadTask?) {
                    Logger.info(TAG, "downloadFile onComplete", 301, "_IndexApiImpl.kt")
                    // Completion dismisses the loading dialog and confirms with a toast, while
                    // onError only dismisses it, with no toast.
                    dismissLoadingDialog()
                    ToastUtils.show(R.string.ui_cs_log_record_download_succ)
                }

                override fun onError(task: DownloadTask?, code: Int, msg: String?) {
                    Logger.warn(TAG, "downloadFile onError", 310, "_IndexApiImpl.kt")
                    dismissLoadingDialog()
                }

                override fun onCancel(task: DownloadTask?) {
                    // Cancel only writes a warning log.
                    Logger.warn(TAG, "downloadFile onStart", 315, "_IndexApiImpl.kt")
                }
            })
            .build()
            .start()
    }

    private fun getDownloadFilePath(): String {
        // On API 29 (Q) and later, the app-specific Downloads folder is used. Below that, the
        // public Pictures folder is used when READ_EXTERNAL_STORAGE is granted, and the
        // app-specific Pictures folder otherwise. When getExternalFilesDir returns null,
        // String?.plus turns it into the text "null" at the start of the path.
        val preImgPath = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BaseApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        } else {
            if (ContextCompat.checkSelfPermission(
                    BaseApp.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            } else {
                BaseApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            }
        }) + File.separator + "Gamebox" + File.separator + "download" + File.separator
        // Gamebox/download/ is appended with separators on both sides, so the result always ends
        // in a separator and callers append a file name directly.
        return preImgPath
    }

    override fun optStoreWishlist(isAdd: Boolean, goodsId: Int) {
        Logger.info(TAG, "optStoreWishlist isAdd:$isAdd, goodsId:$goodsId", 601, "_IndexApiImpl.kt")
        // isAdd picks between addWishGoods and removeWishGoods on the same controller; no result
        // is returned or checked here.
        if (isAdd) {
            ServiceManager.getService(UserService2::class.java).userWishlistCtrl.addWishGoods(goodsId)
        } else {
            ServiceManager.getService(UserService2::class.java).userWishlistCtrl.removeWishGoods(goodsId)
        }
    }

    override fun sendCardLinkToChat(
        targetId: Long,
        title: String,
        desc: String,
        icon: String,
        deeplink: String
    ) {
        ThreadUtil.post {
            // The target is wrapped in a FriendBean with only the id set and empty strings for the
            // other two fields, since the chat screen takes its friend as a JSON string extra.
            val info = FriendBeanJsonCodec.toJson(
                FriendBean.createSimpleBean(
                    targetId,
                    "",
                    ""
                )
            )
            val customCardLinkMessage = FriendBeanJsonCodec.toJson(
                CustomCardLinkMessage(
                    title,
                    desc,
                    icon,
                    deeplink
                )
            )
            // Wraps type code 6 with the serialized card link so the chat screen receives it along
            // with the friend.
            val data = CustomPreSendMessageData(
                6,
                customCardLinkMessage
            )
            ARouter.getInstance().build("/im/chatActivity")
                .withString("FriendBean", info)
                .withParcelable("arg_pre_send_msg_data", data)
                .navigation()
        }
    }

    override fun orderGoods(
        goldType: Int,
        goodsInfoJson: String?,
        buyNum: Int,
        toUserId: Long,
        from: Int,
        orderSource: String
    ) {
        // The handler catches anything thrown in the coroutine, such as a null or malformed
        // goodsInfoJson or a failing orderGoods, and only logs it with the raw JSON. The caller
        // gets neither a result nor an error.
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            logError(TAG, "orderGoods error, goodsInfoJson:$goodsInfoJson, exception:$e")
        }) {
            val goods = FriendBeanJsonCodec.fromJson(goodsInfoJson, Goods::class.java)
            // Here from goes to paySource and sourceFrom is a fixed 1. This is the reverse of
            // showGooglePayDialog, which fixes paySource and passes from as sourceFrom.
            val param = BuyGoodsParam(
                goodsId = goods.id,
                goodsPrice = goods.price,
                goodsNum = buyNum,
                paySource = from,
                sourceFrom = 1,
                method = 0,
                orderSource = orderSource,
            )
            ServiceManager.getService(PayService::class.java).orderGoods(param)
        }
    }

    override fun showDailySignDialog() {
        ThreadUtil.post {
            // The "task" argument is fixed for this entry point.
            ServiceManager.getService(ActivityService::class.java).dailySignCtrl.showDailySignDialog("task")
        }
    }
}
