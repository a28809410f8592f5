package webevent

import jsbridge.ParamList

/**
 * Posted when a page asks for a Google Play recharge (JSApi.googleRecharge), with the page's
 * arguments of the call.
 */
class GoogleRechargeEvent(val args: ParamList)
