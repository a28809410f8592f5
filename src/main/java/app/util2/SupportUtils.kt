package app.util2

import android.content.pm.PackageManager
import com.dalvenix.core.app.BaseApp

/** Whether the device supports Bluetooth (the Bluetooth gamepad detectors do nothing without it). */
object SupportUtils {
    @JvmStatic
    fun isSupported(): Boolean =
        BaseApp.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
}
