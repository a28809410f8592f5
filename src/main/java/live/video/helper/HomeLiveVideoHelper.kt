/*
 * Adds the home-list play policy to BaseVideoHelper. When scrolling stops, it starts the first
 * completely visible item that holds a view tagged LIVE_ITEM_VIEW_TAG. On low-memory devices it
 * skips playback entirely. While scrolling, it stops the playing view only once that view is no
 * longer in any partly or fully visible item, unless a force stop is requested.
 */
package live.video.helper

import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.liveitem.LiveItemView
import com.talmero.pcgo.extras.api.crash.MemInfoLogUtils
import log.Logger

class HomeLiveVideoHelper : BaseVideoHelper() {

    override fun startVideo() {
        if (MemInfoLogUtils.isLowDevice()) {
            Logger.debug(TAG, "isLowDevice startVideo return")
            return
        }

        getLinearLayoutManager()?.let { linearLayoutManager ->
            val first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            val last = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            // Both ends are RecyclerView.NO_POSITION (-1) when no item is completely visible, so
            // the range can be -1..-1 and the pos >= 0 check skips it. The loop ends at the first
            // position that starts a video or already plays one.
            for (pos in first..last) {
                if (pos >= 0) {
                    Logger.debug(TAG, "startVideo pos=$pos")
                    if (startVideoAt(pos)) {
                        break
                    }
                }
            }
        } ?: Logger.debug(TAG, "startVideo layoutManager is null")
    }

    override fun stopVideo(isForceStop: Boolean) {
        if (playedView != null) {
            Logger.info(TAG, "stopVideo isForceStop $isForceStop")
            // A force stop ignores visibility. Otherwise the view stops only when canStopWebVideo
            // finds it off screen.
            if (isForceStop || canStopWebVideo(playedView!!)) {
                stopPlay()
            }
        }
    }

    fun canStopWebVideo(view: LiveItemView): Boolean {
        Logger.debug(TAG, "canStopWebVideo")
        getLinearLayoutManager()?.let { layoutManager ->
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            Logger.debug(TAG, "canStopWebVideo first : $first ,last : $last")
            for (pos in first..last) {
                if (pos >= 0) {
                    val vView = layoutManager.findViewByPosition(pos)
                    val tvView = if (vView != null) {
                        vView.findViewWithTag<LiveItemView>("LIVE_ITEM_VIEW_TAG")
                    } else {
                        null
                    }
                    if (tvView == view) {
                        Logger.info(TAG, "canStopWebVideo pos=$pos")
                        return false
                    }
                }
            }
        }
        // This is also reached when there is no layout manager, so playback stops in that case.
        return true
    }

    fun startVideoAt(position: Int): Boolean {
        getLinearLayoutManager()?.apply {
            // An item that is not laid out gives false, so startVideo moves on to the next
            // position.
            val view = findViewByPosition(position) ?: return false
            val liveItemView = view.findViewWithTag<LiveItemView>("LIVE_ITEM_VIEW_TAG")
            Logger.debug(TAG, "startVideoWithTargetPos liveItemView=$liveItemView")
            if (liveItemView != null) {
                // An item that is already playing counts as handled, so startVideo stops searching
                // without restarting it.
                if (liveItemView.isPlaying()) {
                    return true
                }
                Logger.info(TAG, "startVideoWithTargetPos videoName:${liveItemView.getLiveVideoName()} startPos=$position")
                startPlay(liveItemView)
                return true
            } else {
                Logger.error(TAG, "liveItemView is null")
            }
        } ?: Logger.debug(TAG, "startVideoWithTargetPos layoutManager is null")
        return false
    }

    companion object {
        private const val TAG = "HomeLiveItemVideoHelper"
    }

}
