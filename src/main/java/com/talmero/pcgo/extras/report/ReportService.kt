/*
 * Sets up and runs the app's reporting hub, which sends events to Firebase Analytics, the compass
 * reporter, AppsFlyer and APM monitoring. onStart must run first: it creates every reporter, wires
 * the player, download and upload callbacks into this service, and builds and starts APM, with
 * janky-frame collection only for a sampled share of installs. The report methods then send each
 * event to Firebase, compass or both, and compass sends are queued on handler. Login, logout,
 * enter-game push and event-bus callbacks update user identity, the once-per-login AppsFlyer
 * conversion flag and the game reporters.
 */
package com.talmero.pcgo.extras.report

import log.Logger
import app.util2.MultipleAppUtils
import json.FriendBeanJsonCodec
import storage.KeyValueStore
import process.ProcessNameHelper
import device.DeviceIdentity
import config.ConfigUpdateEvent
import network.NetworkEvents
import org.greenrobot.eventbus.Subscribe
import app.apm.ApmReporter
import app.apm.ApmConfig
import app.apm.ApmManager
import sampling.DefaultResourceConfig
import sampling.SampleConfig
import app.config4.ConfigPair
import app.config4.EvilMethodConfig
import app.download4.DownloadClient
import app.download4.GlobalListener
import app.janky.JankyCollector
import app.janky.NoOpIssueListener
import downloadmodel.DownloadTask
import app.report2.AnrIssueListener
import im.stability.ImStabilityMarker
import app.startup.StartupTracer
import app.config3.AppInfo
import app.product.AppIdUtil
import app.device.SimCountryHelper
import attribution.AppsFlyerReportImpl
import app.report.AppsFlyerReport
import app.report.EventReporter
import app.report.GameEventListener
import app.report.GameFeedReport
import app.report.GameStateListener
import app.report.CompassListener
import app.report.ReportHub
import app.report.SessionListener
import app.report.ReportParams
import app.report2.ReporterInternal
import app.report2.StatReporter
import app.report2.UserTrackReporter
import app.report4.EnterGameTimer
import app.user.ctrl.UserService2
import media.player.PlayerHelper
import app.player.EventReporter as PlayerEventReporter
import com.talmero.pcgo.common.report.ApmAliveReport
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import game2.FeedReportBuffer
import gamereport.GameCompassReporter
import game2.GameReporter
import game2.QueueCompassReporter
import upload.report.UploadReporter
import android.os.Bundle
import android.text.TextUtils
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.NodeExt.EnterGamePushNotify
import java.util.Random

class ReportService : ServiceBase(), ReportHub {

    /**
     * Created in onStart and registered only when the janky sample is hit.
     */
    private var mApmAliveReport: ApmAliveReport? = null

    /**
     * Allows the conversion-data report only once per login: set by
     * tryReportAppsFlyerConversionData and cleared in onLogout.
     */
    private var mIsReportAfData = false

    /**
     * Receives all compass sends, always inside a handler post. It stays null until onStart, so a
     * compass report made before then throws on the !! access.
     */
    private var mCustomCompassReport: EventReporter? = null

    /**
     * Fixed for the life of this instance, in 1..100, and compared with the stored sample rate in
     * isSampleHit.
     */
    private val sample = Random().nextInt(100) + 1

    private var mUserTrackReportCtrl: UserTrackReporter? = null

