package payevent

/**
 * Posted when an H5 recharge page reports its result (JSApi.rechargeSuccess).
 */
class RechargeSuccessEvent(val isSuccess: Boolean)
