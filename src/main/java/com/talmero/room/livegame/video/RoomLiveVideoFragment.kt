/*
 * Plays a room's live stream in a LiveVideoView and feeds player events back into the room.
 * lazyInit checks the room's live extension for CDN data, sets render mode, volume and mute, then
 * calls refreshLiveUrl, which builds a LiveEntry from the portrait or full url and restarts the
 * player; configuration changes run refreshLiveUrl again. Lifecycle and visibility callbacks stop
 * and start playback. Player callbacks report errors and pass stream readiness and snapshots to
 * the LiveHostCallback. Speaker-stat data from the player is parsed into per-seat OnSpeakerVolume
 * posts, while later volume and mute changes arrive as main-thread subscriber events.
 */
package com.talmero.room.livegame.video

import storage.KeyValueStore
import app.config.AppComponent
import app.config3.AppLogger
import app.core.ValueHolder
import app.fragment.callback.IBitmapListener
import app.fragment.callback.IVideoListener
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import audio.speaker.OnSpeakerVolume
import org.greenrobot.eventbus.Subscribe
import log.Logger
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.liveview.LiveVideoView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseFragment
import room.RoomService2
import app.user.ctrl.UserService2
import mute.MuteEvent
import livehost.LiveHost
import livehost.LiveHostCallback
import live.player.LiveEntry
import live.player.RenderMode
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt.CDNInfo
import pelbevio.nano.RoomExt.LiveRoomExtendData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

@StabilityInferred(parameters = 0)
class RoomLiveVideoFragment : BaseFragment(), LiveHost, IVideoListener {
    private var videoView: LiveVideoView? = null
    private var overlayView: View? = null
    /**
     * Set by setLiveGameCallback; until then, onPlayStart and startSnapshot skip their
     * notifications.
     */
    private var callback: LiveHostCallback? = null
    /**
     * The handler runs on ThreadUtil looper 2. A message with what 0 posts OnSpeakerVolume built
     * from obj (the uid) and arg2. onDataReceived always sends arg2 as 0, so a delayed message
     * reports that seat as silent.
     */
    private val volumeHandler: Handler = Handler(ThreadUtil.getLooper(2), Handler.Callback { msg: Message ->
        if (msg.what == 0) {
            val seatVolume: OnSpeakerVolume = OnSpeakerVolume(msg.obj as Long, msg.arg2)
            AppLogger.postCallback(seatVolume)
        }
        true
    })

    /**
     * Holds the url last chosen by refreshLiveUrl so onError can report which stream failed. It
     * keeps its initial value until the first refresh.
     */
    private var liveUrl: String = ""

    init {
        Logger.debug("RoomLiveVideoFragment", "new RoomLiveVideoFragment", 77, "_RoomLiveVideoFragment.kt")
    }

    override fun getLayoutId(): Int {
        return R.layout.Z
    }

    /**
     * initLiveData, applyVolumeAndMute and onResume use videoView with !!, so they throw if called
     * before this lookup.
     */
    override fun initViews() {
        videoView = findViewById<LiveVideoView>(R.id.C1)
        overlayView = findViewById<View>(R.id.x4)
    }

    override fun lazyInit() {
        initLiveData()
    }

    override fun initListeners() {}
    override fun registerEvents() {
        AppLogger.registerSafely(this)
    }

    /**
     * Without live extension data or its cdnInfo, this logs, reports and returns, so no listener
     * is added and nothing plays. The activity's requested orientation, or 0 when no activity is
     * attached, picks the url.
     */
    private fun initLiveData() {
        val roomSession = ServiceManager.getService(RoomService2::class.java).getRoomSession()
        val gameSimpleNode = roomSession.getRoomBaseInfo().getGameNode()
        val liveData: LiveRoomExtendData? = roomSession.getRoomBaseInfo().getLiveExtend()
        if (liveData == null || liveData.cdnInfo == null) {
            Logger.error("RoomLiveVideoFragment", "liveData is null", 137, "_RoomLiveVideoFragment.kt")
            AppLogger.reportError("liveData is null")
            return
        }
        Logger.debugFormat("RoomLiveVideoFragment", "initData liveData:%s", arrayOf<Any?>(liveData), 141, "_RoomLiveVideoFragment.kt")
        Logger.debugFormat("RoomLiveVideoFragment", "initData gameInfo:%s", arrayOf<Any?>(gameSimpleNode), 142, "_RoomLiveVideoFragment.kt")
        videoView!!.setRenderMode(RenderMode.RENDER_MODE_FULL_FILL_SCREEN)
        videoView!!.addListener(this)
        applyVolumeAndMute()
        refreshLiveUrl(getActivity()?.getRequestedOrientation() ?: 0)
    }

