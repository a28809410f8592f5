package gamekeyapi

import gamesession.GameKeySettings

/**
 * Reads the app's remote config values the key module is tuned by (vibration length, screenshot
 * key layouts ...).
 */
interface GameKeyHelper {
    fun getInt(key: String, defaultValue: Int): Int

    fun getString(key: String, defaultValue: String): String

    /** Input settings of the key session in use. */
    fun getKeyMapper(): GameKeySettings
}
