/*
 * Plays one live entry inside this frame by picking a player, drawing it on a texture render view,
 * and forwarding every player callback to the registered IVideoListener objects. initEntry must
 * run before startPlay. startPlay creates the render view once and then either attaches a player
 * directly or asks IjkPlayerManager for one, which comes back through onPlayer. Settings made
 * before a player or render view exists wait in videoParams until attachPlayer or startPlay
 * applies them. stopPlay tears everything down; detaching, fragment destruction and network loss
 * call it, and a later reconnect restarts playback.
 */
package com.talmero.pcgo.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.enums.LimitType
import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import app.fragment.callback.IBitmapListener
import app.fragment.callback.IFragmentLifecycleListener
import app.fragment.callback.IVideoListener
import app.image.ImageLoader
import app.live.player.LiveMediaPlayer
import log.Logger
import network.NetworkEvents.NetworkChangeEvent
import app.player.PlayerListener
import app.player2.IjkPlayerManager
import app.player2.PlayerFragmentHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.pcgo.liveview.player.ijk.TextureRenderView
import live.player.LiveEntry
import live.player.RenderMode
import live.player2.LiveIjkPlayer
import media.player.MediaPlayerProxy
import media.player.PlayerHelper
import media.player.VideoParams
import org.greenrobot.eventbus.ThreadMode

class LiveVideoView : FrameLayout, IFragmentLifecycleListener, PlayerListener, IVideoListener {

    companion object {
        private const val TAG = "LiveVideoView"
    }

    /**
     * Created in startPlay and set back to null only in stopPlay; its nullness decides whether
     * startPlay adds a new view and whether setRenderMode applies a mode now or stores it.
     */
    private var renderView: TextureRenderView? = null
    private var liveEntry: LiveEntry? = null
    //播放器
    private var videoPlayer: MediaPlayerProxy? = null

    /**
     * Play state seen at the previous network event; it is read on the next event to decide
     * whether to restart.
     */
    private var lastPlayed: Boolean = false
    private val surfaceViewContainer: FrameLayout
    private val imgVideoBg: ImageView
    private val operationStub: ViewStub
    /**
     * Inflated from operationStub on the first showOperation call and kept for the life of this
     * view.
     */
    private var operationView: LiveVideoOperationView? = null

