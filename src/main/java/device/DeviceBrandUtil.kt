package device

import android.content.Context
import android.os.Build

/**
 * The device brand sent with config requests.
 */
object DeviceBrandUtil {
    @JvmStatic
    fun getBrand(context: Context?): String {
        return Build.BRAND ?: ""
    }
}
