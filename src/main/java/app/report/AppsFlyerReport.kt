package app.report

import com.appsflyer.AppsFlyerLib
import com.dalvenix.core.app.BaseApp
import java.util.HashMap

/**
 * Events reported to AppsFlyer; each method sends one tracked action.
 */
interface AppsFlyerReport {
    fun trackStart()

    /**
     * 埋点-分享事件
     */
    fun trackShare(
        from: String,
        sharePlatform: String
    )

    /**
     * Tracks a chat room visit by its game name.
     */
    fun trackChatRoom(chatRoomGameName: String)

    fun trackAd(adType: String)

    /** An ad impression: tracked as an ad view of that type. */
    fun reportImpression(adType: String) = trackAd(adType)

    /**
     * 埋点-内购
     */
    fun trackPurchase(
        skuId: String,
        orderId: String,
        price: Int,
        purchaseState: Int
    )

    /**
     * 埋点-首次启动app
     */
    fun trackFirstLaunch(once: Boolean)

    /**
     * 向af传递渠道信息
     */
    fun trackConversion(conversionData: HashMap<String, Any>)

    /**
     * 埋点- 游戏启动
     */
    fun trackGameStart(gameId: Long, gameName: String)

    /**
     * 埋点- 用户进房
     */
    fun trackRoomEntry(isMyRoom: Boolean)

    fun trackSession()

    /**
     * registerType tells which way the user registered.
     */
    fun trackRegister(registerType: String, userId: Long)

    /**
     * 埋点- 应用内升级 (the in-app update was installed)
     */
    fun reportAppUpgrade() {
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "app_upgrade", null)
    }
}
