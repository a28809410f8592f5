/*
 * Holds four player flags behind a private constructor, so instances come only from
 * ApmConfigBuilder, whose setters write into one shared instance and return the builder for
 * chaining.
 */
package player.config

class ApmConfig private constructor() {

    var useMediaPlayer = false
    /**
     * The setter is private and the builder has no method for it, so this stays 3.
     */
    var playerMaxNum = 3
        private set
    var limitWayOpen = false
        private set
    var lowDeviceMode = false
        private set
    var debug = false
        private set
    var memoryInfo: String? = null
        private set

    // Read by PlayerHelper: the player count, the limit-way flag, the media-player switch and the
    // low-device flag.
    fun getOptionValue(): Int = playerMaxNum
    fun isOptionEnabled(): Boolean = limitWayOpen
    fun isEnabled(): Boolean = useMediaPlayer
    fun isFlagEnabled(): Boolean = lowDeviceMode

    override fun toString(): String {
        return "IJKPlayerOptions(useMediaPlayer=$useMediaPlayer, playerMaxNum=$playerMaxNum, limitWayOpen=$limitWayOpen, lowDeviceMode=$lowDeviceMode)"
    }

    class ApmConfigBuilder {

        /**
         * Public, so callers read the configured instance here after chaining setters; a repeated
         * setter call overwrites the earlier value.
         */
        val options = ApmConfig()

        fun setLowDeviceMode(user: Boolean): ApmConfigBuilder {
            options.lowDeviceMode = user
            return this
        }

        fun setLimitWayOpen(limitWayOpen: Boolean): ApmConfigBuilder {
            options.limitWayOpen = limitWayOpen
            return this
        }

        fun setUseMediaPlayer(user: Boolean): ApmConfigBuilder {
            options.useMediaPlayer = user
            return this
        }

        fun setDebug(debug: Boolean): ApmConfigBuilder {
            options.debug = debug
            return this
        }

        fun setMemoryInfo(memoryInfo: String?): ApmConfigBuilder {
            options.memoryInfo = memoryInfo
            return this
        }

        fun build(): ApmConfig = options
    }

    companion object
}
