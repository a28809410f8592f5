/*
 * Order request values passed to gotoPay and displayRechargeTips.
 */
package app.pay3

data class PayParam(
    val from: Int,
    val orderType: Int,
    var rechargeDialogFrom: String = "1",
    var orderSource: String = "",
)
