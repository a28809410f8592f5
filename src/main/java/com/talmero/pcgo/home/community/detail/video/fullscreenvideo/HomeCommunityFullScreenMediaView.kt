/*
 * Full-screen FrameLayout that plays one community media item by building a fresh LiveVideoView
 * child on every play call. pause, resume, stop and getDuration all reach that player through
 * getVideoView, so they do nothing, or report 0, until play has added it. A VideoHandle set from
 * outside receives the portrait-orientation request from the player's operation button. The media
 * last passed to play stays available through getData even after stop.
 */
package com.talmero.pcgo.home.community.detail.video.fullscreenvideo

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmero.pcgo.liveview.LiveVideoView
import app.common.enums.LimitType
import live.player.LiveEntry
import live.player.RenderMode
import im.video.VideoHandle
import im.video.VideoPlayable
import pelbevio.nano.WebExt.CommunityGameInfoMedia

class HomeCommunityFullScreenMediaView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), VideoPlayable {

	/**
	 * Stays null until setIVideoHandle is called, and portrait clicks are ignored until then.
	 */
	private var videoHandle: VideoHandle? = null
	private var mediaData: CommunityGameInfoMedia? = null

	init {
		layoutParams = ViewGroup.MarginLayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	private fun onPortraitClick(view: View) {
		videoHandle?.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
	}

	override fun getData(): CommunityGameInfoMedia? {
		return mediaData
	}

	override fun play(data: CommunityGameInfoMedia?, duration: Long) {
		mediaData = data
		visibility = View.VISIBLE
		// Clearing first keeps the new player at child index 0, where getVideoView looks for it.
		removeAllViews()
		// With null data the view is left visible and empty, and mediaData becomes null.
		if (data != null) {
			val liveVideoView = LiveVideoView(context)
			liveVideoView.showOperation(true) {
				onPortraitClick(it)
			}
			liveVideoView.initEntry(
				LiveEntry(data.url, 2, 0L, data.gameImage, playerOptions = LimitType.NO_LIMIT_NUM)
			)
			liveVideoView.setRenderMode(RenderMode.RENDER_MODE_FULL_FILL_SCREEN)
			liveVideoView.startPlay()
			// Only a positive duration seeks; zero starts the new player from the beginning.
			if (duration > 0) {
				liveVideoView.seekTo(duration)
			}
			addView(
				liveVideoView,
				ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
		}
	}

	override fun pause() {
		getVideoView()?.pausePlayer()
	}

	override fun resume(duration: Long) {
		getVideoView()?.let {
			it.resumePlayer()
			if (duration > 0) {
				it.seekTo(duration)
			}
		}
	}

	override fun stop() {
		// With no child, for example after play(null), this returns early and the view stays
		// visible.
		if (childCount > 0) {
			getVideoView()?.stopPlay(true)
			removeAllViews()
			visibility = View.GONE
		}
	}

	private fun getVideoView(): LiveVideoView? {
		// Only the first child is checked, and any other view type there counts as no player.
		if (childCount > 0 && getChildAt(0) is LiveVideoView) {
			return getChildAt(0) as LiveVideoView
		}
		return null
	}

	override fun getDuration(): Long? {
		getVideoView()?.let {
			return it.currentDuration
		}
		// When there is no player this returns 0 instead of null.
		return 0L
	}


	fun setIVideoHandle(iCommunityVideoHandle: VideoHandle?) {
		videoHandle = iCommunityVideoHandle
	}

	companion object
}
