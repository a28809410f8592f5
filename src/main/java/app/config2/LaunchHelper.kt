/*
 * Orchestrates app startup. In the main process, initMainProcess only registers two lifecycle
 * callbacks: the splash callback runs realInitMainProcess once, when the first Activity is
 * created, and is posted for later when that Activity is the splash screen. realInitMainProcess
 * binds the peer node, runs initCommonModules and queues onDelayInit for main-thread idle time.
 * Other processes call initOtherProcess, which shares initCommonModules. onDelayInit sets up
 * uploads, deferred app links and AppsFlyer, whose start waits for the ad layer's dismissal hook
 * and whose conversion callback fills AppIdUtil attribution fields. Separately, each stopped
 * Activity may trigger a one-shot jump to an H5 URL saved in KeyValueStore.
 */
package app.config2

import log.Logger
import device2.DeviceIdProvider
import module.ModuleLoader
import ossimpl.DefaultImpl
import storage.KeyValueStore
import app.oss.token.TokenRetrieverFactory
import language.LanguageInitializer
import proxy.AppProxy
import peer.PeerNodeRegistry
import peer.ProcessConfig
import app.config.WebUrls
import events.AppsFlyerConversionEvent
import app.webview.ViewFactory
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import oss.upload.OssUploader
import app.startup.InstallReferrerHelper
import app.startup.StartupTracer
import ads.proxy.AppHooks
import session.SessionTracker
import app.report.ReportHub
import app.product.AppIdUtil
import app.image.ImageLoader
import app.config3.AppInfo
import app.config3.AppLogger
import app.web.LoadingViewProvider
import appstate.AppState
import base.DelayInitHelper
import interceptor.MessageInterceptor
import drawableview.DrawableView
import web.component.WebComponentManager
import factory.WebComponentFactory
import app.home.ActivityService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.connect.TransmitService
import com.anythink.core.api.ATSDK
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.googlead.GoodAdDialogTransparentActivity
import com.talmero.pcgo.common.splash.SplashActivity
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import com.talmero.pcgo.game.test.TestRouterBroadcastReceiver
import com.talmero.pcgo.modules_api.R
import com.facebook.applinks.AppLinkData
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

/**
 * 应用启动帮助类，负责启动流程编排。
 * <p>
 * 内部组件：
 * - SplashLifecycleCallbacks：首个 Activity 创建时触发主进程初始化
 * - H5RestoreLifecycleCallbacks：H5 页面恢复生命周期回调
 * - AppsFlyerConversionHandler：AppsFlyer 归因数据处理
 */
object LaunchHelper {
    private const val TAG = "LaunchHelper"

    /**
     * Resolves the context afresh on each request, so ScreenUtils gets the current top Activity
     * whenever one exists; onModuleInit installs this provider.
     */
    @JvmField
    val contextProvider = ScreenUtils.ContextProvider { currentContext() }

    /**
     * Prefers the top Activity of the app's stack; when that is null, the application context from
     * BaseApp is returned instead.
     */
    private fun currentContext(): Context {
        val context = BaseApp.gStack.getTopActivity()
        return context ?: BaseApp.getContext()
    }

    /**
     * 主进程初始化（注册生命周期回调）
     */
    fun initMainProcess() {
        Logger.i(TAG, "initMainProcess : ${AppIdUtil.getProductId()}", 97, "_LaunchHelper.kt")
        val application = BaseApp.getApplication()

        // Registration only: the real work waits for the first onActivityCreated. The splash
        // callback removes itself after one use, while the H5 callback is never unregistered here.
        application.registerActivityLifecycleCallbacks(SplashLifecycleCallbacks())
        application.registerActivityLifecycleCallbacks(H5RestoreLifecycleCallbacks())
    }

    /**
     * 其他进程初始化（轻量初始化）
     */
    fun initOtherProcess() {
        Logger.i(TAG, "initOtherProcess", 181, "_LaunchHelper.kt")
        val appProcess = ProcessConfig.processName
        val mainProcess = AppInfo.mainProcessName

        // Only when the recorded process name matches the main process name is the current process
        // node bound and attached to AppProxy; either way the common modules are initialized
        // afterwards.
        if (appProcess == mainProcess) {
            ProcessConfig.getCurrent().bind()
            AppProxy.attach(ProcessConfig.getCurrent())
        }

        initCommonModules()
    }

