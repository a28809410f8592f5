/*
 * Connects the gift module's public API to GiftService and a GiftDisplayCtrl, and passes incoming
 * gift messages on to registered observers. onStart must run first. It builds the display
 * controller and registers this service with GiftService. Until then, the popup and obtain calls
 * do nothing or return null. Observers live in one list, and every add, remove and notify
 * synchronizes on that list, so these calls never interleave. isAllReceiveGift reads GiftService's
 * home-gift status and config list to find a claimable gift that has a bubble message.
 */
package com.talmero.pcgo.gift.service

import log.Logger
import giftapi.GiftModuleApi
import giftapi.GiftObserver
import android.content.Context
import android.view.View
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.common.ui.widget.ToastUtils
import gift.GiftBroadcastEntry
import com.talmero.pcgo.gift.api.bean.GiftObtainResultEntry
import gift.GiftReceiveEntry
import com.talmero.pcgo.gift.board.fragment.GiftBoardDialogFragment
import gift3.GiftDisplayCtrl
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import room.RoomService2 as RoomService
import pelbevio.nano.GiftExt.BaseItemInfo
import pelbevio.nano.GiftExt.Gift
import pelbevio.nano.RoomExt.BroadcastSendGiftMsg
import pelbevio.nano.RoomExt.GainMagicReward
import pelbevio.nano.RoomExt.RoomSendGiftMsg

class GiftModuleService : ServiceBase(), GiftModuleApi {
    /**
     * Null until onStart. Every use goes through ?., so calls made before onStart are skipped.
     */
    private var mGiftDisplayCtrl: GiftDisplayCtrl? = null

    private val mGiftReceiveObserverList = ArrayList<GiftObserver>()

    companion object {
        private const val TAG = "GiftModuleService"
    }

    override fun addGiftReceiveObserver(giftReceiveObserver: GiftObserver) {
        Logger.i(TAG, "addGiftReceiveObserver $giftReceiveObserver")
        synchronized(mGiftReceiveObserverList) {
            // Adding an observer that is already registered has no effect, so each observer
            // appears once and is notified once per message.
            if (!mGiftReceiveObserverList.contains(giftReceiveObserver)) {
                mGiftReceiveObserverList.add(giftReceiveObserver)
            }
        }
    }

    override suspend fun createHomeReceiveGiftPopupWindow(context: Context): Any? {
        Logger.i(TAG, "createHomeReceiveGiftPopupWindow ")
        return mGiftDisplayCtrl?.createHomeReceiveGiftPopupWindow(context)
    }

    override fun createRoomDisplayGiftPopupWindow(context: Context, anchorView: View) {
        Logger.i(TAG, "createRoomReceiveGiftPopupWindow ")
        // A popup is shown only when a controller exists and it returns a popup. It is anchored
        // with ABOVE and CENTER placement.
        mGiftDisplayCtrl?.createRoomReceiveGiftPopupWindow(context)?.apply {
            showOnAnchor(anchorView, RelativePopupWindow.ABOVE, RelativePopupWindow.CENTER)
        }
    }

    /**
     * The first value is false only when a claimable gift is found in the config and its bubble is
     * non-empty. That gift is then returned. Every other path returns (true, empty Gift).
     */
    override suspend fun isAllReceiveGift(): Pair<Boolean, Gift> {
        val result = ServiceManager.getService(GiftService::class.java).queryHomeGiftStatus()
        val canReceiveGiftList = if (result.isSuccess) {
            result.data?.obtains?.toList()?.filter { it.status == 2 } ?: emptyList()
        } else {
            emptyList()
        }

        Logger.i(TAG, "isAllReceiveGift canReceiveGiftList ${canReceiveGiftList.size}")

        if (canReceiveGiftList.isEmpty()) {
            return Pair(true, Gift())
        }

        val firstGiftId = canReceiveGiftList[0]?.giftId ?: -1
        Logger.i(TAG, "isAllReceiveGift firstGiftId $firstGiftId")

        if (firstGiftId == -1L) {
            return Pair(true, Gift())
        }

        // indexOfFirst gives -1 when no config item's base.itemId matches. For example, giftId 7
        // that is missing from mGiftConfigList gives -1.
        val indexGift =
            ServiceManager.getService(GiftService::class.java).mGiftConfigList.indexOfFirst { it.base.itemId == firstGiftId }
        Logger.d(TAG, "isAllReceiveGift indexGift $indexGift")
        if (indexGift == -1) {
            return Pair(true, Gift())
        }

        val firstConfigGiftItem = ServiceManager.getService(GiftService::class.java).mGiftConfigList[indexGift]
        Logger.i(TAG, "isAllReceiveGift firstConfigGiftItem $firstConfigGiftItem")

        // A null bubble and an empty bubble are treated the same: the caller gets (true, empty
        // Gift).
        return if (firstConfigGiftItem.msg.bubble.isNullOrEmpty()) {
            Pair(true, Gift())
        } else {
            Pair(false, firstConfigGiftItem)
        }
    }

