/*
 * Enriches slow-method trace issues with app state and forwards each one to ApmReporter as a flat
 * key-value map. It is registered as activity lifecycle, component, scroll and frame callback, and
 * those callbacks only record state: a weak reference to the latest activity, a stack of
 * per-activity timestamps, the scroll flag, memory-trim times and orientation. When onIssue
 * delivers an issue, reportEvilMethod builds the map in a fixed order. It copies the issue content
 * first, then adds lifecycle durations, device, memory and page state, so a later key overwrites
 * an earlier one with the same name.
 */
package app.janky

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Choreographer
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.apm.ApmConfig
import app.apm.ApmReporter
import app.config3.AppLogger
import app.util.CopyOnWriteStack
import com.tencent.matrix.report.Issue
import com.tencent.matrix.trace.constants.Constants
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import util.DeviceUtil

/**
 * 性能卡顿状态收集器
 */
class JankyCollector : IssueListener, Application.ActivityLifecycleCallbacks,
    ViewTreeObserver.OnScrollChangedListener, Choreographer.FrameCallback, ComponentCallbacks2 {
    companion object {
        private const val TAG = "janky"
    }

    /**
     * Timestamps are wall-clock milliseconds, and 0 means the event was never seen, so putDuration
     * leaves that key out.
     */
    class PageRecord {
        var name: String = ""
        var createTime: Long = 0
        var startTime: Long = 0
        var resumeTime: Long = 0
    }

    /**
     * putLifecycleTimes subtracts this from SystemClock.uptimeMillis(), so setInitTime must be
     * given an uptime-based value, not a wall-clock time.
     */
    private var initTime: Long = 0
    /**
     * A weak reference lets the last activity be collected; it is refreshed on create, start and
     * resume.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * This is changed only by onConfigurationChanged, so it stays 0 until the first configuration
     * change arrives.
     */
    private var orientation = 0
    private val pageRecords: CopyOnWriteStack<PageRecord> = CopyOnWriteStack()

    /**
     * It is volatile so a write from the scroll listener is seen by whichever thread builds the
     * report.
     */
    @Volatile
    private var scrolling = false

    /**
     * 是否横屏
     */
    private fun isLandscape(): Boolean {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 获取cpu核心数
     */
    private val cpuCores by lazy {
        // The core count is read once, on the first report that needs it.
        DeviceUtil.getCpuCoreCount()
    }

    /**
     * 下一帧复位滚动状态
     */
    override fun doFrame(frameTimeNanos: Long) {
        // The flag is true only from a scroll change until the next frame, so a report in that
        // window records scroll=true.
        scrolling = false
    }

    private var lowMemoryTime: Long = 0

    private var trimMemoryTime: Long = 0

    private var trimMemLevel: Int = 0

    override fun onLowMemory() {
        lowMemoryTime = System.currentTimeMillis()
    }

    override fun onTrimMemory(level: Int) {
        trimMemoryTime = System.currentTimeMillis()
        trimMemLevel = level
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        orientation = newConfig.orientation
    }

    fun setInitTime(initTime: Long) {
        this.initTime = initTime
    }

    override fun onScrollChanged() {
        scrolling = true
        // Each scroll event posts another one-shot callback, and the next frame clears the flag.
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun onDataReport(apmOptions: ApmConfig?) {}

    override fun onIssue(issue: Issue) {
        try {
            this.reportEvilMethod(issue)
        } catch (e: JSONException) {
            // A JSON failure is printed and the issue is then not reported.
            e.printStackTrace()
        }

    }

    override fun onActivityStarted(activity: Activity) {
        recordActivity(activity)
        val className = activity.componentName.className
        findPageRecord(className)?.let {
            // Each start overwrites the previous value, so dis_start measures from the latest
            // start of that activity.
            it.startTime = System.currentTimeMillis()
        }
        // The listener is added on start and removed on stop, so scrolling is tracked only while
        // an activity is visible.
        activity.window.decorView.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onActivityResumed(activity: Activity) {
        recordActivity(activity)
        val className = activity.componentName.className
        findPageRecord(className)?.let {
            it.resumeTime = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The window can be null here, in which case the chain just stops.
        activity.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(this)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        recordActivity(activity)
        val className = activity.componentName.className
        // 记录页面创建时间
        pageRecords.push(PageRecord().apply {
            createTime = System.currentTimeMillis()
            name = className
        })
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!pageRecords.isEmpty()) {
            pageRecords.peekLast()
        }
    }

    /**
     * Activity引用记录
     */
    private fun recordActivity(activity: Activity) {
        val ref = activityRef
        // A new WeakReference is allocated only when the activity differs from the one already
        // held.
        if (ref == null || ref.get() != activity) {
            activityRef = WeakReference(activity)
        }
    }

    private fun findPageRecord(name: String): PageRecord? {
        if (pageRecords.isEmpty()) {
            return null
        }
        // The match is by fully qualified class name, the same key that putScene writes as
        // "scene".
        return pageRecords.find { it.name == name }
    }

    @Throws(JSONException::class)
    fun reportEvilMethod(issue: Issue) {
        val content = issue.getContent()
        // This overwrites "scene" with the tracked activity's class, so activityName comes from
        // the issue itself only when no activity is held.
        putScene(content)
        val activityName = content.optString("scene")
        // Only issues tagged Trace_EvilMethod are reported; any other tag returns here after the
        // scene write.
        if (!TextUtils.equals("Trace_EvilMethod", issue.getTag())) {
            return
        }
        if (content.opt("detail") !== Constants.Type.NORMAL) {
            return
        }
        val reportData = mutableMapOf<String, Any>()
        reportData["type"] = JankyCollector.TAG

        // The copy runs first so the collector's own keys, such as "scroll", win over any content
        // keys of the same name.
        copyContent(content, reportData)
        putLifecycleTimes(reportData, activityName)
        putDeviceInfo(reportData)
        putMemoryInfo(reportData)
        putPageState(reportData)
        ApmReporter.report("dy_perform_client", reportData)
    }

    @Throws(JSONException::class)
    private fun putScene(content: JSONObject?) {
        val ref = activityRef
        ref?.get()?.let {
            content?.put("scene", it.componentName.className)
        }
    }

    private fun copyContent(content: JSONObject, reportData: MutableMap<String, Any>) {
        val keys = content.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            // Every value is stored as a string, so nested objects end up as JSON text.
            val v = content.optString(k)
            reportData[k] = v
        }
    }

    /**
     * 处理卡顿事件的耗时
     */
    private fun putLifecycleTimes(reportData: MutableMap<String, Any>, activityName: String) {
        // Without a matching page record none of the dis_* keys are added, including dis_init and
        // the memory ones.
        val pr = findPageRecord(activityName) ?: return

        val now = System.currentTimeMillis()

        // For example, created at 1000 and now 1500 gives dis_create = 500.
        putDuration(now, "dis_create", pr.createTime, reportData)
        putDuration(now, "dis_start", pr.startTime, reportData)
        putDuration(now, "dis_resume", pr.resumeTime, reportData)

        putDuration(
            SystemClock.uptimeMillis(), "dis_init", initTime, reportData
        )
        putDuration(
            now, "dis_low_mem", lowMemoryTime, reportData
        )
        putDuration(
            now, "dis_trim_mem", trimMemoryTime, reportData
        )
    }

    /**
     * 问题上报添加耗时
     */
    private fun putDuration(
        now: Long,
        key: String,
        startTime: Long,
        reportData: MutableMap<String, Any>
    ) {
        // A zero or unset timestamp leaves the key out rather than reporting a duration since 0.
        if (startTime <= 0) {
            return
        }
        reportData[key] = now - startTime
    }

    /**
     * 添加当前手机信息
     */
    private fun putDeviceInfo(reportData: MutableMap<String, Any>) {
        reportData["mbosc"] = Build.VERSION.SDK_INT
        reportData["product"] = Build.PRODUCT
        reportData["cpu_core"] = cpuCores
    }

    /**
     * 添加内存信息
     */
    private fun putMemoryInfo(reportData: MutableMap<String, Any>) {
        // These are VM heap sizes in bytes: total, max and free.
        reportData["vtm"] = Runtime.getRuntime().totalMemory()
        reportData["vmm"] = Runtime.getRuntime().maxMemory()
        reportData["vfm"] = Runtime.getRuntime().freeMemory()
    }

    /**
     * 添加页面状态信息
     */
    private fun putPageState(reportData: MutableMap<String, Any>) {
        reportData["scroll"] = this.scrolling
        reportData["landscape"] = this.isLandscape()
        reportData["trim_mem_level"] = this.trimMemLevel
        reportData["orientation"] = this.orientation
        activityRef?.get()?.let {
            // The activity and its top-level JankyVisitable fragments all write into the same
            // visitor's info object.
            val visitor = JankyPageVisitor()
            try {
                if (it is JankyVisitable) {
                    it.accept(visitor)
                }
                if (it is FragmentActivity) {
                    // Only fragments directly in supportFragmentManager are visited, not child
                    // fragments.
                    val fs = it.supportFragmentManager.fragments
                    for (f in fs) {
                        if (f is JankyVisitable) {
                            f.accept(visitor)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception from accept is logged, and whatever the visitor gathered before it
                // is still attached.
                AppLogger.reportError("Janky collect crash : ", e.message)
            }
            // page_detail is added only when at least one key was collected.
            if (visitor.info.length() > 0) {
                reportData["page_detail"] = visitor.info.toString()
            }
        }
    }
}
