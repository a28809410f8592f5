/*
 * Times app startup in the main process as an ordered run of stages (app, splash, home init).
 * startLaunch stamps the start time and registers the object for activity lifecycle callbacks,
 * which are forwarded to whichever stage is current. next() stores the current stage's duration in
 * moduleTimes and advances; finishing the last stage calls reportStartUpTime, which adds totals,
 * hands the map to config once and unregisters the callbacks. interrupt sets the index to -1 so no
 * stage receives events. All state lives in this singleton, and startLaunch must run first so that
 * durations are measured from launch.
 */
package app.startup

import log.Logger
import process.ProcessNameHelper
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.dalvenix.core.app.BaseApp

object StartupTracer : Application.ActivityLifecycleCallbacks {

    /**
     * Uptime in ms at startLaunch; 0 means startLaunch has not run, and the > 0 check there makes
     * only the first call count.
     */
    var launchStartTime: Long = 0//启动开始时间
        private set
    /**
     * Boundary the next stage's duration is measured from; next() moves it forward to each stage's
     * end.
     */
    private var lastStepTime: Long = launchStartTime//上个阶段结束时间
    private val steps = arrayListOf<BaseStartUpTimeStep>()
    /**
     * Index into steps; it equals steps.size after the last stage and -1 after interrupt, and both
     * make getCurrentStep return null.
     */
    private var step: Int = 0//当前在第几步
    /**
     * Holds Long durations in ms and Int params under caller keys; a repeated key overwrites the
     * earlier value, and the whole map goes to config on report.
     */
    private val moduleTimes = hashMapOf<String, Any>()//启动时间上报数据

    var config: StartUpConfig? = null
        private set
    private var reported = false

    /**
     * Stages run in the order added, with index 0 tracked first.
     */
    init {
        //新增一个阶段在后面加
        steps.apply {
            add(AppStartUpTimeStep(this@StartupTracer))
            add(SplashStartUpTimeStep(this@StartupTracer))
            add(HomeInitStartUpTimeStep(this@StartupTracer))
        }
    }

    fun startLaunch(app: Application, config: StartUpConfig) {
        // Only the process whose name equals the package name is tracked; other processes return
        // with nothing set or registered.
        if (!app.isMainProcess()) {
            return
        }
        if (launchStartTime > 0) {
            return
        }
        this.config = config
        launchStartTime = SystemClock.uptimeMillis()
        // The first stage is measured from the launch start.
        lastStepTime = launchStartTime
        app.registerActivityLifecycleCallbacks(this)
        Log.d("PcgoStartUpTimeMgr", "startLaunch")
    }

    /**
     * An empty or unavailable process name counts as not the main process.
     */
    private fun Application.isMainProcess(): Boolean {
        val processName = ProcessNameHelper.getProcessName()
        return !TextUtils.isEmpty(processName) && this.packageName == processName
    }

    fun clearLaunchListener() {
        Logger.info("PcgoStartUpTimeMgr", "clearLaunchListener", 187, "_PcgoStartUpTimeMgr.kt")
        // Stops forwarding lifecycle events; step, recorded times and the reported flag are left
        // as they are.
        BaseApp.getApplication().unregisterActivityLifecycleCallbacks(this)
    }

    fun getCurrentStep(): BaseStartUpTimeStep? {
        return if (step >= steps.size || step < 0) null else steps[step]
    }

    /**
     * Calls onFinishLaunch on the current stage, stores its duration under its step name, then
     * advances; e.g. lastStepTime 1000 and end 1400 store 400, and the next stage is measured from
     * 1400. With no current stage nothing is recorded.
     */
    fun next() {
        Logger.info("PcgoStartUpTimeMgr", "next : $step", 96, "_PcgoStartUpTimeMgr.kt")
        val current = getCurrentStep()
        current?.onFinishLaunch()
        current?.let {
            val endTime = SystemClock.uptimeMillis()
            recordModuleTime("${current.getStepName()}", endTime - lastStepTime)
            lastStepTime = endTime
        }
        // Both branches advance; only finishing the last stage (index 2 of 3, step becoming 3)
        // also triggers the report.
        if (step < steps.size - 1) {
            step++
        } else {
            step++
            reportStartUpTime()
        }
    }

