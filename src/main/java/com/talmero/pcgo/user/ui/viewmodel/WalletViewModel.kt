/*
 * Keeps the user's wallet balances as Compose state and refreshes them from the server. loadData
 * sends a CheckUserWallet request in viewModelScope. On success it swaps in a newly built
 * AssetsBean; on failure it logs and shows the error. Recharge and bag-change events, delivered on
 * the main thread, both call loadData, so the whole wallet is re-read rather than patched field by
 * field. Registration in init is undone in onCleared.
 */
package com.talmero.pcgo.user.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bag.BagChangedEvent
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.rpc.UserExtCall
import app.user.ctrl.UserService2
import app.util2.ErrorUtils
import valuebox.IntBase
import pelbevio.nano.UserExt

/**
 * @FileName: WalletViewModel
 * @Description: 钱包
 */
class WalletViewModel : ViewModel() {

    /**
     * The private setter stops outside code from replacing the state holder, so all updates go
     * through assets.value.
     */
    var assets: MutableState<AssetsBean> = mutableStateOf(AssetsBean())
        private set

    init {
        AppLogger.registerSafely(this)
    }

    /**
     * Snapshot of one wallet response. loadData builds a new instance each time instead of
     * changing fields in place, because mutating a field would not notify the MutableState.
     */
    data class AssetsBean(
        var goldNum: Int = 0,
        var gemNum: Int = 0,
        var diamondNum: Int = 0,
        var fastCardNum: Int = 0, // 加速卡
        var purchaseGameNum: Int = 0, // 购买的游戏数量
        var couponNum: Int = 0,
        var withdrawal: Boolean = false,
        var withdrawalLink: String = "",
        var goldExpireSecond: Long = 0,
        var dayExpireTotalGold: Long = 0,
        var transferableAmount: Long = 0,
        var isTransferableWhiteList: Boolean = false,
        var translateAmount: Int = 0
    )

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: IntBase.IntBox) {
        Logger.info(
            TAG,
            "onRecharge gold ${ServiceManager.getService(UserService2::class.java).userSession.userInfo.gold} event $event",
            78,
            "_WalletViewModel.kt"
        )
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBag(event: BagChangedEvent) {
        Logger.info(TAG, "onUpdateBag $event", 71, "_WalletViewModel.kt")
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            // awaitResponse suspends this coroutine, which viewModelScope cancels when the
            // ViewModel is cleared.
            val result = UserExtCall.UserExtCheckUserWalletCall(UserExt.CheckUserWalletReq()).awaitResponse()
            result.data?.run {
                Logger.info(TAG, "CheckUserWallet success, data:$this", 42, "_WalletViewModel.kt")
                assets.value = AssetsBean().apply {
                    goldNum = gold
                    gemNum = gem
                    diamondNum = diamond
                    fastCardNum = speedCard
                    purchaseGameNum = purchasedGame
                    couponNum = coupon
                    // The this@run qualifier is needed because, inside apply, the bare name
                    // resolves to the AssetsBean property and would copy that field onto itself.
                    withdrawal = this@run.withdrawal
                    withdrawalLink = this@run.withdrawalLink
                    goldExpireSecond = this@run.goldExpireSecond
                    dayExpireTotalGold = this@run.dayExpireTotalGold
                    transferableAmount = this@run.transferableAmount
                    isTransferableWhiteList = this@run.isTransferableWhiteList
                    translateAmount = this@run.translationCard
                }
            } ?: kotlin.run {
                Logger.warn(TAG, "CheckUserWallet failed, cause ${result.error}", 60, "_WalletViewModel.kt")
                ErrorUtils.showError(result.error)
            }
        }
    }

    companion object {
        private const val TAG = "WalletViewModel"
    }
}
