/*
 * Shows a live room overlay made of a looping loading-animation cover, a live-status text and the
 * room's game image. While attached, it registers for room events: a successful room join
 * refreshes both the status text and the game image, and returning from room settings refreshes
 * only the image. refreshLiveStatusUI maps the session's live status to a text string. In the
 * living state, a user who is not on a chair and has no CDN URL sees the preparing text, and
 * cdnTimeoutAction is scheduled to replace it after 60 seconds. reset and any later refresh that
 * reaches the end cancel that pending action.
 */
package com.talmero.room.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import app.config3.AppLogger
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.BelroVexLiveCoverLayoutBinding
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import app.image.ImageLoader
import app.image.loadSvga
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2 as RoomService
import app.room.model.RoomJoinSuccessEvent
import roomevent.RoomSettingBackEvent
import image.loadSvgaAsset
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersOption

class BelroVexLiveCoverView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    companion object {
        private const val TAG = "BelroVexLiveCoverView"
    }
    private val binding: BelroVexLiveCoverLayoutBinding =
        BelroVexLiveCoverLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs from the delayed post in refreshLiveStatusUI and only replaces the status text with the
     * CDN-timeout string.
     */
    private val cdnTimeoutAction = Runnable {
        binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_cdn_timeout)
    }

    /**
     * 房间设置完成回到房间
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(event: RoomSettingBackEvent) {
        // Priority 1 on both handlers delivers them before default-priority subscribers of the
        // same event.
        showGameImage()
    }

    /**
     * 进房成功之后显示
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onRoomSuccess(event: RoomJoinSuccessEvent) {
        refreshLiveStatusUI()
        showGameImage()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }


    /**
     * The cover is visible exactly when hideCover is false. Hiding passes an empty asset name, and
     * showing loops the loading SVGA animation.
     */
    fun updateCover(hideCover: Boolean) {
        binding.coverView?.isVisible = !hideCover
        binding.coverView.loadSvgaAsset(
            assetName = if (hideCover) "" else "live_video_loading.svga",
            loop = true
        )
    }

    /** Drops a pending CDN timeout and clears the status text, as before the room is joined. */
    fun reset() {
        ThreadUtil.removeCallbacks(1, cdnTimeoutAction)
        binding.liveStatusText.text = ""
    }

    /**
     * Shows or hides the whole layout and keeps the inner cover animation in step: false hides the
     * cover, true restarts the loop.
     */
    fun setCoverVisible(visible: Boolean) {
        isVisible = visible
        updateCover(hideCover = !visible)
    }

    fun refreshLiveStatusUI() {
        // Only rooms whose base info reports isRoomPatternFour get status text. Other rooms return
        // here without touching the text or any pending timeout.
        if (!ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isRoomPatternFour) {
            Logger.w(TAG, "refreshLiveStatusUI not enter, return")
            return
        }
        val liveRoomData = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomData
        // A null liveRoomData counts as status 0, which falls into the else branch and shows the
        // not-started text.
        val liveStatus = liveRoomData?.liveStatus ?: 0
        Logger.i(TAG, "refreshLiveStatusUI liveStatus:$liveStatus")

        when (liveStatus) {
            1 -> {
                binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_preparing)
            }
            2 -> {
                val cdnUrl =
                    ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo?.liveRoomData?.cdnInfo?.url
                val isOnChair =
                    ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isOnChair
                Logger.i(
                    TAG,
                    "refreshLiveStatusUI RoomExt.LS_LIVING, isOnChar:$isOnChair cdnUrl:$cdnUrl"
                )
                // Example: with liveStatus 2, the user not on a chair and an empty CDN URL, the
                // text becomes preparing and the timeout is posted. The early return skips the
                // cancellation at the end, so the new post stays pending. If the user is on a
                // chair, or a URL exists, the living text is shown instead.
                if (!isOnChair && TextUtils.isEmpty(cdnUrl)) {
                    binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_preparing)
                    Logger.i(TAG, "!isOnChair && TextUtils.isEmpty(cdnUrl), postDelay mCdnTimeoutAction")
                    // The delay is 60 * 1000 = 60000 milliseconds.
                    ThreadUtil.postDelayed(cdnTimeoutAction, 60 * 1000L)
                    return
                } else {
                    binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_living)
                }
            }
            3 -> {
                binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_paused)
            }
            4 -> {
                binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_finished)
            }
            else -> {
                binding.liveStatusText.text = ResourceUtil.getString(R.string.room_live_not_started)
            }
        }
        // Every branch except the one waiting for a CDN URL ends here. This cancels a timeout
        // posted by an earlier refresh, so it cannot later overwrite the text just set.
        Logger.i(TAG, "timeoutCancel == true, removeCallbacks(mCdnTimeoutAction)")
        ThreadUtil.removeCallbacks(1, cdnTimeoutAction)
    }

    fun showGameImage() {
        // A null base info or game leaves gameIcon null, and it is still passed to the loader. The
        // image corners are rounded with a radius of 15 pixels.
        val gameIcon = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo?.game?.image
        Logger.i(TAG, "showGameImg gameIcon:$gameIcon")
        ImageLoader.loadWithTransformations(
            context, gameIcon, binding.gameImageView, transformations = arrayOf(RoundedCornersOption(15))
        )
    }
}