    /**
     * 中断统计，不再跟踪后续阶段
     */
    fun interrupt(reason: String) {
        Logger.info("PcgoStartUpTimeMgr", "interrupt : step : $step, reason : $reason", 86, "_PcgoStartUpTimeMgr.kt")
        // -1 stops stages receiving callbacks or views; times recorded so far are kept and no
        // report is sent from here.
        step = -1
        clearLaunchListener()
    }

    fun recordParam(key: String, param: Int) {
        Logger.info("PcgoStartUpTimeMgr", "recordParam key : $key , param : $param", 130, "_PcgoStartUpTimeMgr.kt")
        moduleTimes[key] = param
    }

    fun recordModuleTime(key: String, initTime: Long) {
        Logger.info("PcgoStartUpTimeMgr", "recordModuleTime key : $key , time : $initTime", 120, "_PcgoStartUpTimeMgr.kt")
        moduleTimes[key] = initTime
    }

    fun recordModuleTimeFromStart(key: String) {
        Logger.info("PcgoStartUpTimeMgr", "recordModuleTimeFromStart key : $key", 135, "_PcgoStartUpTimeMgr.kt")
        // Measured from launch start, not from the previous stage.
        moduleTimes[key] = SystemClock.uptimeMillis() - launchStartTime
    }


    /**
     * 数据就绪时交给当前阶段检查视图
     */
    fun onDataReady(view: View?) {
        // A null view is ignored, and only the current stage sees the view.
        view?.let {
            getCurrentStep()?.checkView(it)
        }
        Logger.debug("PcgoStartUpTimeMgr", "onDataReady", 70, "_PcgoStartUpTimeMgr.kt")
    }

    fun onHomeWindowFocus() {
        Logger.info("StartUpTime", "onHomeWindowFocus : $step", 74, "_PcgoStartUpTimeMgr.kt")
        // The focus time is stored even when no stage is current.
        recordModuleTimeFromStart("step_window_focus")
        getCurrentStep()?.onLaunchFailed()
    }

    /**
     * 汇总启动耗时并上报，只上报一次
     */
    fun reportStartUpTime() {
        if (reported) {
            return
        }
        reported = true
        // e.g. start 1000 and now 3500 give 2500 ms, stored as sum_time and also passed to config
        // directly.
        val endTime = SystemClock.uptimeMillis() - launchStartTime
        moduleTimes["sum_time"] = endTime
        moduleTimes["version"] = Build.VERSION.SDK_INT

        try {
            // shr 20 turns bytes into MiB, e.g. 268435456 becomes 256.
            moduleTimes["total_memory"] = Runtime.getRuntime().totalMemory() shr 20
        } catch (e: Exception) {
            // 取不到内存信息时不上报该项
        }

        Logger.info("PcgoStartUpTimeMgr", "reportStartUpTime : $moduleTimes", 165, "_PcgoStartUpTimeMgr.kt")
        // With no config nothing is sent, but reported is already true, so the report is never
        // retried.
        config?.reportStartUpTime(moduleTimes, endTime)
        clearLaunchListener()
    }

    /**
     * Each lifecycle callback forwards to the current stage before logging; once no stage is
     * current, events are only logged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        getCurrentStep()?.onActivityCreated(activity, savedInstanceState)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityCreated $activity", 225, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivityStarted(activity: Activity) {
        getCurrentStep()?.onActivityStarted(activity)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityStarted $activity", 205, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivityResumed(activity: Activity) {
        getCurrentStep()?.onActivityResumed(activity)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityResumed $activity", 200, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivityPaused(activity: Activity) {
        getCurrentStep()?.onActivityPaused(activity)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityPaused $activity", 195, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivityStopped(activity: Activity) {
        getCurrentStep()?.onActivityStopped(activity)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityStopped $activity", 220, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        getCurrentStep()?.onActivitySaveInstanceState(activity, outState)
        Logger.debug("PcgoStartUpTimeMgr", "onActivitySaveInstanceState $activity", 215, "_PcgoStartUpTimeMgr.kt")
    }

    override fun onActivityDestroyed(activity: Activity) {
        getCurrentStep()?.onActivityDestroyed(activity)
        Logger.debug("PcgoStartUpTimeMgr", "onActivityDestroyed $activity", 210, "_PcgoStartUpTimeMgr.kt")
    }

}
