/*
 * Payment outcome callbacks: success with an order id, cancel, pending, or an error code with a
 * message.
 */
package pay

interface PayListener {
    fun onGooglePaySuccess(orderId: String)
    fun onGooglePayCancel()
    fun onGooglePayPending()

    /**
     * @param code 查看Google定义的错误code
     */
    fun onGooglePayError(code: Int, msg: String)
}
