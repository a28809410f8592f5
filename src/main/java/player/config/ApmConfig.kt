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
    }

    companion object
}
