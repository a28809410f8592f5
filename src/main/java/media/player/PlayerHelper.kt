/*
 * Holds player configuration and an event reporter in one lazily created shared instance.
 * setOptions stores an ApmConfig and caches its enabled flag. Until a config is set, the option
 * getters return defaults. log and reportEvent reach the EventReporter only after setCallBack has
 * supplied one.
 */
package media.player

import log.Logger
import player.config.ApmConfig
import app.player.EventReporter

class PlayerHelper {

    private var enabled = false
    private var options: ApmConfig? = null
    private var callBack: EventReporter? = null

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getOptionValue(): Int {
        // Falls back to 3 while no config is set.
        return options?.getOptionValue() ?: 3
    }

    fun isOptionEnabled(): Boolean {
        return options?.isOptionEnabled() ?: false
    }

    fun reportEvent(eventId: String?, map: Map<String, String>?) {
        callBack?.reportEvent(eventId, map)
    }

    fun log(logInfo: String) {
        callBack?.reportLog(logInfo)
    }

    fun setOptions(options: ApmConfig?) {
        // A null config is ignored, so the earlier config and enabled flag stay in place.
        options?.run {
            Logger.info("PlayerHelper", "setIjkPlayerOptions=$options")
            this@PlayerHelper.options = this
            // The enabled flag is read once here and is not refreshed if the config changes later.
            this@PlayerHelper.enabled = this.isEnabled()
        }
    }

    fun setCallBack(callBack: EventReporter?) {
        this.callBack = callBack
    }

    /** How many players may exist at once (the configured option value). */
    val maxPlayerCount: Int
        get() = getOptionValue()

    fun isFlagEnabled(): Boolean {
        return options?.isFlagEnabled() ?: false
    }

    companion object {

        /**
         * SYNCHRONIZED creates exactly one instance even when first read from several threads at
         * once.
         */
        val instanceLazy = lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayerHelper()
        }

        /** The shared instance, as Kotlin callers read it. */
        @get:JvmName("instanceValue")
        val instance: PlayerHelper
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): PlayerHelper {
            return instanceLazy.value
        }
    }
}
