/*
 * Order request values passed to gotoPay and displayRechargeTips.
 */
package app.pay3

data class PayParam(
    val payFrom: Int,
    val goodsBuyType: Int,
    var from: String = "1",
    var orderSource: String = "",
) {
    /** The mall's own names: mall type (payFrom), pay type (goodsBuyType), recharge type (from). */
    constructor(mallType: Int, payType: Int, rechargeType: String) : this(mallType, payType, from = rechargeType)

    /** The recharge dialog's source, as the pay tips report it. */
    val type: String get() = from
}
