/*
 * Contract for attaching a RecyclerView and starting, stopping and releasing video playback.
 */
package video.playback

import androidx.recyclerview.widget.RecyclerView

interface ListLoadHelper {
    fun attachRecyclerView(rv: RecyclerView)
    /**
     * @param isForceStop 是否强制停止；
     */
    fun stopVideo(isForceStop: Boolean = true)

    fun startVideo()

    fun release()
}
