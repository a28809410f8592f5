/*
 * The gift board's state: the magic-gift progress of the selected gift, and the result of a send
 * (true once the server took it; false when the bag holds too few of the gift for every chosen
 * receiver, so the board offers a recharge).
 */
package com.talmero.pcgo.gift.board.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import gift.GiftDisplayEntry
import gift2.GiftMsgListUpdateEvent
import gift2.GiftRequestHolder
import giftapi.GiftAvailabilityService
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.GiftExt.MagicGiftSendInfo

class GiftBoadViewModel : ViewModel() {
    private val sendResult = MutableLiveData<Boolean>()
    private val magicGiftSendInfo = MutableLiveData<MagicGiftSendInfo?>()
    private var selectedGiftId = 0L
    private var sendingGiftId = 0L

    init {
        AppLogger.registerSafely(this)
    }

    fun getSendResult(): LiveData<Boolean> = sendResult

    fun getMagicGiftSendInfo(): LiveData<MagicGiftSendInfo?> = magicGiftSendInfo

    fun selectGift(giftId: Long) {
        selectedGiftId = giftId
        magicGiftSendInfo.value = service().getGiftMsgItemData(giftId)
    }

    /** Sends [count] of [gift] to each of [idList]; the result arrives in [getSendResult]. */
    fun sendGift(gift: GiftDisplayEntry, count: Int, idList: List<Long>) {
        val needed = count * idList.size.coerceAtLeast(1)
        Logger.info(TAG, "sendGift ${gift.baseItemInfo.itemId} x$count to $idList, owned ${gift.count}", 44, "_GiftBoadViewModel.kt")
        if (!service().isFreeGift(gift.baseItemInfo.itemId) && gift.count < needed) {
            sendResult.value = false
            return
        }
        sendingGiftId = gift.baseItemInfo.itemId
        service().sendGift(gift.baseItemInfo.itemId, count, idList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSent(event: GiftRequestHolder) {
        if (sendingGiftId != 0L && event.getRequest().giftId == sendingGiftId) {
            sendingGiftId = 0L
            sendResult.value = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftMsgListUpdate(event: GiftMsgListUpdateEvent) {
        magicGiftSendInfo.value = service().getGiftMsgItemData(selectedGiftId)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    private fun service() = ServiceManager.getService(GiftAvailabilityService::class.java)

    companion object {
        private const val TAG = "GiftBoadViewModel"
    }
}
