/*
 * Builds tracking payloads for the payment flow and sends them through the ReportHub service as
 * event "dy_pay_stat". Every public method funnels into report. report always fills the step, the
 * fail reason and two fail codes, and adds order fields only when PayParams is given. The success
 * and fail helpers fix the step names to "pay_success" and "pay_fail".
 */
package app.pay.stat

import app.pay3.PayParams
import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager

/**
 * 支付结果埋点上报
 */
object PayStatReporter {

    fun reportStep(
        step: String,
        payParams: PayParams?
    ) {
        report(step = step, params = payParams)
    }

    /**
     * -10000000 is the default meaning no code was given. An explicit null code is sent as the
     * text "null", while a null failReason becomes an empty string.
     */
    fun report(
        step: String,
        failReason: String? = "",
        googleFailCode: Int? = -10000000,
        serverFailCode: Int? = -10000000,
        params: PayParams? = null
    ) {
        val map = mutableMapOf<String, String>()

        // 必带字段
        map["step"] = step
        map["fail_reason"] = failReason ?: ""
        map["google_fail_code"] = googleFailCode.toString()
        map["server_fail_code"] = serverFailCode.toString()

        // 透传一些订单信息（可选）
        params?.let { pr ->
            map["goods_id"] = pr.orderParam?.goodsId.toString()

            map["goods_name"] = pr.goodsName.orEmpty()
            map["order_id"] = pr.orderId.orEmpty()
            // Nullable values go through toString, so a missing orderParam sends "null" rather
            // than "". The orEmpty fields send "".
            map["order_type"] = pr.orderParam?.orderType.toString()
            map["source_from"] = pr.orderParam?.from.toString()
            map["sku_id"] = pr.skuId.orEmpty()
        }

        // 走通用埋点框架上报
        ServiceManager
            .getService(ReportHub::class.java)
            .report("dy_pay_stat", map)
    }

    fun reportSuccess(params: PayParams?) {
        report(
            step = "pay_success",
            params = params
        )
    }

    fun reportFail(
        failReason: String? = "",
        googleFailCode: Int? = -10000000,
        errorCode: Int? = -10000000,
        payParams: PayParams? = null
    ) {
        report(
            step = "pay_fail",
            failReason = failReason,
            googleFailCode = googleFailCode,
            serverFailCode = errorCode,
            params = payParams
        )
    }

    /**
     * The order request for a purchase starts: sent as its own step with the order it is for.
     */
    fun reportPayParamsQueryStart(step: String, payParams: PayParams?) {
        report(step = step, params = payParams)
    }

    /**
     * The order request failed or answered without an order: a pay failure with the server's code.
     */
    fun reportPayParamsQueryFail(failReason: String? = "", errorCode: Int? = -10000000) {
        // No PayParams is passed, so this failure carries no order fields.
        reportFail(failReason = failReason, errorCode = errorCode)
    }
}