    /**
     * True when no activity is attached or when the requested orientation is landscape or sensor
     * landscape. Any other value, unspecified included, counts as not landscape.
     */
    private val isLandscape: Boolean
        get() {
            val activity: Activity? = getActivity()
            if (activity != null) {
                val orientation: Int = activity.getRequestedOrientation()
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        && orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    return false
                }
            }
            return true
        }

    /**
     * Only a value equal to SCREEN_ORIENTATION_PORTRAIT (1) selects miniUrl and miniIpList; every
     * other value selects url and ipList. Configuration.ORIENTATION_PORTRAIT is also 1, so the
     * onConfigurationChanged path picks the portrait stream the same way.
     */
    fun refreshLiveUrl(newOrientation: Int) {
        val isPortrait: Boolean = newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Logger.debug("RoomLiveVideoFragment", "refreshLiveUrl isPortrait:$isPortrait", 152, "_RoomLiveVideoFragment.kt")
        val roomSession = ServiceManager.getService(RoomService2::class.java).getRoomSession()
        val gameSimpleNode = roomSession.getRoomBaseInfo().getGameNode()
        val liveData: LiveRoomExtendData? = roomSession.getRoomBaseInfo().getLiveExtend()

        // Missing cdnInfo returns here and leaves liveUrl and the player as they were.
        val cdn: CDNInfo = liveData?.cdnInfo ?: return
        liveUrl = if (isPortrait) cdn.miniUrl else cdn.url
        val ipList = if (isPortrait) cdn.miniIpList else cdn.ipList
        val appConfigCtrl = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl()
        // This dynamic-config value is truncated to Int when passed to the entry.
        val liveStrategy: Long = appConfigCtrl.getLong("live_cache_strategy")
        Logger.debug("RoomLiveVideoFragment", "refreshLiveUrl liveUrl:" + liveUrl + " liveStrategy:" + liveStrategy, 160, "_RoomLiveVideoFragment.kt")
        val entry: LiveEntry = LiveEntry(liveUrl, 1, roomSession.getRoomBaseInfo().getRoomId(), gameSimpleNode.image, liveStrategy.toInt(), ipList = ipList)
        // While playing, the player is stopped first so the new entry is applied. liveUrl is the
        // url onError reports.
        if (videoView != null && videoView!!.isStartedPlay()) {
            videoView!!.stopPlay(false)
        }
        videoView?.initEntry(entry)
        videoView?.startPlay()
    }

    /**
     * Volume is stored per user under the user id followed by room_volume_live, defaulting to 100.
     * Mute follows the user's own roomer info. Later changes come through onVolumeSetting and
     * updateMute.
     */
    fun applyVolumeAndMute() {
        val spKey: String = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId.toString()
        val volume: Float = KeyValueStore.getInstance(BaseApp.getContext()).getFloat(spKey + "room_volume_live", 100f).toFloat()
        videoView!!.setVolume(volume)
        val myRoomerInfo = ServiceManager.getService(RoomService2::class.java).getRoomSession().getMyRoomerInfo()
        videoView!!.setMute(myRoomerInfo.isMute())
    }

    public override fun playVideo(url: String) {
        super.playVideo(url)
    }

    public override fun onPlayStart() {
        Logger.debug("RoomLiveVideoFragment", "onStopLoading", 212, "_RoomLiveVideoFragment.kt")
        if (callback != null) {
            callback!!.onStreamReady()
        }
    }

    public override fun onBuffering() {
        Logger.debug("RoomLiveVideoFragment", "onStartLoading", 208, "_RoomLiveVideoFragment.kt")
    }

    public override fun onPlayEnd() {}
    public override fun onConnectionChanged(connected: Boolean) {
        if (!connected) {
            ToastUtils.show(ResourceUtil.getString(R.string.L1))
        }
    }

    /**
     * Every error is reported with both codes and the current liveUrl. The toast shows msg only
     * when errorCode is non-zero.
     */
    public override fun onError(errorCode: Int, errorCode2: Int, msg: String) {
        Logger.debug("RoomLiveVideoFragment", "onStartPlay code:" + errorCode + ", msg:" + msg, 195, "_RoomLiveVideoFragment.kt")
        val report: ReportParams = ReportParams("room_ijk_video_report")
        report.putParam("code", errorCode.toString())
        report.putParam("sdk_code", errorCode2.toString())
        report.putParam("url", liveUrl)
        ServiceManager.getService(ReportHub::class.java).reportEntry(report)
        if (errorCode != 0) {
            ToastUtils.show(msg)
        }
    }

    /**
     * In landscape the overlay is left untouched, whatever isShow says.
     */
    override fun setControlsShown(isShow: Boolean) {
        val visible: Int = if (isShow) View.VISIBLE else View.GONE
        if (!isLandscape) {
            overlayView?.setVisibility(visible)
        }
    }

    public override fun setLiveGameCallback(callback: LiveHostCallback) {
        this.callback = callback
    }

    /**
     * The callback gets the snapshot bitmap, or null when no video view exists. Without a callback
     * nothing is delivered.
     */
    override fun startSnapshot() {
        Logger.info("RoomLiveVideoFragment", "startSnapshot mContentView:" + rootView, 272, "_RoomLiveVideoFragment.kt")
        if (videoView != null) {
            videoView!!.takeSnapshot(object : IBitmapListener {
                public override fun onBitmapReady(bitmap: Bitmap?) {
                    if (callback !== null) {
                        callback!!.onSnapshot(bitmap)
                    }
                }
            })
        } else {
            if (callback !== null) {
                callback!!.onSnapshot(null)
            }
        }
    }

    /**
     * Hiding stops playback only if it has started; showing always calls startPlay.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug("RoomLiveVideoFragment", "onHiddenChanged hidden： $hidden mVideoView is null:" + (videoView == null) + " ", 119, "_RoomLiveVideoFragment.kt")
        if (videoView != null) {
            if (hidden) {
                if (videoView!!.isStartedPlay()) {
                    videoView!!.stopPlay(false)
                }
            } else {
                videoView!!.startPlay()
            }
        }
    }

    /**
     * The overlay follows the new orientation, and other values leave it as it is. refreshLiveUrl
     * then restarts the player with the url for that orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> overlayView?.setVisibility(View.VISIBLE)
            Configuration.ORIENTATION_LANDSCAPE -> overlayView?.setVisibility(View.GONE)
        }
        refreshLiveUrl(newConfig.orientation)
    }

    /**
     * Playback restarts only when it is not running and the fragment is visible to the user;
     * onStop stops it unconditionally.
     */
    override fun onResume() {
        super.onResume()
        Logger.info("RoomLiveVideoFragment", "onResume", 296, "_RoomLiveVideoFragment.kt")
        if (!videoView!!.isStartedPlay() && isSupportVisible()) {
            videoView?.startPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.info("RoomLiveVideoFragment", "onStop", 290, "_RoomLiveVideoFragment.kt")
        videoView?.stopPlay(false)
    }

    /**
     * Pairs with registerEvents, so the subscriber methods stop receiving events once the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("RoomLiveVideoFragment", "onDestroyView", 263, "_RoomLiveVideoFragment.kt")
        AppLogger.unregisterSafely(this)
    }

    public override fun onDataReceived(dataType: Int, dataLenght: Int, data: ByteArray) {
        Logger.debug("RoomLiveVideoFragment", "onCaijiMsg what:" + dataType + " length:" + dataLenght + " data:" + Arrays.toString(data), 229, "_RoomLiveVideoFragment.kt")
        val TYPE_SPEAKER_STAT: Int = 0x3C
        if (dataType == TYPE_SPEAKER_STAT && data.isNotEmpty()) {
            // Layout: one count byte, then per seat an 8-byte id followed by a 1-byte power, little endian
            val `val`: ByteBuffer = ByteBuffer.wrap(data)
            `val`.order(ByteOrder.LITTLE_ENDIAN)
            val powerType: Byte = `val`.get()
            // Caps the count byte by how many whole 9-byte records follow it. Example: 19 bytes
            // with count 2 gives min(2, 18/9) = 2, with seats read at offsets 1/9 and 10/18; 15
            // bytes with count 3 gives min(3, 1) = 1. The byte is signed, so a count above 127
            // becomes negative and the loop runs zero times.
            val seatCount: Int = minOf(powerType.toInt(), (data.size - 1) / 9)
            for (i in 0 until seatCount) {
                val seatMgr = ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getSeatMgr()
                // getLong and get use absolute indexes, so the position moved by the first get
                // does not matter.
                val uid: Long = seatMgr.seatUid(`val`.getLong(1 + i * 9))
                val power: Int = `val`.get(9 + i * 9).toInt()
                val seatVolume: OnSpeakerVolume = OnSpeakerVolume(uid, power)
                Logger.debug("RoomLiveVideoFragment", "receive seat volume callback, send:$seatVolume", 245, "_RoomLiveVideoFragment.kt")
                AppLogger.postCallback(seatVolume)
                // Any positive power clears every pending what-0 message and schedules silence for
                // this uid after 2000 ms. If several seats speak in one packet, only the last of
                // them gets the delayed silence, and each new packet with power restarts the
                // timer.
                if (power > 0) {
                    volumeHandler.removeMessages(0)
                    volumeHandler.sendMessageDelayed(Message.obtain(volumeHandler, 0, 0, 0, uid), 2000)
                }
            }
        }
    }

    /**
     * Sets the player volume from the held value on the main thread; if there is no video view,
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVolumeSetting(holder: ValueHolder) {
        videoView?.setVolume(holder.getValue().toFloat())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMute(muteEvent: MuteEvent) {
        videoView?.setMute(muteEvent.isMute())
    }
}
