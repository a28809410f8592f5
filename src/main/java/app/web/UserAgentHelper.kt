package app.web

import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp

/**
 * Builds the app's part of the WebView user agent: "<package>/<version name>".
 */
object UserAgentHelper {
    fun getAppUserAgent(): String {
        return BaseApp.gContext.packageName + "/" + AppInfo.getVersionName()
    }
}
