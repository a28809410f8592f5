/*
 * Tracks which RecyclerView item is playing video through VideoPlayable and stops it once that
 * item scrolls out of the visible range. playVideo releases any earlier item before it records the
 * new position and item, so the helper drives one item at a time. pause, seek, stop and the
 * getters all forward to that recorded item. Position -1 means nothing is playing.
 */
package com.talmero.pcgo.home.community.detail.video.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import log.Logger
import im.video.VideoPlayable
import pelbevio.nano.WebExt.CommunityGameInfoMedia

class HomeCommunityMediaHelper(private val recyclerView: RecyclerView) {

	private var isScrolling = false  //是否正处于滚动状态
	private var currentVideoPos = -1  //当前处于播放状态的视频的位置
	private var currentVideoItem: VideoPlayable? = null

	init {
		// The method stays public, and each further call adds another listener.
		registerScrollListener()
	}

	fun registerScrollListener() {
		recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// Both dragging and settling after a fling count as scrolling here.
				isScrolling =
					newState != RecyclerView.SCROLL_STATE_IDLE      //将recyclerview当前的滚动状态反馈给isScrolling
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// Offsets reported while idle, such as after a layout pass, never release the
				// video.
				if (isScrolling) {
					getLinearLayoutManager()?.let { manager ->
						if (currentVideoPos != -1) {  //如果当前有播放中的视频
							//如果当前视频显示的位置比可视范围的最后一项的位置大，或者比可视范围的第一项的位置小，则停止当前视频的播放
							if (currentVideoPos > manager.findLastVisibleItemPosition() || currentVideoPos < manager.findFirstVisibleItemPosition()) {
								Logger.debug(
									TAG,
									"mCurrentVideoShowPos=$currentVideoPos,firstPos=${manager.findFirstCompletelyVisibleItemPosition()},last=${manager.findLastVisibleItemPosition()}",
									40,
									"_HomeCommunityMediaHelper.kt"
								)
								// Example: playing item 5 with visible items 1..4 gets stopped. A
								// partly visible item still counts as visible, although the log
								// prints the first completely visible position.
								releaseCurrentVideo()
							}
						}

					}
				}
			}
		})
	}

	/**
	 * 播放指定视频
	 *
	 * @param iVideoItemShow            说明是当前的视频类是属于一个可播放类
	 */
	fun playVideo(data: CommunityGameInfoMedia, iVideoItemShow: VideoPlayable, position: Int) {
		// Other media types return here and leave any current video playing.
		if (data.mediaType != 1) return
		Logger.debug(
			TAG,
			"clickPlayIcon pos=${position},mCurrentVideoShowPos=${currentVideoPos}",
			56,
			"_HomeCommunityMediaHelper.kt"
		)
		releaseCurrentVideo()
		currentVideoPos = position
		currentVideoItem = iVideoItemShow
		// A newly chosen item always starts at position 0.
		iVideoItemShow.play(data, 0L)
	}

	fun pauseVideo() {
		currentVideoItem?.pause()
	}

	fun seekVideo(duration: Long) {
		// Goes through resume, so a paused item also restarts, and the item decides whether a
		// non-positive duration seeks.
		currentVideoItem?.resume(duration)
	}

	/**
	 * 停止中的视频
	 */
	fun stopVideo() {
		// Unlike releaseCurrentVideo, this stops the item even when no position is recorded.
		currentVideoItem?.stop()
		currentVideoItem = null
		currentVideoPos = -1
	}

	fun getCurrentMedia(): CommunityGameInfoMedia? {
		return currentVideoItem?.getData()
	}

	fun getCurrentDuration(): Long {
		// Null from the item is reported as 0.
		return currentVideoItem?.getDuration() ?: 0L
	}

	/**
	 * 释放当前播放状态中的视频
	 */
	fun releaseCurrentVideo() {
		if (currentVideoPos != -1) {
			// If a position is recorded but no item is held, the position is kept.
			if (currentVideoItem == null) return
			currentVideoItem?.stop()
			currentVideoPos = -1
			currentVideoItem = null
		}
	}

	fun getLinearLayoutManager(): LinearLayoutManager? {
		recyclerView.layoutManager?.let {
			// With any other layout manager, the scroll check never releases the video.
			if (it is LinearLayoutManager) {
				return it
			}
		}
		return null
	}


	companion object {
		private const val TAG = "HomeCommunityMediaHelper"
	}
}
