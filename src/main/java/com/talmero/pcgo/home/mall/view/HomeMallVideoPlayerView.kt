/*
 * A FrameLayout that stacks a cover image over a VideoView. setLiveItem stops any playback, stores
 * the item and loads its cover. startVideo plays the preview url only for video items (urlType 2).
 * Once the player is prepared, it loops, is silenced when mute is set, and the cover is hidden.
 * stopVideo, and any play error, brings the cover back. playing tracks the start and stop calls,
 * not whether frames are being rendered.
 */
package com.talmero.pcgo.home.mall.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import app.image.ImageLoader
import log.Logger
import pelbevio.nano.Common.LiveStreamItem

/**
 * Player of a mall goods item: the cover image (the item's image, or the preview url of an image
 * item, urlType 3), and for a video item (urlType 2) the preview url played over it, looped.
 */
class HomeMallVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private const val TAG = "HomeMallVideoPlayerView"
    }

    private val videoView = VideoView(context)
    private val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var item: LiveStreamItem? = null
    private var from = ""
    private var mute = false
    private var playing = false

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The cover is added second, so it draws on top of the video until the player is prepared.
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            // mute is read only when the player is prepared. Call setMute before startVideo for it
            // to apply to that playback.
            if (mute) player.setVolume(0f, 0f)
            coverView.visibility = GONE
        }
        // Returning true marks the error as handled, so VideoView does not report it further.
        videoView.setOnErrorListener { _, what, extra ->
            Logger.warn(TAG, "play error from=$from what=$what extra=$extra")
            stopVideo()
            true
        }
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun setLiveItem(item: LiveStreamItem) {
        // The old item's playback is stopped before the new item's cover loads.
        stopVideo()
        this.item = item
        // An image item (urlType 3) uses its preview url as the cover. Every other item uses
        // gameImageUrl.
        val cover = if (item.urlType == 3) item.previewUrl else item.gameImageUrl
        ImageLoader.displayImage(context, cover, coverView)
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun getLiveItem(): LiveStreamItem? = item

    fun isVideoPlaying(): Boolean = playing

    fun startVideo() {
        val current = item ?: return
        // Image items have nothing to play.
        if (current.urlType != 2 || current.previewUrl.isNullOrEmpty()) return
        // playing turns true before the player is prepared, so isVideoPlaying is already true
        // while the video loads.
        playing = true
        videoView.setVideoURI(Uri.parse(current.previewUrl))
        videoView.start()
    }

    fun stopVideo() {
        // This is a no-op when nothing was started, including a second stop after an error.
        if (!playing) return
        playing = false
        videoView.stopPlayback()
        coverView.visibility = VISIBLE
    }
}
