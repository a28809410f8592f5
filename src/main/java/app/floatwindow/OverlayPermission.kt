package app.floatwindow

import android.os.Build
import android.provider.Settings
import com.dalvenix.core.app.BaseApp

/** Whether the app may draw over other apps (needed to keep the float window in the background). */
class OverlayPermission private constructor() {

    fun canDrawOverlays(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(BaseApp.getContext())

    class Holder internal constructor() {
        private val permission by lazy { OverlayPermission() }

        fun get(): OverlayPermission = permission
    }

    companion object {
        @JvmStatic
        val instance = Holder()
    }
}
