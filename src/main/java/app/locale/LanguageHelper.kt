/*
 * Resolves the app locale from a stored language code, falling back to the device locale. The
 * result is cached until saveLanguage stores a new value and clears it. fetchSystemLocale reads
 * the device locale fresh each time, while cacheSystemLocale records a one-time snapshot that
 * getSystemLocale returns.
 */
package app.locale

import log.Logger
import storage.KeyValueStore
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.config3.AppInfo
import java.util.Locale

object LanguageHelper {
    private var cachedLocale: Locale? = null
    private var systemLocale: Locale? = null

    fun getAppLocale(): Locale {
        if (cachedLocale == null) {
            // The country always comes from the device, e.g. a stored "fr" on an en-US device
            // yields Locale("fr", "US").
            val country = fetchSystemLocale()?.country.orEmpty()
            var language = KeyValueStore.getInstance(AppInfo.context).getString("sp_language_key", "")
            if (TextUtils.isEmpty(language)) {
                language = fetchSystemLocale()?.language.orEmpty()
                Logger.log("LanguageSaveValueHelper", "getSaveLanguage saveLanguage is empty systemLanguage=$language", 53, "_LanguageSaveValueHelper.kt")
            }
            Logger.log("LanguageSaveValueHelper", "getSaveLanguage saveLanguage=$language", 55, "_LanguageSaveValueHelper.kt")
            // "zh" ignores the device country and maps to the fixed traditional Chinese locale.
            cachedLocale = if (language == "zh") {
                Locale.TRADITIONAL_CHINESE
            } else {
                Locale(language, country)
            }
            val systemTag = fetchSystemLocale()?.toLanguageTag()
            val localTag = cachedLocale?.toLanguageTag()
            Logger.log("LanguageSaveValueHelper", "getSaveLanguage SystemLanguage=$systemTag localLanguage=$localTag", 62, "_LanguageSaveValueHelper.kt")
        }
        return cachedLocale!!
    }

    fun getSystemLocale(): Locale? = systemLocale

    fun fetchSystemLocale(): Locale? {
        return try {
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and higher this takes the top entry of the user's preferred locale
                // list. Any exception yields null, which getAppLocale turns into empty strings.
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun cacheSystemLocale() {
        if (systemLocale == null) {
            systemLocale = fetchSystemLocale()
            Logger.log("LanguageSaveValueHelper", "mSystemLanLocale =${systemLocale?.toLanguageTag()}", 27, "_LanguageSaveValueHelper.kt")
        }
    }

    fun isLanguageMatch(language1: String, language2: String): Boolean {
        // Substring check in both directions, so "zh" matches "zh-TW" either way round.
        return language1.contains(language2) || language2.contains(language1)
    }

    fun saveLanguage(localeTag: String) {
        Logger.log("LanguageSaveValueHelper", "saveLanguage localeTag=$localeTag", 39, "_LanguageSaveValueHelper.kt")
        KeyValueStore.getInstance(AppInfo.context).putString("sp_language_key", localeTag)
        // Clearing the cache makes the next getAppLocale call rebuild the locale from the new
        // value.
        cachedLocale = null
    }
}
