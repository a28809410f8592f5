package language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import app.locale.LanguageHelper
import java.util.Locale

/**
 * Puts the app's language (LanguageHelper: the saved one, else the system's) on the application,
 * on each activity as it is created, and on base contexts handed to it.
 */
class LanguageInitializer {

    fun init(context: Context) {
        LanguageHelper.cacheSystemLocale()
        val locale = LanguageHelper.getAppLocale()
        Locale.setDefault(locale)
        apply(context.applicationContext ?: context, locale)
    }

    fun getActivityCallbacks(): Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                apply(activity, LanguageHelper.getAppLocale())
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    // The name PlayGameActivity.attachBaseContext calls it by.
    fun wrapContext(base: Context): Context = wrap(base)

    fun wrap(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        config.setLocale(LanguageHelper.getAppLocale())
        return base.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        if (config.locales.isEmpty || config.locales[0] != locale) {
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    companion object {
        /** The app language's code, e.g. "en". */
        @JvmStatic
        fun currentLanguage(): String = LanguageHelper.getAppLocale().language

        /** The same as currentLanguage: the saved language, else the system's (the web bridges' name). */
        @JvmStatic
        fun getLanguageOrDefault(): String = currentLanguage()

        @JvmStatic
        fun getLanguage(): String = currentLanguage()

        /** The language the picker marks as chosen: the app's current one. */
        @JvmStatic
        fun getDefaultLanguage(): String = currentLanguage()

        @JvmStatic
        fun getCurrentLanguage(): String = currentLanguage()
    }
}
