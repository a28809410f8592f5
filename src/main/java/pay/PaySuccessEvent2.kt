package pay

/**
 * Posted when an H5 page reports a successful payment (JSApi.PaySuccessCallBack).
 */
class PaySuccessEvent2
