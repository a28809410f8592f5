package app.util2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dalvenix.core.app.BaseApp
import log.Logger

/**
 * Opens web addresses outside the app: in Google Chrome when it is installed, else in the
 * system's browser.
 */
object BrowserUtil {
    private const val TAG = "BrowserUtil"
    private const val CHROME_PACKAGE = "com.android.chrome"

    /** Opens url in Chrome; false when Chrome is not installed or cannot open it. */
    @JvmStatic
    fun canJumpGoogle(url: String): Boolean {
        val intent = viewIntent(url).setPackage(CHROME_PACKAGE)
        return try {
            BaseApp.getContext().startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.info(TAG, "canJumpGoogle no chrome for $url", 26, "_BrowserUtil.kt")
            false
        }
    }

    /** Opens url in whichever app handles web addresses. */
    @JvmStatic
    fun openUrl(url: String) {
        try {
            BaseApp.getContext().startActivity(viewIntent(url))
        } catch (e: ActivityNotFoundException) {
            Logger.error(TAG, "openUrl no browser for $url", 36, "_BrowserUtil.kt")
        }
    }

    private fun viewIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
