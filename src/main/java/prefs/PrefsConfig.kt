package prefs

import app.config3.AppInfo

/**
 * Web pages the account screens open: the game-account helper's agreement and help page, on the
 * test or the live portal like the other portal pages (urls.AppUrlConfig).
 */
object PrefsConfig {
    val gameAccountUrl: String
        get() = if (AppInfo.isTestEnv()) {
            "https://www.app-portal.example/m/alpha/gameAccount/index.html"
        } else {
            "https://www.app-portal.example/m/gameAccount/index.html"
        }
}
