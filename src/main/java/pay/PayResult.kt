package pay

/**
 * The outcome of an order paid inside the app (gems) or reported by an H5 pay page: the order id,
 * empty when the page did not give one.
 */
class PayResult(val orderId: String) {
    /** The order id, under the name the recharge dialog reads. */
    val first: String get() = orderId
}
