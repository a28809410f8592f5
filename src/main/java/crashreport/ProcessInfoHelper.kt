/*
 * Builds ProcessDetails records for crash reports. getAppProcessDetails lists the running
 * processes that share this app's uid. A process is flagged as the default one when its name
 * equals applicationInfo.processName. getCurrentProcessDetails picks the entry whose pid matches
 * this process. If none matches, it builds a record from the pid and a name chosen by SDK level.
 */
package crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import kotlin.jvm.JvmOverloads
import report.CrashReport.Session.Event.Application.ProcessDetails

/**
 * 进程信息获取 API
 */
object ProcessInfoHelper {

    @JvmOverloads
    fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0, isDefaultProcess: Boolean = false): ProcessDetails {
        // Omitted arguments default to pid 0, importance 0 and not default. @JvmOverloads
        // generates the matching overloads for Java callers.
        return ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build()
    }

    fun getAppProcessDetails(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // An unavailable ActivityManager or a null process list both give an empty list.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
            ?.filterNotNull()
            ?.filter { it.uid == uid }
            ?.map {
                ProcessDetails.builder().setProcessName(it.processName).setPid(it.pid).setImportance(it.importance).setDefaultProcess(it.processName == defaultProcessName).build()
            } ?: emptyList()
    }

    fun getCurrentProcessDetails(context: Context): ProcessDetails {
        val pid = Process.myPid()
        // The fallback record keeps the default importance 0 and is never flagged as the default
        // process.
        return getAppProcessDetails(context).find { it.pid == pid } ?: buildProcessDetails(getProcessName(), pid)
    }

    private fun getProcessName(): String {
        // API 33+ uses Process.myProcessName and API 28–32 uses Application.getProcessName, with
        // null becoming an empty string. Older devices always get an empty name; for example, on
        // API 26 the fallback record has an empty process name.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ""
            }

            else -> {
                ""
            }
        }
    }
}
