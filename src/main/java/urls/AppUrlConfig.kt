package urls

import app.config3.AppInfo

/** Built-in page addresses used when the dynamic config gives none (test builds use the alpha pages). */
object AppUrlConfig {
    fun specialSubjectUrl(): String =
        if (AppInfo.isTestEnv()) {
            "https://www.app-portal.example/m/alpha/specialSubject/index.html"
        } else {
            "https://www.app-portal.example/m/specialSubject/index.html"
        }
}
