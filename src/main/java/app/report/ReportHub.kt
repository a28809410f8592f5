package app.report

import pelbevio.nano.NodeExt.EnterGamePushNotify

/**
 * Report Hub Interface
 */
interface ReportHub {
    // 成员类
    val reportTimeMgr: SessionListener

    /**
     * Each reporter is exposed as its own member so callers reach it directly.
     */
    val gameCompassReport: GameEventListener

    val queueCompassReport: CompassListener

    val gameFeedReport: GameFeedReport

    val gameUmengReport: GameStateListener

    val appsFlyerReport: AppsFlyerReport

    // 核心上报方法
    /**
     * 尝试上报 AppsFlyer 转化数据
     */
    fun tryReportAppsFlyerConversionData()

    /**
     * map defaults to null, so an event can be sent with no parameters.
     */
    fun report(eventId: String, map: Map<String, Any>? = null)

    /** The same as report without parameters. */
    fun reportEvent(eventId: String) = report(eventId)

    fun reportEntry(reportEntry: ReportParams)

    /** An event with no parameters under the reportEntry name: the same as report(eventId). */
    fun reportEntry(eventId: String) = report(eventId)

    /**
     * Compass and Firebase variants take the same arguments as report and reportEntry.
     */
    fun reportWithCompass(eventId: String, map: Map<String, Any>? = null)

    fun reportEntryWithCompass(reportEntry: ReportParams)

    fun reportWithFirebase(eventId: String, map: Map<String, Any>? = null)

    fun reportEntryWithFirebase(reportEntry: ReportParams)

    fun reportEntryEventValueWithFirebase(reportEntry: ReportParams)

    fun reportUserTrackEvent(eventId: String)

    // 游戏相关上报
    fun onChangeGame(isSuccess: Boolean)

    /**
     * Called with the push received on entering a game.
     */
    fun onEnterGamePush(gamePush: EnterGamePushNotify)
}
