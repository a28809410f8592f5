/*
 * Wraps an IMediaPlayer behind MediaPlayerProxy and tracks a PlayerState that startPlay, pause,
 * resume, stopPlay and the completion listener move between IDLE, PLAYING, PAUSE, RESETTING and
 * COMPLETE. The player must be set before setRenderView, which registers the prepared, error,
 * info, completion and size listeners and binds the render surface to the player. startPlay resets
 * a player that already has a data source, applies the entry's URL and calls prepareAsync.
 * stopPlay detaches listeners and hands stop and reset to ThreadUtil.execute, after which the
 * state returns to IDLE. Subclasses react through onPrepareFinished, onStopped and
 * shouldKeepSurface.
 */
package media.player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.common.enums.PlayerState
import app.config3.AppLogger
import app.fragment.callback.IBitmapListener
import app.fragment.callback.IVideoListener
import app.util2.ThreadUtil
import com.talmero.pcgo.liveview.R
import com.talmero.pcgo.liveview.player.ijk.RenderView
import live.player.LiveEntry
import log.Logger
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Describe: 对ijk等播放器的封装
 */
open class BaseMediaPlayerProxy @JvmOverloads constructor(private val isAutoStartWhenPrepared: Boolean) :
    MediaPlayerProxy {

    /**
     * Must be non-null before setRenderView, which dereferences it with !!.
     */
    internal var player: IMediaPlayer? = null
    internal var playerShare = false
    internal var playListener: IVideoListener? = null
    private var renderView: RenderView? = null
    /**
     * RESETTING makes pause, resume and a repeated stopPlay return early until stopPlayerAsync
     * sets IDLE.
     */
    private var playStatus: PlayerState = PlayerState.IDLE
    /**
     * Re-applied by the prepared listener so a mute set before preparing still holds.
     */
    private var muted = false
    /**
     * Last requested percent (0-100), kept through a mute so unmuting restores it.
     */
    private var volume = 100f
    private var liveEntry: LiveEntry? = null
    /**
     * Pending seek target: startPlay clears it, seekTo sets it, and the prepared listener applies
     * it once when auto-starting.
     */
    private var seekPosition: Long = 0

    /** The wrapped player under the name some subclasses use. */
    internal var mediaPlayer: IMediaPlayer?
        get() = player
        set(value) {
            player = value
        }

    /** The play state under the name some subclasses use. */
    internal var mPlayerState: PlayerState
        get() = playStatus
        set(value) {
            playStatus = value
        }

    fun setPlayer(player: IMediaPlayer?) {
        this.player = player
    }

    fun setPlayerShare(isPlayerShare: Boolean) {
        playerShare = isPlayerShare
    }

    @Synchronized
    open fun setPlayerStatus(status: PlayerState) {
        playStatus = status
        Logger.info(TAG, "setPlayerStatus status=$status,playerHashCode=${hashCode()},isShare=$playerShare")
    }

    /**
     * stop成功都会回调此方法
     *
     * 可能出现播放器没有初始化的情况，不会进行回调
     */
    open fun onStopped() {

    }

    /**
     * Example: seekTo(5000f) after startPlay stores 5000; on prepare with auto-start, seekTo(5000)
     * runs and the value is reset to 0. Without auto-start, the URL goes to playVideo and the
     * pending seek is kept.
     */
    private val onPreparedListener = IMediaPlayer.OnPreparedListener { iMediaPlayer ->
        Logger.info(TAG, "onPrepared mPlayer:" + player + " ")
        // startPlay set the player volume to 0, so this is where the real volume (or silence) is
        // first applied.
        setMute(muted)
        onPrepareFinished()
        Logger.debug(TAG, "isAutoStartWhenPrepared ? $isAutoStartWhenPrepared")
        if (!isAutoStartWhenPrepared) {
            if (playListener != null)
                playListener!!.playVideo(liveEntry?.playUrl ?: "")
            return@OnPreparedListener
        }
        if (seekPosition > 0) {
            player?.seekTo(seekPosition)
            seekPosition = 0
        }
    }

    override fun getStatus(): PlayerState {
        return playStatus
    }

    override fun isPlayingStatus(): Boolean {
        return playStatus == PlayerState.PLAYING
    }

    /**
     * 静音
     * @param mute : true 静音， false：不静音
     */
    override fun setMute(mute: Boolean) {
        // This goes through setVolume, which stores the applied value, so the previous volume is
        // restored afterwards.
        val before = volume
        // Example: volume 80, setMute(true) calls setVolume(0), which stores 0, then volume is put
        // back to 80; setMute(false) later calls setVolume(80).
        val bf = if (mute) 0f else volume
        Logger.info(TAG, "setMute mute:$mute before = $bf, volume:$bf mPlayer:$player")
        setVolume(bf)
        volume = before
        muted = mute
    }

    /**
     * 视频循环播放
     */
    override fun setLooping(isLoop: Boolean) {
        Logger.info(TAG, "isLoop")
        if (liveEntry != null) {
            // Looping is passed to the player only when the current entry's liveType is 2; with no
            // entry or another type the call is ignored.
            if (liveEntry!!.liveType == 2) {
                player?.setLooping(isLoop)
            }
        }
    }

    /**
     * 根据进度播放
     */
    override fun seekTo(progress: Float) {
        Logger.debug(TAG, "seek progress:$progress")
        // The float is truncated, e.g. 1500.9f seeks to 1500.
        player?.seekTo(progress.toLong())
        seekPosition = progress.toLong()
    }

    /**
     * 截屏
     */
    override fun takeSnapshot(snapshotListener: IBitmapListener?) {
        Logger.info(TAG, "snapshot")
        // The listener is always called, with a null bitmap.
        snapshotListener?.onBitmapReady(null)
    }

    /**
     * 获取视频时长
     */
    override fun getDuration(): Long {
        // 0 when no player is set.
        return player?.duration ?: 0
    }

    /**
     * Clears only the render view and entry; the player and its listeners stay attached.
     */
    override fun release() {
        renderView = null
        liveEntry = null
    }

    override fun setPlayListener(listener: IVideoListener?) {
        Logger.info(TAG, "setPlayListener:$listener")
        playListener = listener
    }

    override fun isPlaying(): Boolean {
        return playStatus == PlayerState.PLAYING
    }

    override fun setRenderView(renderView: RenderView?) {
        this.renderView = renderView


        player!!.setOnPreparedListener(onPreparedListener)

        // Reports error type 1 with a localized message built from what; the message is empty when
        // the render view has no context. Returning true marks the error as handled.
        player!!.setOnErrorListener { iMediaPlayer, what, extra ->
            Logger.info(TAG, "onError player:$iMediaPlayer what:$what extra:$extra")
            if (playListener != null) {
                val string =
                    this@BaseMediaPlayerProxy.renderView?.getView()?.context?.resources?.getString(R.string.d, what) ?: ""
                playListener!!.onError(1, what, string)
            }
            true
        }

        player!!.setOnInfoListener { iMediaPlayer, what, extra ->
            Logger.info(TAG, "onInfo player:$iMediaPlayer what:$what extra:$extra")
            // 3: 视频开始渲染
            if (what == 3) {
                // On the render-start event the listener gets onError with type 0 and an empty
                // message, then onPlayStart.
                playListener?.onError(0, what, "")
                playListener?.onPlayStart()
            }
            true
        }

        player!!.setOnCompletionListener {
            // After completion isPlaying returns false, so a later startPlay is not rejected as
            // already playing.
            setPlayerStatus(PlayerState.COMPLETE)
            playListener?.onPlayEnd()
        }

        player!!.setOnVideoSizeChangedListener { iMediaPlayer, width, height, sarNum, sarDen ->
            var width = width
            var height = height
            // A zero or negative size from the callback falls back to the player's stored size;
            // the render view is updated only when both are non-zero.
            if (width <= 0) {
                width = iMediaPlayer.videoWidth
            }
            if (height <= 0) {
                height = iMediaPlayer.videoHeight
            }
            val videoSarNum = iMediaPlayer.videoSarNum
            val videoSarDen = iMediaPlayer.videoSarDen
            Logger.info(TAG, "onVideoSizeChanged size($width,$height) sarNum:$sarNum sarDen:$sarDen")

            if (width != 0 && height != 0) {
                this@BaseMediaPlayerProxy.renderView?.setVideoSize(width, height)
                this@BaseMediaPlayerProxy.renderView?.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            }
        }

        this.renderView?.addRenderCallback(object : RenderView.RenderCallback {
            override fun onSurfaceChanged(holder: RenderView.SurfaceHolder, format: Int, w: Int, h: Int) {
            }

            override fun onSurfaceCreated(holder: RenderView.SurfaceHolder, width: Int, height: Int) {
                // A holder without a surface texture is bound to the player first, then the opened
                // surface is set.
                if (holder.surfaceTexture == null) {
                    holder.bindToMediaPlayer(player)
                }
                player?.setSurface(holder.openSurface())
            }

            override fun onSurfaceDestroyed(holder: RenderView.SurfaceHolder) {
                // When a subclass keeps the surface, the player stays attached to it after the
                // view's surface is gone.
                if (!shouldKeepSurface()) {
                    getPlayer()?.setSurface(null)
                    getPlayer()?.setDisplay(null)
                }
            }
        })
    }

    // 是否保存surface, 默认否
    open fun shouldKeepSurface() = false

    fun logStartPlay() {
        PlayerHelper.getInstance().log("ijk_start_play,url=" + (liveEntry?.playUrl ?: ""))
    }

    fun logStopPlay() {
        PlayerHelper.getInstance().log("ijk_stop_play,url=" + (liveEntry?.playUrl ?: ""))
    }

    @Synchronized
    override fun startPlay(liveEntry: LiveEntry): Int {
        // Returns 0 without restarting while PLAYING; a paused or completed player goes through a
        // full restart.
        if (playStatus == PlayerState.PLAYING) {
            Logger.warn(TAG, "startPlay but playing!! ")
            return 0
        }

        val originUrl = player?.dataSource
        val playUrl = liveEntry.playUrl
        // An invalid URL reports error (1, 1) and returns -1 without changing state or the current
        // entry.
        if (!isValidUrl(playUrl)) {
            Logger.info(TAG, "!checkPlayUrl($playUrl), 无效的地址链接")
            playListener?.onError(
                1,
                1,
                renderView?.getView()?.context?.resources?.getString(R.string.c)
                    ?: ""
            )
            return -1
        }
        Logger.info(
            TAG,
            "startPlay url:$playUrl ijkPlayerHashCode=${hashCode()},mediaPlayer:$player dataSource:$originUrl"
        )
        seekPosition = 0
        this.liveEntry = liveEntry
        logStartPlay()
        // Undoes the INVISIBLE set by stopPlay(true).
        renderView?.getView()?.visibility = View.VISIBLE
        // A player that already holds a data source is reset before a new one is set.
        if (!TextUtils.isEmpty(originUrl)) {
            if (originUrl == playUrl) {
                AppLogger.reportError("不要同一个url，startPlay两次，因为下面的reset会有可能导致anr，改改吧！by jdoe")
            }
            Logger.info(TAG, "TextUtils.isNotEmpty(originUrl), reset")
            resetPlayer()
        }
        player?.run {
            // Stays silent until the prepared listener re-applies mute and volume.
            setVolume(0f, 0f) // 先设置为0，等进入播放的时候再设置
            // Needs the entry stored above and a render view with a context; otherwise no data
            // source is set.
            applyPlayerUrl()
            try {
                prepareAsync()
            } catch (e: Exception) {
                Logger.error(TAG, "prepareAsync error", e)
                // On failure the state is left as it was, not PLAYING.
                return -1
            }
            // Subclasses get onPrepareFinished here and again from the prepared listener.
            onPrepareFinished()
        }
        // PLAYING is set as soon as preparing starts, not when the first frame appears.
        setPlayerStatus(PlayerState.PLAYING)
        playListener?.onBuffering()
        return 0
    }

    open fun onPrepareFinished() {}

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    override fun stopPlay(isNeedClearLastImg: Boolean) {
        Logger.info(TAG, "stopPlay LiveIjkPlayer=${hashCode()},mMediaPlayerHashCode:${player?.hashCode() ?: 0} mPlayStatus=$playStatus")
        // Logged before release() clears liveEntry, so the stopped URL is still known.
        logStopPlay()
        if (playStatus == PlayerState.RESETTING) {
            return
        }
        setPlayerStatus(PlayerState.RESETTING)
        if (isNeedClearLastImg) {
            renderView?.getView()?.visibility = View.INVISIBLE
        }
        player?.run {
            // Listeners are removed on the calling thread so the old session sends no more
            // callbacks.
            setDisplay(null)
            setOnPreparedListener(null)
            setOnErrorListener(null)
            setOnInfoListener(null)
            ThreadUtil.execute { stopPlayerAsync(this) }
        }
        release()
    }

    override fun pause() {
        Logger.info(TAG, "pause")
        if (playStatus == PlayerState.RESETTING) {
            return
        }
        setPlayerStatus(PlayerState.PAUSE)
        player?.pause()
        playListener?.onPause()
    }

    override fun resume() {
        Logger.info(TAG, "resume")
        if (playStatus == PlayerState.RESETTING) {
            return
        }
        player?.start()
        playListener?.onResume()
        setPlayerStatus(PlayerState.PLAYING)
    }

    fun isValidUrl(playUrl: String?): Boolean {
        val isValid = !TextUtils.isEmpty(playUrl) && (playUrl!!.startsWith("http://") ||
                playUrl.startsWith("https://") ||
                playUrl.startsWith("rtmp://") ||
                playUrl.startsWith("/"))
        if (isValid) {
            return true
        }

        val string = (renderView?.getView()?.context?.resources?.getString(R.string.a))
        return false
    }

    /**
     * 设置音量
     * @param percent: [0-100]
     */
    override fun setVolume(percent: Float) {
        Logger.info(TAG, "setPlayerView volume:$percent")
        // Maps 0-100 to 0.0-1.0 for both channels, e.g. 50 gives 0.5.
        val leftVolume = percent / 100

        player?.setVolume(leftVolume, leftVolume)
        volume = percent
    }

    fun getPlayListener(): IVideoListener? {
        return playListener
    }

    fun getPlayer(): IMediaPlayer? {
        return player
    }

    fun getPlayerStatus(): PlayerState {
        return playStatus
    }

    // 在工作线程中停止传入的播放器
    @Synchronized
    private fun stopPlayerAsync(player: IMediaPlayer) {
        // If startPlay set PLAYING before this ran, the stop is skipped; both methods lock the
        // same monitor.
        if (playStatus != PlayerState.RESETTING) return
        Logger.info(TAG, "start stop mPlayer:" + hashCode())
        player.stop()
        resetPlayer()
        onStopped()
        setPlayerStatus(PlayerState.IDLE)
    }

    fun resetPlayer() {
        Logger.info(TAG, "start to reset mPlayer:" + hashCode())

        player?.reset()
        Logger.info(TAG, "finish to reset mPlayer:" + hashCode())
    }

    fun applyPlayerUrl() {
        val data = liveEntry
        val context: Context? = renderView?.getView()?.context
        // Without an entry or a context, no data source is set.
        if (data == null || context == null) {
            Logger.error(TAG, "setIjkPlayerUrl hasData:${data != null} hasContext:${context != null}, return")
            return
        }
        val uri = try {
            Uri.parse(data.playUrl)
        } catch (e: Exception) {
            Logger.error(TAG, "setIjkPlayerUrl url error! return", e)
            return
        }
        // The IP list is joined with semicolons, e.g. ["a","b"] gives "a;b"; a null or empty list
        // uses the two-argument setDataSource.
        val ips =  data.ipList?.joinToString(";")
        Logger.info(TAG, "setIjkPlayerUrl, url: ${data.playUrl} ip: ${ips}")
        if (ips.isNullOrEmpty()) {
            player?.setDataSource(context, uri)
        } else {
            player?.setDataSource(context, uri, ips)
        }
    }

    companion object {
        private const val TAG = "BaseMediaPlayerProxy"
    }
}
