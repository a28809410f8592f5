/*
 * Contract for a video item: pause it, show media with a duration, update or read that duration,
 * reset it, and read back the shown data.
 */
package im.video

import pelbevio.nano.WebExt.CommunityGameInfoMedia

/**
 * 视频播放control
 */
interface VideoPlayable {
    fun pause()
    fun play(data: CommunityGameInfoMedia?, duration: Long)
    fun resume(duration: Long)
    fun stop()
    fun getDuration(): Long?
    fun getData(): CommunityGameInfoMedia?
}
