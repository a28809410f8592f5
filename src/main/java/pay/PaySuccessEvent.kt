package pay

/**
 * Posted on the app's event bus after a Google Play purchase was verified by the server; goodsId
 * is the goods bought, 0 when the purchase is not tied to one goods (e.g. a restored purchase).
 */
class PaySuccessEvent(val goodsId: Int = 0)