    /**
     * This and the other lateinit reporters are assigned only in onStart, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var gameUmengReport: GameStateListener

    override lateinit var reportTimeMgr: SessionListener

    override lateinit var gameCompassReport: GameEventListener

    override lateinit var queueCompassReport: CompassListener

    override lateinit var gameFeedReport: GameFeedReport

    override lateinit var appsFlyerReport: AppsFlyerReport
    /**
     * super.onStart runs first, then every reporter is created, because the callbacks registered
     * below and the APM setup reach them through this service.
     */
    override fun onStart(vararg args: ServiceParam) {
        super.onStart(*args)
        gameUmengReport = GameReporter(this)
        reportTimeMgr = EnterGameTimer(this)
        gameCompassReport = GameCompassReporter()
        queueCompassReport = QueueCompassReporter()
        gameFeedReport = FeedReportBuffer()
        mCustomCompassReport = StatReporter()
        appsFlyerReport = AppsFlyerReportImpl()
        mApmAliveReport = ApmAliveReport(BaseApp.gContext, this)
        mUserTrackReportCtrl = UserTrackReporter()

        Logger.log(TAG, "ReportService.onStart, channel:%s", arrayOf(AppInfo.getChannel()), 102, "_ReportService.kt")

        // forward player logs to Crashlytics and player events to compass
        val listener: PlayerHelper = PlayerHelper.getInstance()
        // Only one callback is set on the shared PlayerHelper, and player events go to compass
        // only, not to Firebase.
        listener.setCallBack(
            object : PlayerEventReporter {
                override fun reportEvent(eventId: String?, param: Map<String, String>?) {
                    reportWithCompass(eventId.orEmpty(), param)
                }

                override fun reportLog(log: String) {
                    // A null or empty log line is skipped, so the !! below never sees null.
                    if (!TextUtils.isEmpty(log)) {
                        FirebaseCrashlytics.getInstance().log(log!!)
                    }
                }
            }
        )

        ReporterInternal.init()

        // Computed once per start. Janky collection also forces the Matrix flag on, even when the
        // stored open mode is 0.
        val isCollectJanky = isSampleHit()
        val isMatrixEnable = getApmMatrixOpenMode() != 0 || isCollectJanky
        // Resource sampling rate: every event in debug builds, 0.1 otherwise.
        val sampling: Float = if (AppInfo.isDebug()) 1.0f else 0.1f
        Logger.log(
            TAG,
            "APMMgr.init isCollectJanky:%b sampling:%f",
            arrayOf(isCollectJanky, sampling),
            120,
            "_ReportService.kt"
        )

        // The builder stays open here so the janky collector can still be added as a listener
        // before build() in ApmManager.init. Evil-method detection is switched off, and the stored
        // threshold is passed only as the sample interval.
        val apmConfig = ApmConfig.builder()
            .setDynamicConfig(EvilMethodConfig())
            .setMatrixEnabled(isMatrixEnable)
            .setBlockEnabled(shouldEnableApm())
            .setBlockConfig(ImStabilityMarker())
            .setSampleInterval(getEvilMethodThreshold())
            .setResourceConfig(
                ConfigPair()
                    .setFirstConfig(
                        SampleConfig(sampling)
                    )
                    .setSecondConfig(
                        DefaultResourceConfig()
                    )
            )
            .addListener(NoOpIssueListener())
            .addListener(AnrIssueListener())
            .setReporterConfig(ApmEventCallback())
            .setEvilMethodEnabled(false)

        // The collector is registered for activity lifecycle and component callbacks and also
        // added as an APM listener. Its init time is the traced launch start, so launch timing is
        // counted from process start and not from this point.
        if (isCollectJanky) {
            val jankyCollector = JankyCollector()
            mApmAliveReport!!.register()
            jankyCollector.setInitTime(StartupTracer.launchStartTime)
            BaseApp.getApplication().registerActivityLifecycleCallbacks(jankyCollector)
            BaseApp.getApplication().registerComponentCallbacks(jankyCollector)
            apmConfig.addListener(jankyCollector)
        }
        // The config is built here, so listeners added after this line would be ignored.
        ApmManager.init(BaseApp.getApplication(), apmConfig.build())

        //上报system language
        reportSystemLanguage()

        // 上报null processName
        reportNullProcessName()

        // This single global listener replaces any earlier one, turns every download's start,
        // error and success into a compass event, and reads the URL and received size from the
        // task extras "url" and "dsize".
        DownloadClient.getInstance().setGlobalListener(object : GlobalListener {
            override fun onSuccess(task: DownloadTask) {
                val url = task.getString("url")
                Logger.debug(TAG, "download report onDownLoadStart :$url", 158, "_ReportService.kt")

                val entry = ReportParams("download_task_start")
                entry.putParam("url", url)
                reportEntryWithCompass(entry)
            }

            override fun onError(task: DownloadTask, errorCode: Int, errorMsg: String) {
                val url = task.getString("url")
                val receiveSize = task.getString("dsize")
                Logger.debug(
                    TAG,
                    "download report onDownLoadError msg : $errorMsg , $url , receiveSize:$receiveSize",
                    177,
                    "_ReportService.kt"
                )

                val entry = ReportParams("download_task_error").apply {
                    putParam("url", url)
                    // The numeric error code is sent as text, for example 404 becomes "404".
                    putParam("type", errorCode.toString())
                    putParam("msg", errorMsg)
                    putParam("size", receiveSize)
                }
                reportEntryWithCompass(entry)
            }

            override fun onComplete(task: DownloadTask) {
                val url = task.getString("url")
                val receiveSize = task.getString("dsize")
                Logger.debug(
                    TAG,
                    "download report onDownLoadSuccess :$url , receiveSize:$receiveSize",
                    167,
                    "_ReportService.kt"
                )

                val entry = ReportParams("download_task_success").apply {
                    putParam("url", url)
                    putParam("size", receiveSize)
                }
                reportEntryWithCompass(entry)
            }
        })

        UploadReporter.registerCallback(CompassEventCallback())
    }

