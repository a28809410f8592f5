/*
 * Bridges live stream events and screen gestures to the room activity: stream ready and snapshot
 * callbacks update the loading view's background, taps toggle the toolbar and controls, and volume
 * and orientation changes depend on the room's live state. The showControls flag is the one toggle
 * state; onClickScreen flips it on the UI thread and isShowing reads it. Every view update is
 * posted through ThreadUtil.runOnUiThread, so callbacks may arrive on any thread. The constructor
 * registers with AppLogger, and unregister is its counterpart.
 */
package live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import app.config3.AppLogger
import app.util2.ThreadUtil
import app.util2.VolumeController
import com.talmero.room.RoomActivity
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import livestream.LiveStreamCallback
import log.Logger

class RoomLiveGameCallback(private val activity: RoomActivity) : LiveStreamCallback {

    /**
     * Starts true and is flipped only in onClickScreen, so the first tap hides the controls.
     */
    private var showControls = true

    private val volumeHelper = VolumeController(activity)

    /**
     * Registration happens at construction; unregister undoes it.
     */
    init {
        AppLogger.registerSafely(this)
    }

    override fun onStreamReady() {
        Logger.debug(TAG, "onStreamReady")

        ThreadUtil.runOnUiThread {
            activity.mLiveLoadingView.showBackground(false, null)
        }
    }

    override fun onSnapshot(bitmap: Bitmap?) {
        Logger.debug(TAG,"onSnapshot bitmap:$bitmap")

        ThreadUtil.runOnUiThread {
            // A null bitmap turns the background off; a non-null one is shown.
            activity.mLiveLoadingView.showBackground(bitmap != null, bitmap)
        }
    }

    /**
     * Delta is a fraction of full scale: it is multiplied by 100 and added to the current percent.
     * Example: current 98 and delta 0.05 give 5, a sum of 103, clamped to 100; delta 0.003 gives
     * 0.3, which is raised to 1.
     */
    fun adjustVolume(delta: Float) {
        Logger.debug(TAG, "adjustVolume $delta")
        if (!isLiveStreaming()) {
            return
        }

        // Small gestures still move the volume by at least one step
        var d = delta * 100
        if (d < 1 && d > 0) {
            d = 1f
        } else if (d < 0 && d > -1) {
            d = -1f
        }

        // toInt truncates toward zero, so 5.7 adds 5; the clamp below keeps the result within 0 to
        // 100.
        var result = volumeHelper.getVolumePercent() + d.toInt()
        if (result > 100) {
            result = 100
        } else if (result < 0) {
            result = 0
        }
        Logger.debug(TAG, "adjustVolume result $result , curr : ${volumeHelper.getVolumePercent()}")
        volumeHelper.setVolumePercent(result)
    }

    /**
     * True only when the current user is not the controller, the room is not the user's own, and
     * live room data exists with liveStatus 2; every other combination returns false.
     */
    private fun isLiveStreaming(): Boolean {
        val isControl =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isCurrentUserController()

        val selfRoom = ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom()

        val liveStatus = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveRoomData()?.liveStatus

        Logger.info(TAG," isControl : $isControl , isSelfRoom : $selfRoom , liveStatus : ${liveStatus}")
        if (!ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isCurrentUserController()
            && !ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom()
        ) {
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveRoomData()?.let {
                if (it.liveStatus != 2) {
                    return false
                }
            } ?: return false
        } else {
            return false
        }

        return true
    }

    private fun applyShowState(isShow: Boolean) {
        activity.getCurrentModule()?.setControlsShown(isShow)
        activity.clearScreen(isShow)
    }

    fun isShowing(): Boolean {
        return this.showControls
    }

    /**
     * Runs entirely on the UI thread, so the flag flip and the view changes happen together.
     */
    fun onClickScreen() {
        ThreadUtil.runOnUiThread {
            showControls = !showControls
            Logger.debug(
                TAG,
                "onClickScreen show=${showControls}"
            )

            // In landscape the toolbar stays hidden whatever the flag says; only portrait follows
            // it.
            if(activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                activity.mToolbar.setVisible(false)
            } else {
                activity.mToolbar.setVisible(showControls)
            }

            applyShowState(showControls)

        }
    }

    fun unregister() {
        AppLogger.unregisterSafely(this)
    }

    fun setToolbarVisible(show : Boolean){
        ThreadUtil.runOnUiThread {
            activity.mToolbar.setVisible(show)
        }
    }

    /**
     * Landscape switches to portrait only when isLiveStreaming holds. Portrait switches to sensor
     * landscape whenever live data has liveStatus 2, without the controller or own-room checks.
     * With no live data nothing changes.
     */
    fun toggleOrientation(){
        if(activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(isLiveStreaming()){
                Logger.info(TAG,"turnDirection to portrait")
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveRoomData()?.let {
                if (it.liveStatus == 2) {
                    Logger.info(TAG,"turnDirection to landscape")
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            } ?: return
        }
    }

    companion object {
        private const val TAG = "RoomLiveGameActivityCallback"
    }
}
