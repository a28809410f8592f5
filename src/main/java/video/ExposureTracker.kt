package video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import log.Logger

/**
 * Decides which video of a module feed plays. Modules register a play flag under their list item
 * key; the feed reports which item keys are on screen, and only the first visible registered item
 * may play, all others are stopped. The feed's one shared player is made on first use.
 */
class ExposureTracker(private val ownerId: Int, private val playerFactory: () -> ExoPlayer) {
    private val playStates = LinkedHashMap<String, MutableState<Boolean>>()
    private var exoPlayer: ExoPlayer? = null
    private var playingKey: String? = null

    fun player(): ExoPlayer {
        return exoPlayer ?: playerFactory().also { exoPlayer = it }
    }

    fun setPlayState(key: String, canPlay: MutableState<Boolean>) {
        playStates[key] = canPlay
    }

    /**
     * visibleKeys: the keys of the list items now on screen, top first.
     */
    fun onVisibleItemsChanged(visibleKeys: List<Any>) {
        val target = visibleKeys.firstOrNull { it is String && playStates.containsKey(it) } as String?
        if (target == playingKey) return
        Logger.debug(TAG, "owner:$ownerId play $playingKey -> $target")
        playingKey = target
        playStates.forEach { (key, state) -> state.value = key == target }
        if (target == null) exoPlayer?.pause()
    }

    /**
     * Stops every video and frees the player (the feed is gone).
     */
    fun release() {
        playStates.values.forEach { it.value = false }
        playStates.clear()
        playingKey = null
        exoPlayer?.release()
        exoPlayer = null
    }

    companion object {
        private const val TAG = "ExposureTracker"
    }
}
