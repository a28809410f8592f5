/*
 * Turns each AppsFlyerReport call into one AppsFlyerLib.logEvent through the private log helper.
 * AppsFlyer's predefined event and parameter names are used where the SDK has them, and plain
 * strings such as "chat_room" or "session" otherwise. trackConversion logs no event and passes its
 * map to the SDK as additional data. trackFirstLaunch reads and writes a flag in KeyValueStore.
 */
package attribution

import app.report.AppsFlyerReport
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.dalvenix.core.app.BaseApp
import storage.KeyValueStore
import java.util.HashMap

/**
 * ReportService's AppsFlyer reporter: each track call logs one AppsFlyer in-app event.
 */
class AppsFlyerReportImpl : AppsFlyerReport {

    /**
     * Events without parameters pass null values. Every event is logged with the application
     * context from BaseApp.
     */
    private fun log(event: String, values: Map<String, Any>?) {
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), event, values)
    }

    /**
     * App start is reported as AppsFlyer's LOGIN event.
     */
    override fun trackStart() = log(AFInAppEventType.LOGIN, null)

    override fun trackShare(from: String, sharePlatform: String) =
        log(AFInAppEventType.SHARE, mapOf("from" to from, "platform" to sharePlatform))

    override fun trackChatRoom(chatRoomGameName: String) =
        log("chat_room", mapOf(AFInAppEventParameterName.CONTENT to chatRoomGameName))

    override fun trackAd(adType: String) = log(AFInAppEventType.AD_VIEW, mapOf(AFInAppEventParameterName.AD_REVENUE_AD_TYPE to adType))

    /**
     * The price goes in as the Int it arrives as. The purchase state uses a custom key beside the
     * predefined ones.
     */
    override fun trackPurchase(skuId: String, orderId: String, price: Int, purchaseState: Int) =
        log(
            AFInAppEventType.PURCHASE,
            mapOf(
                AFInAppEventParameterName.CONTENT_ID to skuId,
                AFInAppEventParameterName.ORDER_ID to orderId,
                AFInAppEventParameterName.PRICE to price,
                "purchase_state" to purchaseState
            )
        )

    /** With once, the event is logged only the first time on this install. */
    override fun trackFirstLaunch(once: Boolean) {
        val store = KeyValueStore.getInstance(BaseApp.getContext())
        // With once true and the flag already set, nothing is logged. With once false the event is
        // logged on every call.
        if (once && store.getBoolean(KEY_FIRST_LAUNCH, false)) {
            return
        }
        // The flag is written even when once is false, so a later call with once true returns
        // early.
        store.putBoolean(KEY_FIRST_LAUNCH, true)
        log("first_launch", null)
    }

    override fun trackConversion(conversionData: HashMap<String, Any>) {
        // No event is logged here; the map is only handed to the SDK.
        AppsFlyerLib.getInstance().setAdditionalData(conversionData)
    }

    override fun trackGameStart(gameId: Long, gameName: String) =
        log("game_start", mapOf(AFInAppEventParameterName.CONTENT_ID to gameId, AFInAppEventParameterName.CONTENT to gameName))

    override fun trackRoomEntry(isMyRoom: Boolean) = log("room_entry", mapOf("is_my_room" to isMyRoom))

    override fun trackSession() = log("session", null)

    override fun trackRegister(registerType: String, userId: Long) =
        log(
            AFInAppEventType.COMPLETE_REGISTRATION,
            mapOf(AFInAppEventParameterName.REGISTRATION_METHOD to registerType, AFInAppEventParameterName.CUSTOMER_USER_ID to userId)
        )

    companion object {
        // Key of the first-launch flag in KeyValueStore. Renaming it makes existing installs
        // report first_launch once more when once is true.
        private const val KEY_FIRST_LAUNCH = "af_first_launch_reported"
    }
}
