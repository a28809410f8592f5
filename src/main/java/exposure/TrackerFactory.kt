package exposure

import androidx.media3.exoplayer.ExoPlayer
import com.dalvenix.core.app.BaseApp

/**
 * Makes the player source of a feed's ExposureTracker: the player is built on first use, so a feed
 * without videos never creates one.
 */
object TrackerFactory {
    fun create(): () -> ExoPlayer = { ExoPlayer.Builder(BaseApp.getContext()).build() }
}
