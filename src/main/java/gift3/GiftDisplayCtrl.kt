/*
 * Builds the gift popups for the home and room screens from the gift service's configured gift
 * list. It also requests the daily free gift. The home popup joins the server's obtain statuses to
 * the configs by gift id. The room popup lists configured gifts with their counts from the bag
 * service. obtainFreeGift suspends on a request subclass that only adds logging.
 */
package gift3

import log.Logger
import android.content.Context
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.gift.service.GiftService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.protocol.result.ContinueResult
import app.rpc.AssetsRequest
import app.gift.BagService2
import gift.GiftDisplayEntry
import gift.chair.GiftHomeObtainEntry
import app.gift.popup.GiftHomeObtainPopup as HomeReceiveGiftPopupWindow
import app.gift.popup.GiftRoomDisplayPopup as RoomReceiveGiftPopupWindow
import pelbevio.nano.AssetsExt
import pelbevio.nano.GiftExt

/**
 *
 * 礼物显隐、ui 展示控制中心
 *
 */
class GiftDisplayCtrl(
    val giftService: GiftService
) {

    companion object {}

    suspend fun createHomeReceiveGiftPopupWindow(context: Context): HomeReceiveGiftPopupWindow? {
        Logger.info("GiftDisplayCtrl", "createHomeReceiveGiftPopupWindow ", 37, "_GiftDisplayCtrl.kt")
        // If two configs share an item id, associateBy keeps the last one.
        val giftConfigMap = giftService.mGiftConfigList.associateBy { it.base.itemId }
        val homeGiftResult = giftService.queryHomeGiftStatus()
        Logger.info("GiftDisplayCtrl", "createHomeReceiveGiftPopupWindow homeGiftResult ${homeGiftResult.isSuccess}", 42, "_GiftDisplayCtrl.kt")
        // A failed query, null data or null obtains all give an empty list, and the method then
        // returns null.
        val homeGiftListResponse = if (homeGiftResult.isSuccess) {
            homeGiftResult.data?.obtains?.toList() ?: mutableListOf<GiftExt.GiftObtainStatus>()

        } else {
            mutableListOf<GiftExt.GiftObtainStatus>()
        }
        val homeGiftList = mutableListOf<GiftHomeObtainEntry>()
        homeGiftListResponse.forEach { giftObtainStatus ->
            val configGiftItem = giftConfigMap[giftObtainStatus.giftId]
            Logger.debug("GiftDisplayCtrl", "createHomeReceiveGiftPopupWindow configGiftItem $configGiftItem", 51, "_GiftDisplayCtrl.kt")
            // A status whose gift id has no config is dropped without any error.
            configGiftItem
                ?.let { giftItem ->
                    GiftHomeObtainEntry(
                        giftId = giftItem.base.itemId,
                        giftIcon = giftItem.base.icon,
                        giftCount = giftItem.msg.freeNum,
                        giftType = giftItem.base.type,
                        giftStatus = giftObtainStatus.status,
                        imgObtain = giftItem.msg.skipIcon,
                        deepLink = giftItem.msg.deepLink
                    )
                }
                ?.let {
                    homeGiftList.add(it)
                }
        }
        Logger.info("GiftDisplayCtrl", "createHomeReceiveGiftPopupWindow homeGiftList ${homeGiftList.size}", 64, "_GiftDisplayCtrl.kt")
        // Null tells the caller there is no popup to show, so callers must handle it.
        return if (homeGiftList.isEmpty()) {
            null
        } else {
            HomeReceiveGiftPopupWindow(context, homeGiftList)
        }
    }

    fun createRoomReceiveGiftPopupWindow(context: Context): RelativePopupWindow {
        Logger.info("GiftDisplayCtrl", "createRoomReceiveGiftPopupWindow", 74, "_GiftDisplayCtrl.kt")
        // The bag count is looked up for every config before the filter runs, including configs
        // the filter then drops.
        val giftList = giftService.mGiftConfigList.map {
            GiftDisplayEntry(
                baseItemInfo = it.base,
                count = ServiceManager.getService(BagService2::class.java).normalCtrl.getItemCount(it.base.itemId)
            )
        }.filter {
            // Only configs whose base type is 2 are kept.
            it.baseItemInfo.type == 2
        }
        return RoomReceiveGiftPopupWindow(context, giftList.toMutableList())
    }

    suspend fun obtainFreeGift(giftId: Long): ContinueResult<AssetsExt.GetDayFreeGiftRes> {
        Logger.info("GiftDisplayCtrl", "obtainFreeGift giftId $giftId", 85, "_GiftDisplayCtrl.kt")
        // The result of awaitResponse is returned as it is, whether it succeeded or failed.
        return ObtainFreeGiftCall(
            AssetsExt.GetDayFreeGiftReq().apply {
                this.giftId = giftId
            }
        ).awaitResponse()
    }

    /**
     * Both overrides call super first, so the parent request's handling stays in place and the
     * logging is only added on top.
     */
    class ObtainFreeGiftCall(
        request: AssetsExt.GetDayFreeGiftReq
    ) : AssetsRequest.GetDayFreeGiftRequest(request) {
        override fun onResponse(
            response: AssetsExt.GetDayFreeGiftRes,
            fromCache: Boolean
        ) {
            super.onResponse(response, fromCache)
            Logger.info("GiftDisplayCtrl", "obtainFreeGift success response $response", 91, "_GiftDisplayCtrl.kt")
        }

        override fun onFailure(
            dataException: DataException,
            fromCache: Boolean
        ) {
            super.onFailure(dataException, fromCache)
            Logger.warn("GiftDisplayCtrl", "obtainFreeGift dataException $dataException", 96, "_GiftDisplayCtrl.kt")
        }
    }
}
