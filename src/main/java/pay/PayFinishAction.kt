package pay

/**
 * Posted when a payment flow has finished; web pages listening for it (XWebViewConfig) react.
 */
class PayFinishAction