    /**
     * Sends the value from SimCountryHelper under the "type" key, to compass only.
     */
    fun reportSystemLanguage() {
        val location = SimCountryHelper.getSimCountry()
        val entry = ReportParams("dy_system_language")
        entry.putParam("type", location)
        reportEntryWithCompass(entry)
    }

    /**
     * Reports only when the first process-name lookup is empty. It then collects the V2 and V3
     * lookups and sends them through report, so the event goes to both Firebase and compass.
     */
    fun reportNullProcessName() {
        if (TextUtils.isEmpty(ProcessNameHelper.getProcessNameV1())) {
            val map = hashMapOf<String, String>()
            val processV2 = ProcessNameHelper.getProcessNameV2()
            map["v2"] = processV2
            val processV3 = ProcessNameHelper.getProcessNameV3(BaseApp.getApplication())
            map["v3"] = processV3
            Logger.log(TAG, "checkProcessNameNull, report dy_process_null with map:%s", arrayOf(map), 204, "_ReportService.kt")
            report("dy_process_null", map)
        }
    }

    /**
     * The value is stored as a long with a default of 700 and cut to Int by toInt.
     */
    fun getEvilMethodThreshold(): Int = KeyValueStore.getInstance(BaseApp.getContext()).getLong("evil_method_threshold", 700).toInt()

    fun getApmMatrixOpenMode(): Int = KeyValueStore.getInstance(
        BaseApp.getContext()
    ).getInt("apm_matrix_open_mode", 0)

    /**
     * Hit when sample is at or below the stored rate. With the default 20, samples 1..20 hit,
     * about one install in five. The result is logged before the debug check, and debug builds
     * always return false.
     */
    fun isSampleHit(): Boolean {
        val pivot = KeyValueStore.getInstance(BaseApp.getContext()).getInt("collect_sample_rate", 20)
        val match = sample <= pivot
        Logger.log(TAG, "isHit:%b", arrayOf(match), 216, "_ReportService.kt")
        if (AppInfo.isDebug()) {
            return false
        }
        return match
    }

    fun shouldEnableApm(): Boolean = false

    /**
     * code and gameId are sent as strings. When gameNode is null, gameId is -1 and name stays
     * empty, so AppsFlyer gets (-1, ""). The entry is handed to gameUmengReport.onExtraParams and
     * is not sent directly here.
     */
    override fun onEnterGamePush(msg: EnterGamePushNotify) {
        gameCompassReport.onEnterGamePush(msg)
        var code = msg.errorCode
        val gameId: Long
        var name = ""
        if (code == 0) {
            code = 0
        }
        val simpleNode = msg.gameNode
        if (simpleNode != null) {
            gameId = simpleNode.gameId
            name = simpleNode.name
        } else {
            gameId = -1L
        }
        val entry = ReportParams("dy_enter_game_push")
        entry.putParam("code", code.toString())
        entry.putParam("game_id", gameId.toString())
        entry.putParam("community_id", msg.communityId.toString())
        gameUmengReport.onExtraParams(entry)

        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.trackGameStart(gameId, name)
    }

