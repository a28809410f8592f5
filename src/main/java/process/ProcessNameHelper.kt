package process

import android.app.Application

/**
 * The name of the process this code runs in (empty when the platform does not tell).
 */
object ProcessNameHelper {
    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""
}
