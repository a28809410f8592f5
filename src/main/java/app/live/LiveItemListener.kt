/*
 * Reacts to playback callbacks for one LiveItemView. It sets the view's start and playing flags,
 * swaps which child view is shown on error, and forwards errors to the view's own mVideoListener.
 * On a lost connection it asks the room service for the live room's status, and a
 * RoomStatusCallback passes the answer back to the same view. The pause, resume, buffering and
 * data callbacks do nothing.
 */
package app.live

import log.Logger
import app.fragment.callback.EmptyVideoListener
import android.view.View
import room.RoomService2
import com.talmero.pcgo.common.liveitem.LiveItemView
import com.dalvenix.core.service.ServiceManager

class LiveItemListener(private val liveItemView: LiveItemView) : EmptyVideoListener() {

    override fun onPlayStart() {
        Logger.info(
            "LiveItemView",
            "onStopLoading mIsStartSuccess:${liveItemView.mIsStartSuccess}"
        )
        // onPlayEnd below resets it to false.
        liveItemView.mIsStartSuccess = true
    }

    // 断网时查询直播间状态
    override fun onConnectionChanged(isConnected: Boolean) {
        // A query is sent only on disconnect, when the view holds data with urlType 1 and a
        // non-null roomId; in every other case nothing happens.
        if (!isConnected && liveItemView.mData != null) {
            val data = liveItemView.mData
            if (data?.urlType == 1) {
                val roomId = liveItemView.mData?.roomId ?: return
                Logger.info(
                    "LiveItemView",
                    "onNetDisconnect queryLiveRoomStatus roomId: $roomId"
                )
                ServiceManager.getService(RoomService2::class.java).roomBasicMgr.getRoomStateCtrl()
                    .queryLiveRoomStatus(roomId, RoomStatusCallback(roomId, liveItemView))
            }
        }
    }

    override fun onError(code: Int, sdkCode: Int, msg: String) {
        Logger.info(
            "LiveItemView",
            "onStartPlay code:$code msg:$msg"
        )
        // Code 0 marks the view as playing and any other code clears that flag; the video view is
        // then shown and mImgGame hidden whatever the code.
        liveItemView.mIsPlaying = code == 0

        liveItemView.mVideoListener?.onError(code, sdkCode, msg)

        liveItemView.mLiveVideoView.visibility = View.VISIBLE
        liveItemView.mImgGame.visibility = View.GONE
    }

    override fun onPlayEnd() {
        liveItemView.mIsStartSuccess = false
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDataReceived(affectedRoute: Int, dataLenth: Int, data: ByteArray) {
    }

    override fun onBuffering() {
    }
}
