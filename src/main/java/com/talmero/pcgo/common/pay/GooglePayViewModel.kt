/*
 * Asks the server for a Google Play order, either for buying goods or for recharging gold, and
 * publishes the result to observers through LiveData. pay records goodsId and calls buyGoods or
 * recharge depending on the parameter's subtype. Each of those reports a query start and calls
 * PayService on the IO dispatcher. Back on viewModelScope's main dispatcher, it sets payResult
 * and, when the order info is present, orderParams. Every failure path reports a stat event and
 * posts false with an error code.
 */
package com.talmero.pcgo.common.pay

import log.Logger
import app.pay3.PayParams
import app.pay3.PayService
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.stat.PayStatReporter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.talmero.pcgo.pay.api.RechargeParam
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class GooglePayViewModel : ViewModel() {
    /**
     * Only assigned when the call succeeds and carries order info, so observers never receive
     * params for a failed order.
     */
    val orderParams = MutableLiveData<PayParams>()
    /**
     * First is the success flag; second is 0 on success, otherwise the server error code, or -1
     * when the result has no error.
     */
    val payResult = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Only pay sets this, so calling buyGoods or recharge directly leaves the value from the
     * previous pay call.
     */
    var goodsId: Int = 0
        private set


    fun buyGoods(buyGoodsParam: BuyGoodsParam) {
        Logger.i(tag, "bugGoods buyGoodsParam $buyGoodsParam")
        viewModelScope.launch {
            PayStatReporter.reportPayParamsQueryStart("query_order_params", PayParams(orderParam = buyGoodsParam))
            // The result is handled after withContext returns to the main dispatcher, which is
            // what allows the LiveData .value assignments below.
            val orderResult = withContext(Dispatchers.IO) { ServiceManager.getService(PayService::class.java).orderGoods(buyGoodsParam) }
            Logger.i(tag, "bugGoods orderResult ${orderResult.isSuccess}")
            if (orderResult.isSuccess) {
                orderResult.data?.orderInfo?.let {
                    Logger.i(tag, "bugGoods orderResult orderInfo $it")
                    // Here payResult is set before orderParams, so a payResult observer runs
                    // before the order params change; recharge uses the opposite order.
                    payResult.value = Pair(true, 0)
                    orderParams.value = PayParams(
                        it.productId.trim(),
                        it.orderId,
                        it.amount.toInt(),
                        it.name,
                        buyGoodsParam,
                    )
                } ?: run {
                    // A successful call without order info usually has no error either, so this
                    // typically posts -1.
                    payResult.value = Pair(false, orderResult.error?.code ?: -1)
                    PayStatReporter.reportPayParamsQueryFail("query_order_data_empty")
                }
            } else {
                payResult.value = Pair(false, orderResult.error?.code ?: -1)
                // Only a failed request shows a toast; the empty-data branch above stays silent.
                ToastUtils.show(orderResult.error?.message)
                PayStatReporter.reportPayParamsQueryFail("query_order_data_fail", errorCode = orderResult.error?.code)
            }
        }
    }

    fun recharge(rechargeParam: RechargeParam) {
        Logger.i(tag, "recharge rechargeParam $rechargeParam")
        viewModelScope.launch {
            PayStatReporter.reportPayParamsQueryStart("query_order_params", PayParams(orderParam = rechargeParam))
            val rechargeResult = withContext(Dispatchers.IO) {
                ServiceManager.getService(PayService::class.java).rechargeGold(rechargeParam)
            }
            Logger.i(tag, "recharge rechargeResult:${rechargeResult.isSuccess}")
            if (rechargeResult.isSuccess) {
                rechargeResult.data?.orderInfo?.let {
                    Logger.i(tag, "recharge rechargeResult orderInfo ${rechargeResult.data?.orderInfo}")
                    // The SKU and price come from the client's rechargeParam, and only orderId and
                    // name come from the server's order info.
                    orderParams.value = PayParams(
                        rechargeParam.googleSkuId,
                        it.orderId,
                        rechargeParam.goodsPrice,
                        it.name,
                        rechargeParam,
                    )
                    payResult.value = Pair(true, 0)
                } ?: run {
                    payResult.value = Pair(false, rechargeResult.error?.code ?: -1)
                    PayStatReporter.reportPayParamsQueryFail("query_order_data_empty")
                }
            } else {
                payResult.value = Pair(false, rechargeResult.error?.code ?: -1)
                ToastUtils.show(rechargeResult.error?.message)
                PayStatReporter.reportPayParamsQueryFail("query_order_data_fail", errorCode = rechargeResult.error?.code)
            }
        }
    }

    fun pay(param: GooglePayOrderParam) {
        goodsId = param.goodsId
        // A parameter of neither subtype only updates goodsId and starts no request.
        when (param) {
            is BuyGoodsParam -> {
                buyGoods(param)
            }
            is RechargeParam -> {
                recharge(param)
            }
        }
    }

    companion object{
        private const val tag = "GooglePayViewModel"
    }
}
