/*
 * Renders one community game video as a rounded card that shows a cover image until playback is
 * requested, then hosts a LiveVideoView in its container. bind stores the media and the
 * VideoHandle and routes play-icon clicks to the handle, together with this view and its position;
 * the VideoPlayable methods play, resume, pause and stop then drive the player. The container
 * holds at most one child because play clears it before adding one, and getVideoView reads only
 * that first child, so every player call does nothing once stop has emptied the container.
 */
package com.talmero.pcgo.home.community.detail.video.vertailvideo

import log.Logger
import app.common.enums.LimitType
import app.image.ImageLoader
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import click.setClickListener800
import com.talmero.pcgo.home.databinding.HomeCommunityVideoItemViewBinding
import com.talmero.pcgo.liveview.LiveVideoView
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import live.player.LiveEntry
import live.player.RenderMode
import im.video.VideoHandle
import im.video.VideoPlayable
import pelbevio.nano.WebExt.CommunityGameInfoMedia
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

class HomeCommunityVideoItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attributeSet, defStyle), VideoPlayable {

    private var videoHandle: VideoHandle? = null
    private var media: CommunityGameInfoMedia? = null
    private val binding: HomeCommunityVideoItemViewBinding
    init {
        binding = HomeCommunityVideoItemViewBinding.inflate(LayoutInflater.from(context), this)
        binding.let {
            cardElevation = 0f
            setCardBackgroundColor(ResourceUtil.getColor(R.color.card_background))
            // Converts 10dp to whole pixels with rounding: at density 3.0, 10*3+0.5=30.5 truncates
            // to 30, and at density 2.625, 26.75 becomes 26.
            setRadius((10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().toFloat())
        }

        // Height is screen width divided by 1.778, which keeps the card at roughly 16:9; a
        // 1080px-wide screen gives 1080/1.778≈607.4, truncated to 607.
        val mLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getWidthPixels() / 1.778).toInt()
        )
        layoutParams = mLayoutParams
    }

    fun bind(data: CommunityGameInfoMedia, videoHandle: VideoHandle?, position: Int) {
        media = data
        this.videoHandle = videoHandle
        ImageLoader.loadRounded(
            context,
            data.gameImage,
            binding.coverImage,
            (10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        binding.playIcon.setClickListener800 {
            Logger.d(
                TAG,
                "clickVideoIcon pos=$position,data=$data"
            )

            // Reads the field rather than the bind parameter, so a handle replaced by a later bind
            // is the one that receives the click.
            this.videoHandle?.clickPlayIcon(data, this, position)
        }
    }

    override fun getData(): CommunityGameInfoMedia? {
        return media
    }

    /**
     * Null when no player is attached, since getVideoView finds nothing in an empty container.
     */
    override fun getDuration(): Long? {
        return getVideoView()?.currentDuration
    }

    override fun play(data: CommunityGameInfoMedia?, duration: Long) {
        val realPlay = data
        if (realPlay == null) {
            Logger.w(TAG, "addVideoView data==null return!")
            return
        }
        // Clearing first keeps a single player in the container, which getVideoView relies on when
        // it reads child 0.
        binding.container.removeAllViews()
        binding.container.isVisible = true
        val view = LiveVideoView(context).apply {
            showOperation(true) {
                // The landscape request goes through the handle, so it does nothing until bind has
                // supplied one.
                videoHandle?.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
            initEntry(
                LiveEntry(
                    realPlay.url,
                    2,
                    0L,
                    gameImgUrl = realPlay.gameImage,
                    playerOptions = LimitType.NO_LIMIT_NUM
                )
            )
            setRenderMode(RenderMode.RENDER_MODE_FULL_FILL_SCREEN)
            startPlay()
            // A positive value seeks after startPlay; zero or less plays from the start.
            if (duration > 0) {
                seekTo(duration)
            }
        }
        binding.container.addView(
            view, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun resume(duration: Long) {
        getVideoView()?.apply {
            resumePlayer()
            if (duration > 0) {
                seekTo(duration)
            }
        }

    }


    override fun pause() {
        getVideoView()?.pausePlayer()
    }

    override fun stop() {
        Logger.d(TAG, "removeVideoView")

        getVideoView()?.run {
            stopPlay(true)
        }
        // Emptying the container after stopping makes later resume, pause and getDuration calls
        // find no player.
        binding.container.removeAllViews()
        binding.container.isVisible = false
    }

    private fun getVideoView(): LiveVideoView? {
        if (binding.container.childCount > 0) {
            val child = binding.container.getChildAt(0)
            if (child is LiveVideoView) {
                return child
            }
        }
        return null
    }

    companion object {
        private const val TAG = "HomeCommunityVideoItemView"
    }
}
