/*
 * Shows the current room's community icon next to an expand or collapse arrow. In onStart the view
 * registers with the event bus through AppLogger and draws the icon. It unregisters in
 * onDestroyView. The icon is reloaded on start, after a room join succeeds, and on return from
 * room settings. Each reload reads the session afresh, so the icon follows whichever room is
 * current. The arrow changes only when a caller invokes setExpand.
 */
package com.talmero.room.gameinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.config3.AppLogger
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomMergeGameInfoViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseRelativeLayout
import org.greenrobot.eventbus.Subscribe
import app.image.ImageLoader
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2
import app.room.model.RoomJoinSuccessEvent
import roomevent.RoomSettingBackEvent
import app.imagerequest.ImageRequestOption as ImageTransform
import app.util2.ResourceUtil

class RoomGameInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : BaseRelativeLayout(context, attributeSet, defStyle) {
    companion object {
        private const val TAG = "RoomGameInfoView"
    }

    private val binding: RoomMergeGameInfoViewBinding = RoomMergeGameInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Registering before the refresh means a join or settings event posted after start still
     * triggers a reload.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.registerSafely(this)
        refreshCoverIcon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Delivered on the main thread because the handler loads an image into a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.debug(TAG, "onRoomJoinSuccess $event", 56, "_RoomGameInfoView.kt")
        refreshCoverIcon()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(event: RoomSettingBackEvent) {
        Logger.debug(TAG, "onRoomSettingBack $event", 50, "_RoomGameInfoView.kt")
        refreshCoverIcon()
    }

    /**
     * A missing base info or CommunityInfo passes a null URL to ImageLoader instead of returning
     * early. The radius is 8dp rounded, so density 3.0 gives 24 + 0.5 = 24.5, which truncates to
     * 24px.
     */
    fun refreshCoverIcon() {
        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo()
        ImageLoader.displayImage(
            context,
            roomBaseInfo?.getCommunityInfo()?.icon,
            binding.ivCommunityIcon,
            transformations = arrayOf<ImageTransform>(RoundedCorners(
                (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                ))
        )
    }

    /**
     * Only swaps the arrow drawable. The expanded state itself is kept by the caller.
     */
    fun setExpand(isExpand: Boolean) {
        binding.ivExpand.setImageDrawable(ResourceUtil.getDrawable(if (isExpand) R.drawable.ic_expanded else R.drawable.ic_collapsed))
    }
}
