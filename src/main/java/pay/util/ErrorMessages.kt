package pay.util

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * The text shown for a failed Google Play payment, from the billing response code (or the app's
 * own codes 1000 server verify failed, 1001 not purchased, 1002 no screen to pay on).
 * type 1 is a subscription, 0 a one-time purchase.
 */
object ErrorMessages {
    fun getMessage(code: Int, type: Int = 0): String {
        val what = if (type == 1) "Subscription" else "Payment"
        val reason = when (code) {
            BillingResponseCode.SERVICE_TIMEOUT -> "the Google Play service timed out"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "this feature is not supported by Google Play"
            BillingResponseCode.SERVICE_DISCONNECTED, 2 -> "Google Play is not connected"
            BillingResponseCode.USER_CANCELED -> "cancelled"
            BillingResponseCode.BILLING_UNAVAILABLE -> "Google Play billing is unavailable"
            BillingResponseCode.ITEM_UNAVAILABLE -> "the item is unavailable"
            BillingResponseCode.DEVELOPER_ERROR -> "the request was invalid"
            BillingResponseCode.ERROR -> "Google Play reported an error"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "the item is already owned"
            BillingResponseCode.ITEM_NOT_OWNED -> "the item is not owned"
            BillingResponseCode.NETWORK_ERROR -> "a network error occurred"
            1000 -> "the order could not be verified"
            1001 -> "the purchase was not completed"
            1002 -> "no screen to pay on"
            else -> "an error occurred"
        }
        return "$what failed: $reason ($code)"
    }
}
