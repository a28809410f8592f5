/*
 * Playback toggle contract; isPlaying reports false unless an implementer overrides it.
 */
package app.braroria

interface VideoPlayback {
    fun setPlaying(start: Boolean)

    fun isPlaying(): Boolean {
        return false
    }
}
