/*
 * The video-list helper under the call names the community page and the video zone use; each one
 * runs the matching member of video.playback.ListLoadHelper.
 */
package videolist

import androidx.recyclerview.widget.RecyclerView

interface ListLoadHelper : video.playback.ListLoadHelper {
    fun attach(rv: RecyclerView) = attachRecyclerView(rv)

    fun pause(isForceStop: Boolean) = stopVideo(isForceStop)

    fun resume() = startVideo()

    fun stopPlay(isForceStop: Boolean) = stopVideo(isForceStop)

    fun startPlay() = startVideo()
}
