/*
 * Loads the diamond exchange offers, keeps one offer selected and submits an exchange for it.
 * queryExchangeList reads exchangeType to choose the coin or gem list, publishes it in
 * exchangeList and selects its first entry. selectExchange replaces that selection. exchange reads
 * the current selection, checks the bag balance with hasEnoughDiamonds, sends the request and
 * reports through the caller's callbacks. The network calls run in viewModelScope, so they are
 * cancelled with the ViewModel.
 */
package com.talmero.pcgo.user.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.StoreExtCall
import app.util2.ResourceUtil
import app.gift.BagService2
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import log.Logger
import kotlinx.coroutines.launch
import pelbevio.nano.StoreExt

class DiamondExchangeViewModel : ViewModel() {
    companion object {
        private const val TAG = "DiamondExchangeViewModel"
        private const val EXCHANGE_TYPE_COIN = 1
    }

    /**
     * Read only inside queryExchangeList, so it must be set before that call. Only 1 picks the
     * coin list; the default 0 and every other value pick the gem list.
     */
    var exchangeType = 0

    /**
     * Both states are Compose state, so assigning value recomposes any UI that reads them.
     */
    val exchangeList = mutableStateOf<Array<StoreExt.DiamondExchangeInfo>?>(null)
    val selectedExchange = mutableStateOf<StoreExt.DiamondExchangeInfo?>(null)


    fun queryExchangeList() {
        viewModelScope.launch {
            Logger.info(TAG, "queryExchangeList exchangeType:$exchangeType", 36, "_DiamondExchangeViewModel.kt")

            val req = StoreExt.GetDiamondExchangePageReq()
            val response = StoreExtCall.DiamondExchangePageCall(req).awaitResponse()

            response.data?.let { res ->
                val list = when (exchangeType) {
                    EXCHANGE_TYPE_COIN -> res.coinList
                    else -> res.gemList
                }
                exchangeList.value = list
                // An empty list leaves any earlier selection in place, so exchange can still
                // submit an offer that is no longer shown.
                if (list.isNotEmpty()) {
                    selectedExchange.value = list[0]
                }
                Logger.info(TAG, "queryExchangeList success, size:${list.size}", 48, "_DiamondExchangeViewModel.kt")
            } ?: run {
                // When data is missing, exchangeList and selectedExchange keep their previous
                // values.
                Logger.warn(TAG, "queryExchangeList error:${response.error}", 50, "_DiamondExchangeViewModel.kt")
            }
        }
    }

    fun selectExchange(exchangeInfo: StoreExt.DiamondExchangeInfo) {
        Logger.info(TAG, "setSelect ${exchangeInfo.exchangeNum}", 56, "_DiamondExchangeViewModel.kt")
        selectedExchange.value = exchangeInfo
    }

    fun exchange(onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            Logger.info(TAG, "exchange", 62, "_DiamondExchangeViewModel.kt")
            val selected = selectedExchange.value
            // No toast here; the caller learns of the failure only through onFail.
            if (selected == null) {
                Logger.info(TAG, "exchange, no selected, return", 65, "_DiamondExchangeViewModel.kt")
                onFail.invoke()
                return@launch
            }
            // This checks the cached bag balance before any request, so a shortfall never reaches
            // the server.
            if (!hasEnoughDiamonds()) {
                Logger.info(TAG, "exchange, not enough diamonds, return", 70, "_DiamondExchangeViewModel.kt")
                ToastUtils.showToast(R.string.diamond_not_enough)
                onFail.invoke()
                return@launch
            }

            val req = StoreExt.DiamondExchangeReq().apply {
                exchangeId = selected.exchangeId
            }
            val response = StoreExtCall.DiamondExchangeCall(req).awaitResponse()
            // On a server error only onFail runs; no toast is shown.
            if (response.error != null) {
                Logger.warn(TAG, "exchange error:${response.error}", 79, "_DiamondExchangeViewModel.kt")
                onFail.invoke()
                return@launch
            }

            // If data is null and there is no error, neither onSuccess nor onFail runs.
            response.data?.let {
                Logger.info(TAG, "exchange success", 83, "_DiamondExchangeViewModel.kt")
                ToastUtils.showToast(ResourceUtil.getString(CommonR.string.exchange_success))
                onSuccess.invoke()
            }
        }
    }

    fun hasEnoughDiamonds(): Boolean {
        // Returns false when there is no selection, so a missing offer counts as unaffordable.
        val selected = selectedExchange.value ?: return false
        // The comparison is inclusive. A balance of 100 against a costDiamond of 100 passes.
        return ServiceManager.getService(BagService2::class.java).diamondAmount >= selected.costDiamond
    }
}
