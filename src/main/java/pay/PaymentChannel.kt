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
        from: String = "",
        callback: ResultCallback<String>? = null
    )

    fun addListener(payListener: PayListener?) = addPayListener(payListener)

    /** The check of unhandled purchases that the "me" tab runs each time it resumes. */
    fun checkLastOrder(isAutoCheck: Boolean, from: String) = checkPurchasesAndConsume(isAutoCheck, from)

    fun removeListener(payListener: PayListener?) = removePayListener(payListener)

    companion object {
        /**
         * Once the billing client is set up, the channel checks for purchases left unhandled
         * (paid, but not verified and consumed) and delivers them.
         */
        fun report(channel: PaymentChannel, isAutoCheck: Boolean, fromType: String) {
            channel.checkPurchasesAndConsume(isAutoCheck, fromType)
        }
    }
}
