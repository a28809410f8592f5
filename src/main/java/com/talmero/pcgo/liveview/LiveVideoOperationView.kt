/*
 * Drives an overlay of playback controls (play/pause button, elapsed and total time labels, a seek
 * bar and an optional orientation button) for a MediaPlayerProxy. After inflation, setup() must
 * run before anything touches the views, and initPlayer() must supply the player and entry before
 * play is pressed. While the player reports playing and the overlay is visible, a refresh loop
 * posted on the view's handler updates the labels and seek bar about once a second. The seeking
 * flag keeps that loop from moving the bar while the user drags it, and showControls() toggles
 * visibility, fits the layout for 90° rotation and schedules an auto-hide.
 */
package com.talmero.pcgo.liveview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.fragment.callback.IVideoListener
import live.player.LiveEntry
import live.player.LiveVideoOperationListener
import log.Logger
import media.player.MediaPlayerProxy
import app.common.enums.PlayerState

/**
 * 视频操作试图类
 */
class LiveVideoOperationView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * True from the start of a seek-bar drag until 500 ms after release; while true, refreshes
     * still update the labels and max but leave progress alone.
     */
    private var seeking = false
    /**
     * Built with this view and exposed through liveListener as an IVideoListener.
     */
    private val liveCallback = LiveVideoOperationListener(this)
    val liveListener: IVideoListener
        get() = liveCallback

    /**
     * handler is null while the view is detached, so nothing is removed then.
     */
    fun cancelRefresh() {
        handler?.apply {
            removeCallbacks(refreshRunnable)
        }
    }

    private val refreshRunnable = Runnable { realRefreshSeekDuration() }
    private val autoHideRunnable = Runnable { autoHideControls() }
    private lateinit var btnPlay: Button

    /** The play/pause button, as the play listener sets its icon. */
    val mBtnPlay: Button
        get() = btnPlay
    private lateinit var tvPlayTime: TextView
    private lateinit var tvVideoTime: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var btnOrientation: Button
    private var player: MediaPlayerProxy? = null
    private var liveEntry: LiveEntry? = null
    private var orientationClickListener: OnClickListener? = null

    fun bindViews() {
        btnPlay = findViewById(R.id.btn_play)
        tvPlayTime = findViewById(R.id.tv_play_time)
        tvVideoTime = findViewById(R.id.tv_video_time)
        seekBar = findViewById(R.id.seek_bar)
        btnOrientation = findViewById(R.id.btn_orientation)
    }

    /**
     * Only values up to 9 gain a leading zero: 5 gives "05", 42 gives "42", 120 gives "120".
     */
    fun padTwoDigits(time: Long): String {
        return if (time > 9) "$time" else "0$time"
    }

    /**
     * Non-null input always yields HH:MM:SS, but null yields only "00:00".
     */
    fun formatTime(timeMills: Long?): String {
        if (timeMills == null) {
            return "00:00"
        }

        // Example: 3 725 000 ms is 3725 s, giving "01:02:05"; 125 000 ms gives "00:02:05". The
        // minute branch needs no % 60 because it only runs below 3600 s.
        val totalSeconds = timeMills / 1000

        return if (totalSeconds >= 60 * 60L) {
            "${padTwoDigits(totalSeconds / 3600L)}:${padTwoDigits(totalSeconds / (60L) % 60)}:${
                padTwoDigits(totalSeconds % 60)
            }"
        } else if (totalSeconds >= 60L)
            "00:${padTwoDigits(totalSeconds / 60)}:${padTwoDigits(totalSeconds % 60)}"
        else "00:00:${padTwoDigits(totalSeconds)}"
    }

    /**
     * 初始化player
     */
    fun initPlayer(player: MediaPlayerProxy, liveEntry: LiveEntry) {
        Logger.i(TAG, "init player:$player entry:$liveEntry", 155, "_LiveVideoOperationView.kt")
        this.player = player
        this.liveEntry = liveEntry
    }

    /**
     * bindViews must come first, because bindListeners reads the lateinit views.
     */
    fun setup() {
        bindViews()
        bindListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // Any other orientation value leaves the button background unchanged.
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                btnOrientation.setBackgroundResource(R.drawable.btn_orientation_down)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                btnOrientation.setBackgroundResource(R.drawable.btn_orientation_up)
            }
        }
    }

    fun scheduleRefresh(delay: Long = 1000) {
        Logger.d(
            TAG,
            "refreshSeekDuration ${player?.isPlaying()} , ${player?.isPlayingStatus()} , ${visibility} ",
            169,
            "_LiveVideoOperationView.kt"
        )

        // If any condition fails, the loop stops and needs a later call such as showControls to
        // restart it. Cancelling first keeps at most one refresh pending.
        if (player?.isPlayingStatus() == true && player?.isPlaying() == true && visibility == VISIBLE) {
            Logger.d(
                TAG,
                "refreshSeekDuration success ${player?.isPlayingStatus()} , visible : $visibility",
                171,
                "_LiveVideoOperationView.kt"
            )
            cancelRefresh()
            handler?.postDelayed(refreshRunnable, delay)
        }
    }

    private fun realRefreshSeekDuration() {
        val currentDuration = player?.getCurrentPosition()
        val duration = player?.getDuration()
        tvPlayTime.text = formatTime(currentDuration)
        tvVideoTime.text = formatTime(duration)
        // The bar counts whole seconds: a duration of 95 500 ms sets max 95, and a position of 30
        // 900 ms sets progress 30. Null values give 0.
        seekBar.max = if (duration != null) (duration / 1000).toInt() else 0
        if (!seeking) seekBar.progress = if (currentDuration != null) (currentDuration / 1000).toInt() else 0
        Logger.d(
            TAG,
            "realRefreshSeekDuration currentDuration : $currentDuration ,duration : $duration ",
            56,
            "_LiveVideoOperationView.kt"
        )
        // Re-arms the loop, so it keeps running only while scheduleRefresh's conditions hold.
        scheduleRefresh()
    }

    private fun onPlayButtonClick(v: View) {
        Logger.d(TAG, "play btn click is started play: ${player?.isPlayingStatus()}", 99, "_LiveVideoOperationView.kt")
        // IDLE starts playback, which needs initPlayer to have set liveEntry. PAUSE or COMPLETE
        // resumes. Any other status, or a null player, shows the play icon and pauses.
        if (
            player?.getStatus() == PlayerState.IDLE
        ) {
            player?.startPlay(liveEntry!!)
            btnPlay.setBackgroundResource(R.drawable.btn_stop)
        } else if (
            player?.getStatus() == PlayerState.PAUSE ||
            player?.getStatus() == PlayerState.COMPLETE
        ) {
            player?.resume()
            btnPlay.setBackgroundResource(R.drawable.btn_stop)
        } else {
            btnPlay.setBackgroundResource(R.drawable.btn_play_tran)
            player?.pause()
        }
    }

    private fun dispatchOrientationClick(v: View) {
        orientationClickListener?.onClick(v)
    }

    private fun dispatchOrientationClickFromListener(v: View) {
        orientationClickListener?.onClick(v)
    }

    private fun autoHideControls() {
        showControls(false)
    }

    fun bindListeners() {
        btnPlay.setOnClickListener { v -> onPlayButtonClick(v) }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.d(TAG, "onStopTrackingTouch ${seekBar?.progress}", 139, "_LiveVideoOperationView.kt")
                // Converts seconds back to milliseconds as a float: progress 30 seeks to 30000f.
                player?.seekTo(seekBar!!.progress * 1000f)
                // Refreshes firing within 500 ms of release still skip setting progress, so they
                // don't overwrite the released position.
                this@LiveVideoOperationView.seekBar.handler?.postDelayed({
                    seeking = false
                }, 500)
            }
        })

        // The button is shown here only if a listener was set before setup. Otherwise
        // setOrientationClickListener shows it later.
        orientationClickListener?.let {
            btnOrientation.visibility = View.VISIBLE
            btnOrientation.setOnClickListener { v -> dispatchOrientationClick(v) }
        }
    }

    /**
     * Reads btnOrientation, so setup must already have run.
     */
    fun setOrientationClickListener(listener: OnClickListener) {
        orientationClickListener = listener
        btnOrientation.visibility = View.VISIBLE
        btnOrientation.setOnClickListener { v -> dispatchOrientationClickFromListener(v) }
    }

    fun setVideoRotation(rotation: Float) {
        setRotation(rotation)
    }

    /**
     * Only rotations of exactly 0 or 90 change the layout; other angles keep the current
     * translation and width.
     */
    fun showControls(isShow: Boolean) {
        Logger.i(TAG, "show $isShow", 217, "_LiveVideoOperationView.kt")
        this.visibility = if (isShow) View.VISIBLE else View.GONE
        if (rotation == 90f) {
            val marginLeft =
                (resources.displayMetrics.density * 30f + 0.5f).toInt()
            val parentHeight = (parent as View).height
            // Example: parent height 1080, margin 60 and pivotY 50 give translationY −920 and
            // width 960.
            translationY = -1f * (parentHeight - marginLeft - pivotY * 2)
            layoutParams?.apply {
                width = parentHeight - 2 * marginLeft
            }
        } else if (rotation == 0f) {
            translationY = 0f
            layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        Logger.d(
            TAG,
            "show width:$width, height:$height translationY:$translationY",
            230,
            "_LiveVideoOperationView.kt"
        )
        // 隐藏的时候也需要更新进度
        scheduleRefresh(0)
        if (isShow) {
            // 显示状态 三秒后隐藏
            handler?.removeCallbacks(autoHideRunnable)
            // Removing before posting restarts the three-second timer on each show. The hide calls
            // showControls(false), which posts no further hide.
            handler?.postDelayed(autoHideRunnable, 3000)
        }
    }

    companion object {
        private const val TAG = "LiveVideoOperationView"

        /** Stops the periodic time refresh of the given view. */
        fun cancelRefreshFor(view: LiveVideoOperationView) {
            // Same effect as calling cancelRefresh on the view directly.
            view.cancelRefresh()
        }
    }
}