    override fun onChangeGame(isSucceededEnterGame: Boolean) {
        gameCompassReport.onChangeGame(isSucceededEnterGame)
    }

    /**
     * Order matters here. Firebase and Crashlytics get the user id before the login event is
     * logged. The AppsFlyer start is tracked before the conversion data, whose send needs a
     * positive user id and the flag cleared by the last logout.
     */
    override fun onLogin() {
        super.onLogin()

        val userId = ServiceManager.getService(UserService2::class.java).userSession.account.userId
        Logger.log(
            TAG,
            "onLogin userId:%d, mIsReportAfData:%b",
            arrayOf(userId, mIsReportAfData),
            236,
            "_ReportService.kt"
        )

        // report userId
        ReporterInternal.updateUserInfo()
        FirebaseAnalytics.getInstance(BaseApp.getContext()).setUserId(userId.toString())
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("userId", userId)
        FirebaseCrashlytics.getInstance().setCustomKey("deviceId", DeviceIdentity.getInstance().getDeviceId(BaseApp.getContext()))

        reportWithFirebase("longlogin_success", null)

        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.trackStart()
        tryReportAppsFlyerConversionData()
        MultipleAppUtils.reportMultipleAppUser()
        ServiceManager.getService(ReportHub::class.java).appsFlyerReport.trackFirstLaunch(true)
    }

    /**
     * Clears the reporting user id and resets the conversion flag, so the next login can send
     * conversion data again.
     */
    override fun onLogout() {
        super.onLogout()
        Logger.info(TAG, "onLogout", 279, "_ReportService.kt")

        ReporterInternal.clearUserId()
        mIsReportAfData = false
        gameUmengReport.onRetry()

        reportWithFirebase("longlogin_fail", null)
    }

    /**
     * Runs on the main thread in posting order, and re-runs ReporterInternal.init so it picks up
     * the changed config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDyConfigChangeEvent(configEvent: ConfigUpdateEvent) {
        Logger.info(TAG, "onDyConfigChangeEvent", 350, "_ReportService.kt")
        ReporterInternal.init()
    }

    /**
     * Runs on a background thread. Only a disconnect acts, by calling onStop on the game reporter,
     * and reconnects are just logged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConnectEvent(connectEvent: NetworkEvents.NetworkChangeEvent) {
        Logger.log(TAG, "onConnectEvent isConnected %b", arrayOf(connectEvent.isConnected), 342, "_ReportService.kt")
        if (!connectEvent.isConnected) {
            gameUmengReport.onStop()
        }
    }

    /**
     * Static nested class with no link to the service instance, so upload events go straight to
     * ReporterInternal and skip both Firebase and the compass handler queue.
     */
    class CompassEventCallback : UploadReporter.ReportCallback {
        override fun report(eventName: String, paramters: Map<String, Any>?) {
            ReporterInternal.reportEvent(eventName, paramters)
        }
    }

    /**
     * Set as the APM reporter callback in onStart, and forwards APM events unchanged to
     * ReporterInternal.
     */
    class ApmEventCallback : ApmReporter.ReportCallback {
        override fun report(eventName: String, paramters: Map<String, Any>?) {
            ReporterInternal.reportEvent(eventName, paramters)
        }
    }

    /**
     * Firebase logging runs at once on the caller's thread, while the compass send is only queued
     * on handler.
     */
    override fun report(eventId: String, params: Map<String, Any>?) {
        reportWithFirebase(eventId, params)
        reportWithCompass(eventId, params)
    }

    override fun reportEntry(entry: ReportParams) {
        reportEntryWithFirebase(entry)
        reportEntryWithCompass(entry)
    }