    //播放事件回调
    private var listeners = arrayListOf<IVideoListener>()
    private var showProgress = false
    private var disablePlayLowDevice = false
    /**
     * Holds mute, volume, loop and render mode set while no player or render view existed. Values
     * are never cleared, so every newly attached player gets the stored ones again.
     */
    private var videoParams = VideoParams(null, null, null, null)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        Logger.d(TAG, "init")
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            inflate(R.layout.live_video_view, this@LiveVideoView, true)
        }

        surfaceViewContainer = findViewById<FrameLayout>(R.id.flSurfaceViewContainer)
        imgVideoBg = findViewById<ImageView>(R.id.img_video_bg)
        operationStub = findViewById<ViewStub>(R.id.video_operation_stub)

        if (showProgress) {
            setOnClickListener {
                updateOperationVisibility(true)
            }
        }
    }

    /**
     * 初始化数据
     */
    fun initEntry(entry: LiveEntry) {
        Logger.d(TAG, "init entry:$entry")
        liveEntry = entry
    }

    /**
     * Reports 0 when no player is attached.
     */
    val currentDuration: Long
        get() = videoPlayer?.getCurrentPosition() ?: 0L

    /**
     * 开始播放，根据 LiveEntry 创建播放器
     */
    fun startPlay() {
        Logger.d(TAG, "startPlay mLiveEntry:$liveEntry mRenderView:$renderView mVideoPlayer:$videoPlayer")
        // Without an entry, every listener gets error codes 1, 1 and no render view or player is
        // created.
        if (liveEntry == null) {
            Logger.e(TAG, "startPlay but mLiveEntry == null, error")
            listeners.forEach {
                it.onError(1, 1, context.resources.getString(R.string.ijk_play_error_init_fail))
            }
            return
        }

        // Low-device mode in the float view shows only the game image with rounded corners (radius
        // 0 if the entry is missing) and never creates a player.
        if (disablePlayLowDevice && PlayerHelper.instance.isOptionEnabled()) {
            Logger.d(TAG, "in FloatView, lowDeviceMode don‘t play video，only show gameImg")
            imgVideoBg.visibility = View.VISIBLE
            ImageLoader.loadWithTransformations(
                context,
                liveEntry?.gameImgUrl,
                imgVideoBg,
                transformations = arrayOf(RoundedCorners(liveEntry?.radius ?: 0))
            )
            return
        } else {
            imgVideoBg.visibility = View.INVISIBLE
        }

        //防止多次调用 startPlay 多次添加 textureView
        if (renderView == null) {
            renderView = TextureRenderView(context)
            videoParams.renderType?.let {
                setRender(it)
            }
            surfaceViewContainer.addView(renderView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })
        }
        // Entries with liveType 2 use LiveMediaPlayer when the helper flag is on; this check runs
        // before the limit check, so it wins when both match.
        if (PlayerHelper.instance.isFlagEnabled() && liveEntry!!.liveType == 2) {
            Logger.d(TAG, "userMediaPlayer")
            attachPlayer(LiveMediaPlayer())
            return
        }
        // With limited players, the manager hands a player back later through onPlayer, which
        // attaches it; stopPlay cancels this request.
        if (liveEntry!!.playerOptions == LimitType.LIMIT_NUM && PlayerHelper.instance.isEnabled()) {
            //直播资源抢占
            Logger.i(TAG, "startPlay LIMIT")
            IjkPlayerManager.instance.getPlayer(this)
            return
        }
        // Default path; the player starts when prepared unless the entry says otherwise (a missing
        // entry defaults to true).
        attachPlayer(LiveIjkPlayer(liveEntry?.isStartWhenPrepared ?: true))
    }

    /**
     * Requires the render view from startPlay, otherwise nothing is attached. Order: release the
     * old player, bind render view and listener, apply mute and volume, bind controls, start, then
     * set looping.
     */
    private fun attachPlayer(player: MediaPlayerProxy?) {
        if (renderView == null) {
            Logger.e(TAG, "renderView is null,return!!")
            return
        }
        player?.let {
            // The previous player is stopped and unhooked so its callbacks stop reaching this
            // view; re-attaching the same instance skips this.
            videoPlayer?.takeIf { old -> old !== it }?.let { old ->
                old.stopPlay(false)
                old.setPlayListener(null)
            }
            videoPlayer = it
            videoPlayer?.setRenderView(renderView!!)

            videoPlayer?.setPlayListener(this)

            videoParams.mute?.let { mute ->
                videoPlayer?.setMute(mute)
            }

            videoParams.volume?.let { volume ->
                videoPlayer?.setVolume(volume.toFloat())
            }
            // Binds only if the controls are already inflated; otherwise showOperation binds them
            // later.
            operationView?.initPlayer(it, liveEntry!!)
            videoPlayer?.startPlay(liveEntry!!)

            videoParams.isLoop?.let { loop ->
                videoPlayer?.setLooping(loop)
            }

            //注册生命周期，Fragment 回调的时候停止播放
            PlayerFragmentHelper.attachFragmentSafely(context, this)
        }
    }

    /**
     * Uses the player's status flag rather than isPlaying; the network handler relies on this one,
     * fragment destruction on isPlaying.
     */
    fun isStartedPlay(): Boolean {
        return videoPlayer?.isPlayingStatus() ?: false
    }

    fun isPlaying(): Boolean {
        return videoPlayer?.isPlaying() ?: false
    }

    /**
     * 暂停播放
     */
    fun pausePlayer() {
        Logger.d(TAG, "pause")
        videoPlayer?.pause()
    }

    /**
     * 恢复播放
     */
    fun resumePlayer() {
        Logger.d(TAG, "resume")
        videoPlayer?.resume()
    }

    /**
     * 停止播放，释放播放器和渲染 View
     *
     * @param isNeedClearLastImg 是否清除最后一帧画面
     */
    fun stopPlay(isNeedClearLastImg: Boolean) {
        Logger.d(TAG, "stopPlay isNeedClearLastImg $isNeedClearLastImg mRenderView=$renderView mVideoPlayer:$videoPlayer")
        //取消播放器抢占回调
        IjkPlayerManager.instance.removeCallback(this)
        // The player is stopped only while a render view exists, since both are created together
        // in startPlay and cleared together here.
        renderView?.let {
            surfaceViewContainer.removeView(it)
            renderView = null
            videoPlayer?.let {
                it.stopPlay(isNeedClearLastImg)
                it.setPlayListener(null)
            }
            videoPlayer = null
        }
        //注销生命周期
        PlayerFragmentHelper.removeLifecycleListener(context, this)
        // Shows the background image again to cover the emptied container.
        imgVideoBg.visibility = View.VISIBLE
    }


    override fun onBuffering() {
        listeners.forEach { it.onBuffering() }
    }

    override fun onFragmentHide() {
        Logger.i(TAG, "onFragmentStart")
    }

    override fun onFragmentShow() {
        Logger.i(TAG, "onFragmentStop")
    }

    override fun onFragmentDestroy() {
        Logger.d(TAG, "onFragmentDestroy")
        // A paused player reports not playing, so it stays attached here.
        if (isPlaying()) {
            stopPlay(false)
        }
    }


    override fun onDetachedFromWindow() {
        Logger.d(TAG, "onDetachedFromWindow viewHashCode=${this.hashCode()}")
        stopPlay(false)
        super.onDetachedFromWindow()
        // Pairs with registerSafely in onAttachedToWindow.
        AppLogger.unregisterSafely(this)
    }

    /**
     * Callback for the request made in startPlay. If no player arrives, a new LiveIjkPlayer is
     * attached and an event is reported with the play URL, or an empty one if there is no entry.
     */
    override fun onPlayer(player: MediaPlayerProxy) {
        player?.apply {
            attachPlayer(player)
            Logger.d(TAG, "onPlayerReady startPlay create video player, mVideoParams:$videoParams,mPlayer=${this.hashCode()}")
        } ?: run {
            attachPlayer(LiveIjkPlayer(liveEntry?.isStartWhenPrepared ?: true))
            Logger.e(TAG, "onPlayerReady player ==null")
            PlayerHelper.instance.reportEvent("ijk_null_event",HashMap<String, String>().apply {
                put("video_url", liveEntry?.playUrl ?: "")
            })
        }
    }

    override fun onPlayStart() {
        listeners.forEach { it.onPlayStart() }
    }

    override fun onPlayEnd() {
        listeners.forEach { it.onPlayEnd() }
    }

    override fun onPause() {
        listeners.forEach { it.onPause() }
    }

    override fun onResume() {
        listeners.forEach { it.onResume() }
    }

    override fun onDataReceived(what: Int, length: Int, data: ByteArray) {
        listeners.forEach { it.onDataReceived(what, length, data) }
    }

    override fun onError(code: Int, sdkCode: Int, msg: String) {
        listeners.forEach { it.onError(code, sdkCode, msg) }
    }

    override fun playVideo(videoUrl: String) {
        // Runs the interface's default handling before forwarding.
        super<IVideoListener>.playVideo(videoUrl)
        listeners.forEach { it.playVideo(videoUrl) }
    }

    override fun onConnectionChanged(connected: Boolean) {
        listeners.forEach { it.onConnectionChanged(connected) }
    }

    fun seekTo(progress: Long) {
        // The player takes the position as a Float.
        videoPlayer?.seekTo(progress.toFloat())
    }

    fun addListener(listener: IVideoListener) {
        // Duplicates are not filtered, so a listener added twice gets each callback twice.
        listeners.add(listener)
    }

    /**
     * 操作栏，默认不开启
     */
    fun showOperation(canShowProgress: Boolean, listener: OnClickListener) {
        this.showProgress = canShowProgress
        if (operationView == null) {
            Logger.d(TAG, "init mOperationView mPlayer:$videoPlayer")
            operationView = operationStub.inflate() as LiveVideoOperationView
            operationView?.setup()
            // Initial rotation comes from the render view's rotation, 0 without a render view.
            operationView?.setVideoRotation(renderView?.rotation ?: 0f)
            addListener(operationView!!.liveListener)
            if (videoPlayer != null && liveEntry != null) {
                operationView?.initPlayer(videoPlayer!!, liveEntry!!)
            }
        }
        operationView?.setOrientationClickListener(listener)
        setOnClickListener{
            updateOperationVisibility(true)
        }
    }

    fun updateOperationVisibility(show: Boolean) {
        // Controls appear only for liveType 2 with showProgress on; for example, a liveType 1
        // entry hides them even when show is true.
        val needShow = liveEntry != null && liveEntry?.liveType == 2 && showProgress && show
        operationView?.showControls(needShow)
    }

    /**
     * 设置播放器容器背景
     */
    fun setContainerBgColor(color: Int) {
        surfaceViewContainer.setBackgroundColor(color)
    }

    /**
     * In FloatView, lowDeviceMode don‘t play video，only show gameImg
     */
    fun setDisablePlayLowDevice(disablePlayLowDevice: Boolean) {
        this.disablePlayLowDevice = disablePlayLowDevice
    }

    /**
     * 设置禁音
     * @param mute true 禁音，false 不禁音
     */
    fun setMute(mute: Boolean) {
        Logger.d(TAG, "setMute mute $mute")
        // Without a player the value is stored and applied by the next attachPlayer; otherwise it
        // goes straight to the player.
        if (videoPlayer == null) {
            videoParams.mute = mute
        } else videoPlayer?.setMute(mute)
    }

    /**
     * 设置渲染方式
     */
    fun setRenderMode(mode: RenderMode) {
        Logger.d(TAG, "setRenderMode mode:$mode")
        // Stored until startPlay creates the render view, then applied through setRender.
        if (renderView == null) {
            videoParams.renderType = mode
        } else setRender(mode)
    }

    private fun setRender(renderMode: RenderMode) {
        Logger.d("LiveIjkPlayer", "setRenderMode renderMode:$renderMode")
        // Maps each mode to a render view aspect code: adjust resolution 2, clip fill 1, full fill
        // 0, match parent 3; other modes change nothing.
        when (renderMode) {
            RenderMode.RENDER_MODE_ADJUST_RESOLUTION -> renderView?.setAspectRatio(2)
            RenderMode.RENDER_MODE_CLIP_FILL_SCREEN -> renderView?.setAspectRatio(1)
            RenderMode.RENDER_MODE_FULL_FILL_SCREEN -> renderView?.setAspectRatio(0)
            RenderMode.RENDER_MODE_MATCH_PARENT -> renderView?.setAspectRatio(3)
            else -> {}
        }
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Float) {
        Logger.d(TAG, "setVolume volume:$volume")
        // Same deferral as setMute: stored until the next attach, or applied now.
        if (videoPlayer == null) {
            videoParams.volume = volume
        } else videoPlayer?.setVolume(volume)
    }

    /**
     * 旋转角度，目前只支持0 和 90
     */
    fun setVideoRotation(degree: Int) {
        // Other angles are ignored, for example 180 does nothing. Without a render view only the
        // controls are updated.
        if (degree == 0 || degree == 90) {
            renderView?.setVideoRotation(degree)
            operationView?.setVideoRotation(degree.toFloat())
        }
    }

    /**
     * 截图
     */
    fun takeSnapshot(snapshotListener: IBitmapListener?) {
        Logger.d(TAG, "snapshot")
        // With no player attached the listener is never called.
        videoPlayer?.takeSnapshot(snapshotListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(TAG, "onAttachedToWindow viewHashCode=${this.hashCode()}")
        AppLogger.registerSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        // Read before any stop or restart, so lastPlayed records the state from before this event.
        val stillPlaying = isStartedPlay()
        Logger.d(
            TAG, "onNetworkChangeEvent connected:${event.isConnected}" +
                    " isStartedPlay:${stillPlaying} mLastPlayed:${lastPlayed}"
        )
        listeners.forEach { it.onConnectionChanged(event.isConnected) }
        if (event.isConnected) {//网络连接
            // Trace: playing, then disconnect gives stillPlaying true, stopPlay(true), lastPlayed
            // true. On reconnect stillPlaying is false and the player is null, so startPlay runs
            // and lastPlayed becomes false.
            if (lastPlayed) {
                if (videoPlayer == null) {
                    if (liveEntry != null) startPlay()
                }
            }
        } else if (stillPlaying) {//网络断开
            // Clears the last frame, since the stream cannot continue while offline.
            stopPlay(true)
        }
        lastPlayed = stillPlaying
    }

}