    /**
     * 模块初始化（加载所有模块）
     */
    fun onModuleInit() {
        Logger.i(TAG, "onModuleInit", 153, "_LaunchHelper.kt")
        val t = System.currentTimeMillis()

        // Modules are loaded by fully qualified class name in this fixed order, and the elapsed
        // milliseconds across all fourteen loads are recorded below.
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.home.HomeModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.im.ImModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.game.GameInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.pay.PayInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.channel.ChannelInit")
        ModuleLoader.getInstance().loadModule("com.talmero.room.RoomInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.gameinfo.GameInfoModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.gift.GiftModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.gamekey.GameKeyInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.dynamic.DynamicModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.ads.AdsModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.chikii.aigc.AIGCInit")

        // 登记模块加载耗时
        StartupTracer.recordModuleTime(
            "sub_step_sc_init",
            System.currentTimeMillis() - t
        )

        // Installed only after the modules have loaded, so from here on ScreenUtils resolves
        // contexts through currentContext.
        ScreenUtils.setContextProvider(contextProvider)
    }

    /**
     * 延迟初始化
     */
    fun runDelayInit() {
        // Entry point for the idle task queued by realInitMainProcess; it simply delegates to
        // onDelayInit.
        onDelayInit()
    }

    /**
     * 执行主进程实际初始化
     */
    fun runRealInitMainProcess(helper: LaunchHelper) {
        // Receives the object itself so the lifecycle callbacks can trigger realInitMainProcess;
        // both the splash path and the direct path go through here.
        helper.realInitMainProcess()
    }

    /**
     * 延迟初始化
     */
    fun onDelayInit() {
        Logger.i(TAG, "onDelayInit", 191, "_LaunchHelper.kt")
        // Runs once the main thread is idle after realInitMainProcess. The uploader is initialized
        // with the application before its data type and creator are set. AppsFlyer is only armed
        // here and starts later, from the dismissal hook.
        DelayInitHelper.start()
        OssUploader.getInstance().init(BaseApp.getApplication())
        OssUploader.getInstance().setUploadDataType(TokenRetrieverFactory.RetrieverType.V2)
        OssUploader.getInstance().registerCreator { DefaultImpl() }
        initAppsFlyer()
        InstallReferrerHelper.initReport()
        fetchDeferredAppLink()
    }

    /**
     * 注册加载视图工厂
     */
    fun registerSplashView() {
        // The registered factory returns a new DrawableView on every createView call.
        LoadingViewProvider.setWebViewCallback(SplashViewFactory())
    }

    fun fetchDeferredAppLink() {
        // Asynchronous: the callback writes the deferred link's target URI to the home session and
        // overwrites any earlier value, writing null when no link data arrives.
        AppLinkData.fetchDeferredAppLinkData(BaseApp.gContext) { appLinkData ->
            Logger.i(TAG, "fetchDeferredAppLinkData targetUri:${appLinkData?.targetUri}", 203, "_LaunchHelper.kt")
            ServiceManager.getService(ActivityService::class.java)
                .homeSession
                .targetUri = appLinkData?.targetUri
        }
    }

    fun initAppsFlyer() {
        // A single handler is created now and captured by the hook, so the init performed there
        // reuses this instance.
        val handler = AppsFlyerConversionHandler()
        // Nothing below runs until AppHooks invokes the dismissal callback, so AppsFlyer stays
        // uninitialized until then.
        AppHooks.setOnDismissed {
            val gdprLevel = ATSDK.getGDPRDataLevel(BaseApp.getContext())
            Logger.i(TAG, "initAppsFlyer gdprLevel:${gdprLevel}", 321, "_LaunchHelper.kt")
            // Level 2 counts as a non-GDPR user. Any other level is a GDPR user who consents to
            // data usage, with ad personalization only at level 0. Example: level 1 gives
            // forGDPRUser(true, false).
            val afConsent: AppsFlyerConsent = if (2 == gdprLevel) {
                AppsFlyerConsent.forNonGDPRUser()
            } else {
                val personalized = gdprLevel == 0
                AppsFlyerConsent.forGDPRUser(true, personalized)
            }
            val appsFlyer = AppsFlyerLib.getInstance()
            // Consent is set before init and start so that the first session carries it. With
            // waitForCustomerUserId(true), the AppsFlyer SDK holds back the launch report until a
            // customer user id is set.
            appsFlyer.setConsentData(afConsent)
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", handler, BaseApp.getContext())
            appsFlyer.setDebugLog(AppInfo.isDebuggable())
            appsFlyer.waitForCustomerUserId(true)
            appsFlyer.enableTCFDataCollection(true)
            appsFlyer.start(BaseApp.getContext())
        }
    }

