package events

/**
 * The result of a Google Play payment started from a web page: whether it succeeded and the
 * payload handed back to the page's googlePaySuccessCallback.
 */
class BaseViewProvider(val isSuccess: Boolean, val payload: String?)
