package navigation

import android.content.Intent

/**
 * Opens what a push notification intent points at, and reports how the push was seen
 * (FirebasePushHandler).
 */
interface IntentNavigator {
    fun launch(intent: Intent?, arrivalBlock: (() -> Unit)?)

    fun reportOfflineStatus(offlineStatus: String, intent: Intent?)
}