    fun notifyBroadcastGiftReceiveObserver(
        broadcastGiftMsg: BroadcastSendGiftMsg,
        gift: BaseItemInfo
    ) {
        Logger.i(TAG, "notifyBroadcastGiftReceiveObserver broadcastGiftMsg $broadcastGiftMsg gift: $gift")
        synchronized(mGiftReceiveObserverList) {
            // Broadcasts for the room currently open are dropped, and only other rooms' broadcasts
            // reach observers. For example, with current room 10 and broadcast roomId 12, the
            // broadcast is forwarded.
            val currentRoomId = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomId
            if (currentRoomId != broadcastGiftMsg.roomId) {
                mGiftReceiveObserverList.forEach {
                    // Name and icon come from the BaseItemInfo argument. Room, gift id and amount
                    // come from the message.
                    it.onBroadcastGiftReceive(
                        GiftBroadcastEntry(
                            broadcastGiftMsg.roomName,
                            broadcastGiftMsg.giftId,
                            gift.name,
                            broadcastGiftMsg.amount,
                            gift.icon,
                            broadcastGiftMsg.roomId
                        )
                    )
                }
            }
        }
    }

    fun notifyGiftReceiveObserver(roomSendGiftMsg: RoomSendGiftMsg, gift: BaseItemInfo) {
        Logger.i(TAG, "notifyGiftReceiveObserver roomSendGiftMsg $roomSendGiftMsg gift: $gift")
        synchronized(mGiftReceiveObserverList) {
            // Observers run while the list lock is held. Add or remove calls from other threads
            // wait until every observer has been notified.
            mGiftReceiveObserverList.forEach {
                it.onGiftReceive(
                    GiftReceiveEntry(
                        roomSendGiftMsg.send,
                        roomSendGiftMsg.receive,
                        roomSendGiftMsg.giftId,
                        gift.name,
                        roomSendGiftMsg.amount,
                        gift.icon,
                        roomSendGiftMsg.isNotShowEffect
                    )
                )
            }
        }
    }

    fun notifyMagicGiftReceiveObserver(magicReward: GainMagicReward) {
        Logger.i(TAG, "notifyMagicGiftReceiveObserver magicReward $magicReward")
        synchronized(mGiftReceiveObserverList) {
            mGiftReceiveObserverList.forEach {
                it.onMagicGiftReceive(magicReward)
            }
        }
    }

    override suspend fun obtainGift(giftId: Long, count: Int): GiftObtainResultEntry? {
        Logger.i(TAG, "obtainGift giftId $giftId count $count")
        // If the controller is null, the result is null and falls into the toast branch with a
        // null message.
        val result = mGiftDisplayCtrl?.obtainFreeGift(giftId)
        Logger.i(TAG, "obtainGift giftId $giftId result ${result?.isSuccess}")
        if (result != null && result.isSuccess && result.data != null) {
            val entry = GiftObtainResultEntry(
                result.data!!.image,
                result.data!!.content,
                result.data!!.tips
            )

            return entry
        } else {
            // Reached on a failed result, null data or a missing controller. The toast text is the
            // error message, which may be null.
            ToastUtils.showToast(result?.error?.message)
        }

        return null
    }

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        // The controller is created before GiftService receives this module, so it already exists
        // once GiftService holds the reference.
        mGiftDisplayCtrl = GiftDisplayCtrl(ServiceManager.getService(GiftService::class.java))
        ServiceManager.getService(GiftService::class.java).setModuleService(this)
    }

    override fun removeGiftReceiveObserver(giftReceiveObserver: GiftObserver) {
        Logger.i(TAG, "removeGiftReceiveObserver $giftReceiveObserver")
        synchronized(mGiftReceiveObserverList) {
            // Removes the single matching entry. Removing an observer that was never added does
            // nothing.
            val index = mGiftReceiveObserverList.indexOf(giftReceiveObserver)
            if (index != -1) {
                mGiftReceiveObserverList.removeAt(index)
            }
        }
    }

    override fun showGiftPanel(isVertical: Boolean) {
        // Vertical maps to 0 and horizontal to 1 for the board dialog.
        GiftBoardDialogFragment.show(if (isVertical) 0 else 1)
    }

}