    /**
     * Runs entirely inside a handler post. Every param value is turned into a string, and then the
     * entry's level is added as int "dun", which replaces any string param with the same key.
     */
    override fun reportEntryEventValueWithFirebase(entry: ReportParams) {
        handler.post {
            val params = entry.getParams()
            val eventId = entry.eventId

            Logger.log(TAG, "reportEvent:%s:%s", arrayOf(eventId, FriendBeanJsonCodec.toJson(params)), 307, "_ReportService.kt")

            val valueParams = Bundle()
            for (paramEntry in params.entries) {
                valueParams.putString(paramEntry.key, paramEntry.value.toString())
            }
            valueParams.putInt("dun", entry.getLevel())

            val context = AppInfo.context
            FirebaseAnalytics.getInstance(context).logEvent(eventId, valueParams)
        }
    }

    /**
     * Logs immediately, but the compass send happens later when handler runs the posted block, so
     * the entry should not be changed after this call.
     */
    override fun reportEntryWithCompass(entry: ReportParams) {
        Logger.log(TAG, "reportMapWithCompass eventId=%s", arrayOf(entry.eventId), 375, "_ReportService.kt")
        handler.post { mCustomCompassReport!!.reportEntry(entry) }
    }

    override fun reportEntryWithFirebase(entry: ReportParams) {
        val eventId = entry.eventId
        reportWithFirebase(eventId, entry.getParams())
    }

    /**
     * Throws if called before onStart has created the user-track reporter.
     */
    override fun reportUserTrackEvent(eventId: String) {
        mUserTrackReportCtrl!!.reportUserTrack(eventId)
    }

    override fun reportWithCompass(eventId: String, params: Map<String, Any>?) {
        Logger.log(TAG, "reportMapWithCompass eventId=%s", arrayOf(eventId), 386, "_ReportService.kt")
        handler.post { mCustomCompassReport!!.reportEvent(eventId, params) }
    }

    /**
     * Runs on the caller's thread. Each value is sent as toString, for example 3 becomes "3". A
     * null or empty map logs the event with an empty Bundle.
     */
    override fun reportWithFirebase(eventId: String, params: Map<String, Any>?) {
        val context = AppInfo.context
        Logger.log(TAG, "reportValuesEventWithFirebase:%s", arrayOf(eventId), 291, "_ReportService.kt")

        if (params != null && params.isNotEmpty()) {
            val valueParams = Bundle()
            for (entry in params.entries) {
                valueParams.putString(entry.key, entry.value.toString())
            }

            FirebaseAnalytics.getInstance(context).logEvent(eventId, valueParams)
        } else {
            val defaultParams = Bundle()
            FirebaseAnalytics.getInstance(context).logEvent(eventId, defaultParams)
        }
    }

    /**
     * Returns early, without setting the flag, when the user id is 0 or less, there are no extras,
     * or the data was already sent this login. For example, a call before login logs a warning and
     * a later call can still succeed. Otherwise it sets the flag first and sends the extras to
     * compass only.
     */
    override fun tryReportAppsFlyerConversionData() {
        val isEmptyConversionData = AppIdUtil.getExtras().isEmpty()
        val userId = ServiceManager.getService(UserService2::class.java).userSession.account.userId

        if (userId <= 0 || isEmptyConversionData || mIsReportAfData) {
            Logger.warn(
                TAG,
                "reportConversionData return, cause userId:%d, isEmptyConversionData:%b, mIsReportConversationData:%b",
                arrayOf(userId, isEmptyConversionData, mIsReportAfData),
                259,
                "_ReportService.kt"
            )
            return
        }

        mIsReportAfData = true
        Logger.log(TAG, "reportConversionData userId:%d", arrayOf(userId), 270, "_ReportService.kt")
        val entry = ReportParams("user_channel_binding").apply {
            setParams(AppIdUtil.getExtras())
        }

        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(entry)
    }

    companion object {
        const val TAG = "ReportService"
    }
}
