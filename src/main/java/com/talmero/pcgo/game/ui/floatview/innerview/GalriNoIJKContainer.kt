/*
 * Floating container that plays a small live-room video with a close icon, depending on a
 * provider. Attaching to a window calls updateIjkView. If the provider allows it, that builds the
 * children once, binds their clicks and feeds the room's extend data into setData. setData starts
 * playback only when the play URL changes, then refreshes mute. When the provider refuses, or the
 * view detaches, releaseView stops playback, removes the children and shrinks the layout.
 * childCount acts as the "views built" flag, and lastPlayParams suppresses restarts for the same
 * URL.
 */
package com.talmero.pcgo.game.ui.floatview.innerview

import log.Logger
import ui.helper.ToastUtils
import gameevent.ChairSeatRequest
import display.DensityUtil
import extension.clickWithTrigger
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.config.AppComponent
import app.config3.AppLogger
import app.galrino.GalriNoIjkProvider
import app.room3.RoomModuleService
import room.RoomService2
import app.solmevia.SolmeViaSetting
import app.util2.ResourceUtil
import com.talmero.pcgo.game.ui.floatview.dialog.GalriNoLeaveRoomDialog
import com.talmero.pcgo.liveview.LiveVideoView
import com.dalvenix.core.service.ServiceManager
import live.player.LiveEntry
import live.player.RenderMode
import pelbevio.nano.RoomExt.LiveRoomExtendData

class GalriNoIJKContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "GalriNoIJKContainer"
        private const val VIDEO_VIEW_TAG = "video_view_tag"
        private const val CLOSE_VIEW_TAG = "close_view_tag"
    }

    /**
     * A null provider counts as "cannot show", so updateIjkView releases the views.
     */
    private var ijkProvider: GalriNoIjkProvider? = null
    /**
     * This is the entry last sent to the player. It is cleared in releaseView so the next setData
     * after a release always restarts playback.
     */
    private var lastPlayParams: LiveEntry? = null

    /**
     * Returns null before setupViews and after releaseView, because children are looked up by tag.
     */
    private fun getLiveVideoView(): LiveVideoView? {
        return findViewWithTag(VIDEO_VIEW_TAG)
    }

    private fun setData(data: LiveRoomExtendData?) {
        Logger.i(TAG, "setData data=$data")
        val params = buildPlayParams(data)
        val liveVideo = getLiveVideoView()
        liveVideo?.setDisablePlayLowDevice(true)

        // When the new entry's playUrl equals the previous one, playback continues untouched and
        // only the mute state is refreshed.
        if (lastPlayParams != null && lastPlayParams?.playUrl == params.playUrl) {
            Logger.d(TAG, "is same url")
        } else {
            lastPlayParams = params

            if (liveVideo != null) {
                // A running stream is stopped before initEntry so the new entry replaces it
                // instead of overlapping it.
                if (liveVideo.isPlaying() || liveVideo.isStartedPlay()) {
                    Logger.d(TAG, "stop play")
                    liveVideo.stopPlay(false)
                }
                liveVideo.initEntry(params)
                liveVideo.startPlay()
                Logger.d(TAG, "startPlay")
            } else {
                Logger.d(TAG, "video view is null")
            }
        }
        // Runs on every call, including the same-URL case, so mute follows room state changes.
        updateMute()
    }

    fun addCloseView() {
        val closeIcon = ImageView(context).apply {
            setTag(CLOSE_VIEW_TAG)
            setImageResource(com.talmero.pcgo.game.R.drawable.game_float_close_icon)
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP or Gravity.RIGHT
        addView(closeIcon, params)
    }

    fun addVideoView() {
        val videoView = LiveVideoView(context).apply {
            clipToOutline = true
            setBackgroundResource(com.talmero.pcgo.game.R.drawable.game_float_video_bg)
            setTag(VIDEO_VIEW_TAG)
        }
        val params = FrameLayout.LayoutParams(
            ResourceUtil.getDimension2(com.talmero.pcgo.game.R.dimen.game_float_video_width).toInt(),
            DensityUtil.dp2px(context, 101f)
        )
        // The video is 101dp tall and bottom-aligned inside the 108dp container from
        // applyLayoutParams. This leaves a 7dp band at the top where the top-right close icon
        // sits.
        params.gravity = Gravity.BOTTOM
        videoView.setRenderMode(RenderMode.RENDER_MODE_FULL_FILL_SCREEN)
        addView(videoView, params)
    }

    /**
     * Missing CDN info yields an empty mini URL and a null IP list. Missing game info yields an
     * empty cover image. The cache-strategy config long is narrowed to Int.
     */
    fun buildPlayParams(data: LiveRoomExtendData?): LiveEntry {
        val serverData = ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo()
        val liveCacheStrategy = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong(
            "live_cache_strategy"
        )
        val roomId = serverData.roomId
        val entry = LiveEntry(
            data?.cdnInfo?.miniUrl ?: "",
            1,
            roomId,
            serverData.game?.image ?: "",
            liveCacheStrategy.toInt(),
            ipList = data?.cdnInfo?.miniIpList
        )
        return entry
    }

    /**
     * 初始化 IJK 视图
     */
    fun setupViews() {
        // Layout size is set before the children are added. The close icon is added last so it
        // draws above the video.
        applyLayoutParams()
        addVideoView()
        addCloseView()
    }

    fun setGalriNoIJKProvider(galriNoIJKProvider: GalriNoIjkProvider?) {
        this.ijkProvider = galriNoIJKProvider
    }

    fun updateIjkView() {
        val canShowIjk = ijkProvider?.canShowIjk() ?: false
        Logger.i(TAG, "canShowIjk=$canShowIjk")
        if (!canShowIjk) {
            releaseView()
            return
        }

        // Builds and binds only when the container is empty, so repeated updates do not duplicate
        // children or listeners.
        if (childCount == 0) {
            Logger.i(TAG, "initIJKView hashCode=${hashCode()}")
            setupViews()
            bindClickListeners()
        }
        setData(ijkProvider?.getRoomExtendData())
    }

    fun applyLayoutParams() {
        val layoutParams = LinearLayout.LayoutParams(
            ResourceUtil.getDimension2(com.talmero.pcgo.game.R.dimen.game_float_ijk_width).toInt(),
            DensityUtil.dp2px(context, 108f)
        )
        layoutParams.bottomMargin =
            ResourceUtil.getDimension2(com.talmero.pcgo.game.R.dimen.game_float_ijk_bottom_margin).toInt()
        this.layoutParams = layoutParams
    }

    /**
     * Collapses the container to wrap content with no margin, so an emptied float takes no space.
     */
    fun resetLayoutParams() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = 0
        layoutParams = params
    }

    fun updateMute() {
        val isInRoom =
            ServiceManager.getService(RoomModuleService::class.java).isInLiveGameRoomActivity()
        val roomVoiceVolume = SolmeViaSetting.instance.getVolume()
        Logger.i(
            TAG,
            "setIJKMute isInRoom=${isInRoom},roomVoiceVolume=$roomVoiceVolume"
        )
        // Mutes while the live game room activity is open or when the room volume is 0. Otherwise
        // sound plays.
        getLiveVideoView()?.setMute(isInRoom || roomVoiceVolume == 0)
    }

    fun bindClickListeners() {
        findViewWithTag<LiveVideoView>(VIDEO_VIEW_TAG)?.clickWithTrigger {
            val roomId =
                ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().roomId
            Logger.i(
                TAG,
                "click roomId = %d",
                roomId
            )
            // Only a positive room id posts a ChairSeatRequest. An id of 0 or below shows an
            // "invalid room" toast instead.
            if (roomId > 0) {
                AppLogger.postCallback(ChairSeatRequest())
            } else {
                ToastUtils.showText(ResourceUtil.getString2(com.talmero.pcgo.game.R.string.game_float_room_invalid))
            }
        }
        findViewWithTag<ImageView>(CLOSE_VIEW_TAG)?.clickWithTrigger {
            Logger.i(TAG, "click closeIcon")
            // leaveRoom runs only after the user confirms. If the dialog is skipped, for example
            // because the app is in the background, nothing happens.
            GalriNoLeaveRoomDialog.showDialog {
                Logger.i(TAG, "leave room")
                ServiceManager.getService(RoomModuleService::class.java).leaveRoom()
            }
        }
    }

    fun stopVideoIfPlaying() {
        val liveVideo = getLiveVideoView()
        if (liveVideo != null && (liveVideo.isPlaying() || liveVideo.isStartedPlay())) {
            Logger.i(TAG, "isVideoPlaying stopVideo")
            liveVideo.stopPlay(false)
        }
    }

    fun releaseView() {
        // Does nothing when the container is already empty, so repeated detach and refusal calls
        // are harmless.
        if (childCount > 0) {
            Logger.i(TAG, "tryToRemoveView")
            lastPlayParams = null
            stopVideoIfPlaying()
            removeAllViews()
            resetLayoutParams()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onIJKViewAttachedToWindow hashCode=${hashCode()}")
        // Each attach re-evaluates the provider and rebuilds the views removed by the previous
        // detach.
        updateIjkView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "onIJKViewDetachedFromWindow hashCode=${hashCode()}")
        releaseView()
    }
}
