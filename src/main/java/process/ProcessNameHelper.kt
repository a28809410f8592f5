package process

import android.app.Application
import android.content.Context

/**
 * The name of the process this code runs in (empty when the platform does not tell).
 */
object ProcessNameHelper {
    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""

    /** The form LoadingViewProvider calls; the name does not depend on the context. */
    @JvmStatic
    fun getProcessName(context: Context?): String = getProcessName()
}
