/*
 * The video-list helper under the call names the community page, the video zone, the live play list
 * and the mall rows use; each one
 * runs the matching member of video.playback.ListLoadHelper.
 */
package videolist

import androidx.recyclerview.widget.RecyclerView

interface ListLoadHelper : video.playback.ListLoadHelper {
    fun attach(rv: RecyclerView) = attachRecyclerView(rv)

    fun pause(isForceStop: Boolean = true) = stopVideo(isForceStop)

    fun resume() = startVideo()

    fun stopPlay(isForceStop: Boolean) = stopVideo(isForceStop)

    fun startPlay() = startVideo()

    fun stop(isForceStop: Boolean) = stopVideo(isForceStop)

    fun start() = startVideo()

    fun bindRecyclerView(rv: RecyclerView) = attachRecyclerView(rv)

    /** Plays the first fully visible item of the bound list (the list's data changed). */
    fun update() = startVideo()

    /** With force, the playing item is stopped so that the next update starts one anew. */
    fun setForceUpdate(force: Boolean) {
        if (force) stopVideo(true)
    }
}
