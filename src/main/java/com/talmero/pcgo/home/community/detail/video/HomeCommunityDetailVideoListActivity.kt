/*
 * Builds its layout in code: a list of video cards, with a full-screen player stacked over it and
 * hidden. Each mediaList update from the view model replaces the adapter's list wholesale. Every
 * card is bound with this activity as its VideoHandle, so a tapped play icon comes back to
 * clickPlayIcon and on to the media helper, which plays the video inside the list. setOrientation
 * moves playback between the helper and the full-screen view and carries the position across.
 * onPause and onDestroy pause and stop the helper's video.
 */
package com.talmero.pcgo.home.community.detail.video

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.community.detail.video.fullscreenvideo.HomeCommunityFullScreenMediaView
import com.talmero.pcgo.home.community.detail.video.helper.HomeCommunityMediaHelper
import com.talmero.pcgo.home.community.detail.video.vertailvideo.HomeCommunityVideoItemView
import im.video.VideoHandle
import im.video.VideoPlayable
import pelbevio.nano.WebExt.CommunityGameInfoMedia

/**
 * Route "/home/detail/HomeCommunityDetailVideoListActivity" (the community page's video list
 * button): the media of community "community_id" (GetCommunityGameInfoMedia), one video card a
 * row; a card's play icon plays it in place (one at a time), the player's full-screen button turns
 * the screen to landscape with the video over the list, and back.
 */
class HomeCommunityDetailVideoListActivity : AppCompatActivity(), VideoHandle {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var viewModel: HomeCommunityDetailVideoListViewModel
        private set
    private lateinit var list: RecyclerView
    private lateinit var fullScreen: HomeCommunityFullScreenMediaView
    private lateinit var mediaHelper: HomeCommunityMediaHelper
    /**
     * The adapter's only data, replaced rather than changed in place on each update.
     */
    private var medias: List<CommunityGameInfoMedia> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@HomeCommunityDetailVideoListActivity) }
        // Added after the list so it draws on top, and given this activity as its VideoHandle.
        fullScreen = HomeCommunityFullScreenMediaView(this).apply { visibility = View.GONE; setIVideoHandle(this@HomeCommunityDetailVideoListActivity) }
        setContentView(FrameLayout(this).apply {
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(fullScreen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        mediaHelper = HomeCommunityMediaHelper(list)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(HomeCommunityVideoItemView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                (holder.itemView as HomeCommunityVideoItemView).bind(medias[position], this@HomeCommunityDetailVideoListActivity, position)

            override fun getItemCount() = medias.size
        }
        viewModel = ViewModelProvider(this)[HomeCommunityDetailVideoListViewModel::class.java]
        viewModel.mediaList.observe(this) {
            // A null list is shown as empty.
            medias = it.orEmpty()
            // The whole list is refreshed, since the new list can differ in length and order.
            list.adapter!!.notifyDataSetChanged()
        }
        // A missing extra requests community 0.
        viewModel.getMediaListData(intent.getIntExtra("community_id", 0))
    }

    override fun clickPlayIcon(data: CommunityGameInfoMedia, iVideoItemShow: VideoPlayable, position: Int) {
        mediaHelper.playVideo(data, iVideoItemShow, position)
    }

    /** Landscape: the playing video goes on full screen where it was; portrait: back in its card. */
    override fun setOrientation(orientation: Int) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The position is read before the card pauses, so the full-screen player starts the
            // same media where the card was.
            val duration = mediaHelper.getCurrentDuration()
            mediaHelper.pauseVideo()
            fullScreen.play(mediaHelper.getCurrentMedia(), duration)
        } else {
            // A null position from the full-screen player seeks the card to 0.
            val duration = fullScreen.getDuration() ?: 0L
            fullScreen.stop()
            mediaHelper.seekVideo(duration)
        }
        // The orientation is requested only after playback has moved to the other player.
        requestedOrientation = orientation
    }

    override fun onPause() {
        super.onPause()
        // Pauses only the card player; the full-screen view is left alone here.
        mediaHelper.pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaHelper.stopVideo()
    }
}