    fun initCommonModules() {
        // Shared by the main-process path and initOtherProcess; the first step stores the Android
        // ID as the web session token.
        WebUrls.sessionToken = DeviceIdProvider.getInstance().getAndroidId(BaseApp.gContext)
        TransmitService.getInstance().setInterceptor(MessageInterceptor())
        initLanguage()
        WebComponentManager.instance.setFactory(WebComponentFactory())
        LoadingViewProvider.setDnsCallback("Chikii", null)
        SessionTracker.getInstance().start()
        showStartupToast()
        registerSplashView()
    }

    fun initLanguage() {
        // One initializer instance both applies the language now and supplies the lifecycle
        // callbacks registered below.
        val languageInitializer = LanguageInitializer()
        languageInitializer.init(BaseApp.getContext())
        Logger.i(TAG, "initLanguage", 242, "_LaunchHelper.kt")
        // 注册语言切换监听
        BaseApp.getApplication()
            .registerActivityLifecycleCallbacks(languageInitializer.getActivityCallbacks())
    }

    fun showStartupToast() {
        // The app-wide placeholder of image loads.
        ImageLoader.setPlaceholder(object : ImageLoader.PlaceholderDrawableProvider {
            // The radius argument is ignored, so every image load gets the same drawable resource
            // as its placeholder.
            override fun getPlaceHolderDrawable(radius: IntArray?) = ResourceUtil.getDrawable(R.drawable.e)
        })
    }

    /**
     * 主进程实际初始化（首个 Activity 创建时调用）
     */
    fun realInitMainProcess() {
        Logger.i(TAG, "realInitMainProcess", 136, "_LaunchHelper.kt")
        // Main-process counterpart of initOtherProcess. It binds the peer node registry and
        // attaches it to AppProxy before initCommonModules, then registers the test router
        // receiver in debuggable builds only.
        val mainNode = PeerNodeRegistry.getInstance()
        mainNode.bind()
        AppProxy.attach(mainNode)

        initCommonModules()

        if (AppInfo.isDebuggable()) {
            TestRouterBroadcastReceiver.register(BaseApp.getApplication())
        }

        // Delayed work is queued to run when the main thread goes idle, after the first Activity's
        // startup work.
        ThreadUtil.postIdle { runDelayInit() }
    }

    /* =====================================================================
     * 生命周期回调
     * ===================================================================== */

