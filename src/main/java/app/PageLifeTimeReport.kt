/*
 * Measures how long selected activities stay started and reports each span as an
 * interact_pag_life_name event carrying the page name and the milliseconds. The set of activities
 * comes from dynamic config: onResponse reads the activity_life_name entry, and isReportActivity
 * matches activity simple names against it. Lifecycle callbacks registered on the application
 * context record a start time in onActivityStarted, compute the span in onActivityStopped and pass
 * it to reportPageLifeTime. Until a config response supplies names, the list is empty and nothing
 * is timed.
 */
package app

import android.app.Activity
import androidx.collection.ArrayMap
import app.config.ConfigListener
import api.PageLifeTimeListener
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ActivityLifecycleAdapter
import pelbevio.nano.WebExt

class PageLifeTimeReport : PageLifeTimeListener, ConfigListener {
    /**
     * Holds case-insensitive substrings looked for in activity simple names; setActivityNames
     * replaces the list as a whole.
     */
    private val activityNameList = ArrayList<String>()
    // 缓存 activity 的开始时间
    private val activityStartTimes = ArrayMap<String, Long>()

    init {
        BaseApp.getContext().registerActivityLifecycleCallbacks(object :
            ActivityLifecycleAdapter() {
            // Only matching activities get a start time, so the stop handler finds none for the
            // others.
            override fun onActivityStarted(activity: Activity) {
                val isReportActivity = isReportActivity(activity.javaClass.simpleName)
                Logger.debug(TAG, "onActivityStarted activity ${activity.javaClass.simpleName} isReportActivity:${isReportActivity}", 37, "_UserInteractPageLiftTimeReport.kt")
                if (isReportActivity) {
                    // 存储 activity 的开始时间
                    activityStartTimes[activity.javaClass.simpleName] = System.currentTimeMillis()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                val isReportActivity =
                    isReportActivity(activity.javaClass.simpleName)
                Logger.debug(TAG, "onActivityStopped activity ${activity.javaClass.simpleName} isReportActivity: ${isReportActivity}", 45, "_UserInteractPageLiftTimeReport.kt")
                if (!isReportActivity) {
                    return
                }
                // Keyed by simple name, so instances of one activity class share a slot and the
                // latest start wins; entries are only overwritten, never removed.
                val startTime = activityStartTimes[activity.javaClass.simpleName]
                if (startTime != null && startTime > 0) {
                    // 计算生命周期
                    val endTime = System.currentTimeMillis()
                    val lifeTime = endTime - startTime
                    // A zero or negative span is not reported.
                    if (lifeTime > 0) {
                        reportPageLifeTime(pageName = activity.javaClass.simpleName , liftTime =  lifeTime)
                    }
                }
            }
        })
    }

    override fun onResponse(response: WebExt.DynConfigGetRes) {
        // A value of Main;;Pay splits into Main, an empty string and Pay, and the filter keeps
        // Main and Pay; empty entries must go because contains with an empty string matches every
        // name.
        val activityPageNames =
            response.mapStrings?.firstOrNull { it.key == "activity_life_name" }?.value?.split(";")
                ?.filter { it.isNotEmpty() }
        activityPageNames?.forEach {
            Logger.info(
                TAG,
                "onResponse report activity name $it",
                83,
                "_UserInteractPageLiftTimeReport.kt"
            )
        }
        // A missing entry, or one holding only separators, leaves the previous list in place.
        if (activityPageNames != null && activityPageNames.isNotEmpty()) {
            setActivityNames(activityPageNames)
        }
    }

    override fun reportPageLifeTime(pageName: String, liftTime: Long) {
        Logger.info(
            TAG,
            "reportInteractPageLifeTime pageName $pageName liftTime: $liftTime",
            92,
            "_UserInteractPageLiftTimeReport.kt"
        )
        ReportParams("interact_pag_life_name").apply {
            putParam("name", pageName)
            putParam("time", liftTime.toString())
        }.let {
            ServiceManager.getService(ReportHub::class.java).reportEntry(it)
        }
    }

    private fun isReportActivity(activityName: String): Boolean {
        val indexReportActivity = activityNameList.indexOfFirst {
            // With Main in the list, both MainActivity and DomainActivity match, since the test is
            // a case-insensitive substring; the first matching entry is used only for the debug
            // log.
            activityName.contains(it, true)
        }
        if (indexReportActivity != -1) {
            val reportActivity = activityNameList[indexReportActivity]
            Logger.debug(TAG, "isReportActivity reportActivity $reportActivity", 66, "_UserInteractPageLiftTimeReport.kt")
        }
        return indexReportActivity != -1
    }

    /**
     * Clearing before adding keeps names from an earlier config from lingering.
     */
    private fun setActivityNames(activityPageNames: List<String>) {
        activityNameList.clear()
        activityNameList.addAll(activityPageNames)
    }

    companion object {
        private const val TAG = "UserInteractPageLiftTimeReport"
    }
}
