/*
 * Declares a payment channel contract: starting a payment from PayParams, adding or removing
 * PayListener callbacks, and checking then consuming purchases.
 */
package pay

import app.pay3.PayParams
import callback.ResultCallback

interface PaymentChannel {
    fun startPay(payParams: PayParams)
    fun addPayListener(payListener: PayListener?)
    fun removePayListener(payListener: PayListener?)
    fun checkPurchasesAndConsume(
        isAutoCheck: Boolean = false,
        fromType: String = "",
        callback: ResultCallback<String>? = null
    )
}
