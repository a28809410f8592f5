/*
 * Both checks reach the system ActivityManager through the app context and fall back when it
 * cannot be obtained: getMemInfo returns an empty string and isLowDevice returns false.
 */
package com.talmero.pcgo.extras.api.crash

import android.app.ActivityManager
import android.content.Context
import com.dalvenix.core.app.BaseApp

/**
 * Memory facts of the device: a summary line for logs/player options and the low-device check.
 */
class MemInfoLogUtils {
    companion object {
        private fun memoryInfo(): ActivityManager.MemoryInfo? {
            val am = BaseApp.getContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return null
            return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        }

        @JvmStatic
        fun getMemInfo(): String {
            val info = memoryInfo() ?: return ""
            val rt = Runtime.getRuntime()
            // Every byte count is shifted right by 20, which divides it by 1,048,576; for example,
            // 3221225472 bytes prints as 3072M.
            return "totalMem=${info.totalMem shr 20}M,availMem=${info.availMem shr 20}M,lowMemory=${info.lowMemory}," +
                "jvmMax=${rt.maxMemory() shr 20}M,jvmTotal=${rt.totalMemory() shr 20}M,jvmFree=${rt.freeMemory() shr 20}M"
        }

        @JvmStatic
        fun isLowDevice(): Boolean {
            val am = BaseApp.getContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false
            return am.isLowRamDevice
        }
    }
}
