package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import java.io.File

/**
 * The name of the process this code runs in (empty when the platform does not tell).
 */
object ProcessNameHelper {
    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""

    /** The form LoadingViewProvider calls; the name does not depend on the context. */
    @JvmStatic
    fun getProcessName(context: Context?): String = getProcessName()

    /** The three ways the start-up report compares: the platform's answer (API 28+). */
    @JvmStatic
    fun getProcessNameV1(): String = getProcessName()

    /** The kernel's: /proc/self/cmdline up to its first NUL (empty when unreadable). */
    @JvmStatic
    fun getProcessNameV2(): String = try {
        File("/proc/self/cmdline").readText().substringBefore('\u0000').trim()
    } catch (e: Exception) {
        ""
    }

    /** The activity manager's entry for this pid (empty when it lists none). */
    @JvmStatic
    fun getProcessNameV3(context: Context?): String {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return ""
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
    }
}
