/*
 * Maps a video source to a helper. The three home sources get HomeLiveVideoHelper's scroll-driven
 * playback, and every other source gets BaseVideoHelper, whose start and stop hooks do nothing.
 */
package live.video.helper

class VideoHelperFactory {
    companion object {
        @JvmStatic
        fun create(from: VideoFrom): BaseVideoHelper {
            return when (from) {
                VideoFrom.FROM_HOME_VIDEO,
                VideoFrom.FROM_HOME_ZONE_VIDEO,
                VideoFrom.FROM_HOME_MALL_VIDEO -> {
                    HomeLiveVideoHelper()
                }
                else -> {
                    BaseVideoHelper()
                }
            }
        }
    }
}
