/*
 * Builds the same payload shape as the pay reporter for the subscription flow and sends it to
 * ReportHub as event "dy_subscribe_stat". Here -999999 marks an absent fail code. Only report
 * builds and sends the map; the other methods choose the step and codes.
 */
package app.pay.stat

import app.pay3.PayParams
import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager

object SubscribeStatReporter {

    fun reportStep(step: String, payParams: PayParams? = null) {
        report(step = step, params = payParams)
    }

    fun report(
        step: String,
        failReason: String? = "",
        googleFailCode: Int? = -999999,
        serverFailCode: Int? = -999999,
        params: PayParams? = null
    ) {
        val map = mutableMapOf<String, String>()
        map["step"] = step
        map["fail_reason"] = failReason ?: ""
        map["google_fail_code"] = googleFailCode.toString()
        map["server_fail_code"] = serverFailCode.toString()

        // Order fields are added only with PayParams. Missing nested values are sent as "null",
        // and missing strings are sent as "".
        params?.let { pr ->
            map["goods_id"] = pr.orderParam?.goodsId.toString()
            map["goods_name"] = pr.goodsName.orEmpty()
            map["order_id"] = pr.orderId.orEmpty()
            map["order_type"] = pr.orderParam?.orderType.toString()
            map["source_from"] = pr.orderParam?.from.toString()
            map["sku_id"] = pr.skuId.orEmpty()
        }

        ServiceManager
            .getService(ReportHub::class.java)
            .report("dy_subscribe_stat", map)
    }

    fun reportSuccess(params: PayParams?) {
        // A success step carries no fail reason, so both codes stay at -999999.
        report(step = "subscribe_custom_success", params = params)
    }

    fun reportFail(
        failReason: String? = "",
        googleFailCode: Int? = -999999,
        errorCode: Int? = -999999,
        payParams: PayParams? = null
    ) {
        // errorCode is sent as server_fail_code.
        report(
            step = "subscribe_fail",
            failReason = failReason,
            googleFailCode = googleFailCode,
            serverFailCode = errorCode,
            params = payParams
        )
    }
}
