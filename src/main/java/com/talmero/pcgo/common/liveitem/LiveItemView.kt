package com.talmero.pcgo.common.liveitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.fragment.callback.IVideoListener
import app.image.ImageLoader
import app.live.LiveItemListener
import app.live.LiveUrlUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.liveview.LiveVideoView
import live.player.LiveEntry
import log.Logger
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.RoomExt

/**
 * A list item's muted live preview: a LiveVideoView (id e1) under the game image. The image covers
 * the video until the player reports that rendering started (LiveItemListener) and comes back when
 * playback stops. Lists find the view by its tag LIVE_ITEM_VIEW_TAG.
 */
class LiveItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LiveItemView"
    }

    val mLiveVideoView: LiveVideoView = LiveVideoView(context)
    val mImgGame: ImageView = ImageView(context)
    var mData: LiveStreamItem? = null
    var mIsStartSuccess = false
    var mIsPlaying = false
    var mVideoListener: IVideoListener? = null
    private var mFrom = ""
    private var mIsUrlType3 = false

    init {
        tag = "LIVE_ITEM_VIEW_TAG"
        mLiveVideoView.id = R.id.e1
        addView(mLiveVideoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second so the game image lies above the video until rendering starts.
        mImgGame.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(mImgGame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mLiveVideoView.addListener(LiveItemListener(this))
    }

    fun bindData(item: LiveStreamItem) {
        setData(item, item.urlType == 3)
    }

    /**
     * Shows the item's game image (a live room's image through LiveUrlUtil, as the room rows do).
     * A urlType 3 item plays as a video (LiveEntry liveType 2) rather than as a live stream.
     */
    fun setData(item: LiveStreamItem, isUrlType3: Boolean) {
        Logger.info(TAG, "setData from:$mFrom roomId:${item.roomId} urlType:${item.urlType} isUrlType3:$isUrlType3")
        mData = item
        mIsUrlType3 = isUrlType3
        val imageUrl = if (item.urlType == 1) LiveUrlUtil.getLiveUrl(item.gameImageUrl) else item.gameImageUrl
        mImgGame.visibility = View.VISIBLE
        ImageLoader.loadImage(context, imageUrl, mImgGame)
    }

    fun setFrom(from: String) {
        mFrom = from
    }

    fun setMute(mute: Boolean) {
        mLiveVideoView.setMute(mute)
    }

    fun isPlaying(): Boolean {
        return mIsPlaying
    }

    fun getLiveVideoName(): String {
        return "$mFrom-${mData?.roomId}-${mData?.gameName}"
    }

    fun startPlay() {
        val data = mData
        // Nothing is bound or there is no preview url: the game image stays.
        if (data == null || data.previewUrl.isNullOrEmpty()) {
            Logger.error(TAG, "startPlay but no preview url, from:$mFrom data:$data")
            return
        }
        Logger.info(TAG, "startPlay ${getLiveVideoName()} url:${data.previewUrl}")
        val liveType = if (mIsUrlType3) 2 else data.urlType
        mLiveVideoView.initEntry(LiveEntry(data.previewUrl, liveType, data.roomId, data.gameImageUrl))
        mLiveVideoView.startPlay()
    }

    fun stopPlay() {
        Logger.info(TAG, "stopPlay ${getLiveVideoName()}")
        mLiveVideoView.stopPlay(true)
        mIsPlaying = false
        mIsStartSuccess = false
        mImgGame.visibility = View.VISIBLE
    }

    /**
     * The room's state after a lost connection: a live that is no longer running (liveStatus other
     * than 2) is stopped, leaving the game image.
     */
    fun updateRoomStatus(data: RoomExt.LiveRoomExtendData) {
        Logger.info(TAG, "updateRoomStatus roomId:${mData?.roomId} liveStatus:${data.liveStatus}")
        if (data.liveStatus != 2) {
            stopPlay()
        }
    }

    fun release() {
        stopPlay()
        mVideoListener = null
    }
}
