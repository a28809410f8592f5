package subscription

/**
 * Posted when the QoS push carries a subscription status (AppPushManager); status is the
 * SubscriptionStatus value of the push.
 */
class SubscriptionStatusEvent(val status: Int)
