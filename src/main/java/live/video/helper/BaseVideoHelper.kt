/*
 * Tracks one RecyclerView and the single list-item video playing in it. attachRecyclerView must
 * run first: it marks the helper initialized and installs a scroll listener, and startPlay does
 * nothing until then. The listener calls startVideo when scrolling settles to idle, and
 * stopVideo(false) on each scroll step while moving. Both hooks are empty here, so subclasses
 * supply the play policy. release undoes the attachment, stops playback and releases the last
 * played view.
 */
package live.video.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.liveitem.LiveItemView
import log.Logger
import video.playback.ListLoadHelper

open class BaseVideoHelper : ListLoadHelper, videolist.ListLoadHelper {

    companion object {
        private const val TAG = "BaseVideoHelper"
    }

    private var initialized: Boolean = false
    private var recyclerView: RecyclerView? = null
    private var scrollListener: ScrollListener? = null
    /**
     * This is true from any non-idle scroll state until the next idle state. onScrolled only stops
     * video while it is set.
     */
    private var scrolling: Boolean = false
    var playedView: LiveItemView? = null
        private set

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        // A second attach is ignored until release clears the flag, even for a different
        // RecyclerView.
        if (initialized || this.recyclerView == recyclerView) {
            Logger.info(TAG, "init but mInit || mRecyclerView == recyclerView, return")
            return
        }
        Logger.info(TAG, "applyToRecyclerView $recyclerView, mInit:$initialized hashCode:${hashCode()}")
        initialized = true
        this.recyclerView = recyclerView
        if (recyclerView != null) {
            // Any leftover listener from this helper is removed before a fresh one is added, so
            // the list never holds two of them.
            scrollListener?.let {
                Logger.info(TAG, "applyToRecyclerView removeOnScrollListener:$it")
                recyclerView.removeOnScrollListener(it)
                scrollListener = null
            }

            scrollListener = ScrollListener().also {
                recyclerView.addOnScrollListener(it)
                Logger.info(TAG, "applyToRecyclerView addOnScrollListener:$it")
            }
        }
    }

    override fun startVideo() {
    }

    override fun stopVideo(isForceStop: Boolean) {
    }

    fun getLinearLayoutManager(): LinearLayoutManager? {
        return recyclerView?.layoutManager as LinearLayoutManager?
    }

    fun startPlay(view: LiveItemView) {
        if (!initialized) {
            Logger.info(TAG, "starPlay but mInit = false, return")
            return
        }
        // Only one view plays at a time. The previous view is stopped before the new one starts,
        // even when it is the same view.
        stopPlay()
        Logger.info(TAG, "starPlay videoName:${view.getLiveVideoName()} view:$view")
        playedView = view
        view.startPlay()
    }

    fun stopPlay() {
        playedView?.let {
            Logger.info(TAG, "stopPlay videoName:${it.getLiveVideoName()} $playedView")
            playedView!!.stopPlay()
            playedView = null
        }
    }

    override fun release() {
        if (!initialized) {
            Logger.info(TAG, "release but mInit = false, return")
            return
        }
        Logger.info(TAG, "release, mInit:$initialized mPlayedView:$playedView")
        initialized = false
        // The view is captured before stopPlay clears playedView, so it can still be released
        // after detaching.
        val played = playedView
        stopPlay()
        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
            scrollListener = null
        }
        recyclerView = null

        played?.release()
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrolling = if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                this@BaseVideoHelper.startVideo()
                false
            } else {
                true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (scrolling) {
                this@BaseVideoHelper.stopVideo(false)
            }
        }
    }

}