    /**
     * 首个 Activity 创建时执行主进程初始化，闪屏页时延后执行
     */
    private class SplashLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Handles only the first created Activity, because the callback unregisters itself at the
         * end. A SplashActivity defers the real init with a post; any other first Activity runs it
         * synchronously.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d(TAG, "onActivityCreated  $activity")
            if (activity is SplashActivity) {
                // No delay value is given anywhere; posting already runs it after the splash is up.
                ThreadUtil.post { initAfterSplash() }
            } else {
                runRealInitMainProcess(LaunchHelper)
            }
            // Unregistering makes the main-process init a one-time event; without this, every
            // newly created Activity would rerun all initialization.
            BaseApp.getApplication().unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        companion object {
            /**
             * Splash 创建之后执行的初始化
             */
            fun initAfterSplash() {
                // Reached through the post made in onActivityCreated for SplashActivity, so it
                // runs on a later pass of ThreadUtil's queue.
                runRealInitMainProcess(LaunchHelper)
            }
        }
    }

    /**
     * H5 页面恢复机制回调
     * 当 Activity 停止时，尝试恢复之前的 H5 页面
     */
    private class H5RestoreLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        /**
         * Only the stop event is handled: each stopped Activity gets a chance to reopen the saved
         * H5 URL.
         */
        override fun onActivityStopped(activity: Activity) {
            tryRestoreH5Page(activity)
        }
    }

    /* =====================================================================
     * 工具方法
     * ===================================================================== */

    /**
     * 尝试恢复 H5 页面
     * 停止的 Activity 不是首页、闪屏页或 H5 页时，到主线程恢复之前的 H5
     */
    fun tryRestoreH5Page(stopActivity: Activity) {
        // A missing key reads as the empty default, so the method returns early and there is
        // nothing to restore.
        val restoreUrl = KeyValueStore.getInstance(BaseApp.gContext)
            .getString("dy_h5_will_restore_url", "")

        if (TextUtils.isEmpty(restoreUrl)) {
            return
        }

        Logger.i(
            TAG,
            "tryRestoreH5Page restoreUrl:$restoreUrl activity:${stopActivity.javaClass.simpleName}",
            356,
            "_LaunchHelper.kt"
        )
        // completion fills the postcard's destination from the router table, which yields the
        // Activity class registered for the home path without navigating.
        val route: Postcard = ARouter.getInstance().build("/home/HomeActivity")
        LogisticsCenter.completion(route)
        val homeRouteClass = route.destination
        val splashClass: Class<*> = SplashActivity::class.java

        // Stops of the home page, the splash page or the H5 container itself never trigger a
        // restore; any other stopped Activity posts an attempt.
        if (homeRouteClass != stopActivity.javaClass && splashClass != stopActivity.javaClass) {
            val xWebViewClass: Class<*> = XWebViewMainActivity::class.java

            if (xWebViewClass != stopActivity.javaClass) {
                // The restore runs as a posted task rather than inline, and the URL captured now
                // is the one that will be opened.
                ThreadUtil.post {
                    tryRestoreH5(stopActivity, restoreUrl)
                }
            }
        }
    }

    /**
     * Several stops can each post a task before any of them runs. The first task that restores
     * clears the key, so the later tasks read it back empty and return early.
     */
    private fun tryRestoreH5(stopActivity: Activity, restoreUrl: String) {
        // 地址可能已被前一次恢复清空
        val savedUrl = KeyValueStore.getInstance(BaseApp.gContext)
            .getString("dy_h5_will_restore_url", "")
        if (TextUtils.isEmpty(savedUrl)) {
            Logger.i(TAG, "tryRestoreH5Page repeat, return", 369, "_LaunchHelper.kt")
            return
        }
        val isBackground = AppState.isBackground()
        // True while the app's activity stack still holds at least one Activity.
        val hasActivity = BaseApp.gStack.getActivityCount() > 0
        val isAdShowed = (stopActivity is GoodAdDialogTransparentActivity)
                && stopActivity.isAdShowed()
        Logger.i(
            TAG,
            "tryRestoreH5Page isBackground:$isBackground hasActivity:$hasActivity isAdShowed:$isAdShowed",
            376,
            "_LaunchHelper.kt"
        )
        // Skipped when the app is in the background with no Activity left, or when the stopped
        // Activity is the ad dialog with its ad shown. The key is kept in that case, so a later
        // stop can retry. Example: in the background with one Activity alive, the page is still
        // restored.
        if ((isBackground && !hasActivity) || isAdShowed) {
            Logger.w(TAG, "tryRestoreH5Page isBackground:true, skip!", 382, "_LaunchHelper.kt")
        } else {
            // The key is cleared before the jump so that tasks already queued by other stops
            // cannot open the same page twice.
            KeyValueStore.getInstance(BaseApp.gContext)
                .putString("dy_h5_will_restore_url", "")
            RouterHelper.jumpRouter(restoreUrl, BaseApp.gContext, null)
        }
    }

    /* =====================================================================
     * 内部类
     * ===================================================================== */

    /**
     * 启动页视图工厂
     */
    private class SplashViewFactory : ViewFactory {
        override fun createView(context: Context): View {
            return DrawableView(context)
        }
    }

    /**
     * AppsFlyer 转化数据处理
     * 从回调中提取广告数据、归因信息、渠道配置等关键数据
     */
    private class AppsFlyerConversionHandler : AppsFlyerConversionListener {

        /**
         * Handles install attribution from AppsFlyer. The raw map first replaces AppIdUtil's
         * extras, and those extras are reported. The per-field setters in the loop below run only
         * after that report call.
         */
        override fun onConversionDataSuccess(map: Map<String, Any>) {
            Logger.i(TAG, "onConversionDataSuccess:$map", 250, "_LaunchHelper.kt")
            Logger.i(
                TAG,
                "onConversionDataSuccess getAppsFlyerUID:${AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApp.gContext)}",
                251,
                "_LaunchHelper.kt"
            )
            AppIdUtil.replaceExtras(map)
            val appsFlyerReport = ServiceManager.getService(ReportHub::class.java).appsFlyerReport
            val conversionData = AppIdUtil.getExtras()
            appsFlyerReport.trackConversion(conversionData)
            ServiceManager.getService(ReportHub::class.java).tryReportAppsFlyerConversionData()

            for ((key, value) in map) {
                Logger.d(TAG, "attribute: $key = $value", 257, "_LaunchHelper.kt")
                // Null values are skipped, and keys other than the five handled below are only
                // logged.
                if (value == null) continue
                when (key) {
                    "adset_id" -> AppIdUtil.setAdsetId(value.toString())
                    "ad_id" -> AppIdUtil.setAdId(value.toString())
                    "dy_channel" -> handleAdChannel(value)
                    "media_source" -> AppIdUtil.setMediaSource(value.toString())
                    "campaign_id" -> AppIdUtil.setCampaignId(value.toString())
                }
            }

            // In debuggable builds only, an empty campaign id is replaced by the value stored
            // under a test key.
            if (AppInfo.isDebuggable()) {
                val id = AppIdUtil.getCampaignId()
                if (id.isEmpty()) {
                    val debugCampaignId = KeyValueStore.getInstance(BaseApp.getContext())
                        .getString("af_campaign_id_test", "")
                    AppIdUtil.setCampaignId(debugCampaignId)
                }
            }

            // First-launch tracking runs on every successful conversion callback, after the
            // attribution fields have been set.
            ServiceManager.getService(ReportHub::class.java)
                .appsFlyerReport
                .trackFirstLaunch(true)
        }

        override fun onConversionDataFail(s: String) {
            Logger.i(TAG, "error getting conversion data: $s", 302, "_LaunchHelper.kt")
        }

        /**
         * Only logs each entry; open attribution leaves AppIdUtil unchanged.
         */
        override fun onAppOpenAttribution(map: Map<String, String>) {
            for ((key, value) in map) {
                Logger.i(TAG, "attribute: $key = $value", 307, "_LaunchHelper.kt")
            }
        }

        override fun onAttributionFailure(s: String) {
            Logger.i(TAG, "error onAttributionFailure : $s", 315, "_LaunchHelper.kt")
        }

        /**
         * The channel is always stored. The sticky event is posted only when the display flag is
         * on (true when unset) and the channel text is non-empty; otherwise a warning is logged.
         */
        fun handleAdChannel(value: Any) {
            val adChannel = value.toString()
            AppIdUtil.setChannel(value.toString())
            val needDisplayAdDialog = KeyValueStore.getInstance(BaseApp.gContext)
                .getBoolean("key_display_ad_game_dialog", true)
            if (needDisplayAdDialog && !TextUtils.isEmpty(adChannel)) {
                Logger.debugFormat(TAG, "parseAdChannel:%s", arrayOf<Any>(adChannel), 297, "_LaunchHelper.kt")
                AppLogger.postSticky(AppsFlyerConversionEvent())
            } else {
                Logger.warnFormat(
                    TAG,
                    "parseAdChannel return, cause needDisplayAdDialog:%b or channel.isEmpty:%s",
                    arrayOf<Any>(needDisplayAdDialog, adChannel),
                    289,
                    "_LaunchHelper.kt"
                )
            }
        }
    }
}
