package com.talmero.pcgo.game.ui.floatview.innerview

import log.Logger
import display.DensityUtil
import app.image.loadSvga as loadSvgaImpl
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.game.R
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import pelbevio.nano.RoomExt
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GalriNoMilaVanItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attr, defStyle) {

    /**
     * 30dp until setIconSize replaces it.
     */
    private var iconSize = DensityUtil.dp2px(BaseApp.getContext(), 30f)

    /**
     * 头像
     */
    fun addAvatarView() {
        val avatarView = AvatarView(context)
        val avatarLayoutParams = LayoutParams(iconSize, iconSize)
        avatarView.id = R.id.game_float_chair_avatar
        avatarLayoutParams.gravity = Gravity.CENTER
        addView(avatarView, avatarLayoutParams)
    }


    fun addControlView() {
        val controlView = ImageView(context)
        controlView.tag = CONTROL_TAG
        controlView.setImageResource(CommonR.drawable.common_room_chair_game_control)
        val controlViewParams =
            LayoutParams(
                DensityUtil.dp2px(context, 21f),
                DensityUtil.dp2px(context, 8f)
            )
        controlViewParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        controlView.visibility = View.GONE
        addView(controlView, controlViewParams)
    }

    fun addRoomOwnerFlag() {
        val roomOwnerFlagView = ImageView(context)
        roomOwnerFlagView.tag = ROOM_OWNER_FLAG
        roomOwnerFlagView.setImageResource(CommonR.drawable.room_chair_owner_flag)
        val roomOwnerFlagParams =
            LayoutParams(
                (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
        roomOwnerFlagParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        roomOwnerFlagView.visibility = View.GONE
        addView(roomOwnerFlagView, roomOwnerFlagParams)
    }

    fun addLiveTimeView() {
        val liveTimeView = SVGAImageView(context)
        liveTimeView.id = R.id.game_float_chair_live_time
        val liveTimeLayoutParams = LayoutParams(
            DensityUtil.dp2px(BaseApp.getContext(), 11f),
            DensityUtil.dp2px(BaseApp.getContext(), 12f)
        )
        liveTimeLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(liveTimeView, liveTimeLayoutParams)
    }

    /**
     * Keys 1 to 4 get numbered badges. Any other value, including 0, falls back to the plain
     * control drawable.
     */
    fun getControlBackground(controllerSize: Int): Drawable {
        Logger.info(TAG, "getControlBg controllerSize: $controllerSize")
        Logger.debug(TAG, "getControlBg   CONTROLLER_ONE: 1 CONTROLLER_TWO : 2  CONTROLLER_THIRD : 3  CONTROLLER_FOUR : 4 ")
        return when (controllerSize) {
            1 -> ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control_one)
            2 -> ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control_two)
            3 -> ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control_third)
            4 -> ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control_four)
            else -> ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control)
        }
    }

    /**
     * Returns the map key of the first controller whose userId matches. It returns 0 when there is
     * no controller map or no match, and 0 maps to the plain control icon.
     */
    fun findControllerIndex(userId: Long): Int {
        var index = 0
        val controllers = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getLiveRoomExtendData()?.controllers
        if (controllers == null) {
            index = 0
            return index
        } else {
            for ((key, value) in controllers) {
                if (value.userId == userId) {
                    index = key
                    return index
                }
            }
            return index
        }
    }

    /**
     * Rebuilds every child, and the add order is the z-order: avatar, owner flag, control, live
     * time. setDataForView looks these children up, so call this first.
     */
    fun setIconSize(iconWH: Int): GalriNoMilaVanItemView {
        iconSize = iconWH
        this.removeAllViews()
        addAvatarView()
        addRoomOwnerFlag()
        addControlView()
        addLiveTimeView()
        return this
    }

    fun updateControlIcon(player: RoomExt.ScenePlayer?) {
        // Numbered badges only make sense with more than one controller. With one or none the
        // plain icon is used.
        val controllerSize = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getLiveRoomExtendData()?.controllers?.size ?: 0
        if (controllerSize > 1) {
            val controller = findControllerIndex(player?.id ?: 0L)
            Logger.debug(TAG, "id $id, index " + controller)
            val controlView: ImageView? = findViewWithTag(CONTROL_TAG)
            if (controlView != null) {
                controlView.setImageDrawable(getControlBackground(controller))
            }
        } else {
            val controlView: ImageView? = findViewWithTag(CONTROL_TAG)
            controlView?.setImageDrawable(ResourceUtil.getDrawable(CommonR.drawable.common_room_chair_game_control))
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val liveTime = findViewById<SVGAImageView>(R.id.game_float_chair_live_time)
        liveTime?.stopAnimation(true)
    }

    fun setDataForView(chairItem: RoomExt.Chair?) {
        // isRoomOwner is whether the current user owns the room. isOwner below is whether the
        // seated player is the owner.
        val isRoomOwner = ServiceManager.getService(RoomService::class.java).getRoomSession().isSelfRoom()
        val player = chairItem?.player
        val isControl = ServiceManager.getService(RoomService::class.java)
                .getRoomSession()
                .getRoomBaseInfo()
                .isControllerUser(player?.id ?: 0)
        Logger.debug(
            TAG,
            "setDataForView name=${player?.id} isControl=$isControl"
        )
        var isOwner = false
        player?.let {
            val tempId = ServiceManager.getService(RoomService::class.java)
                    .getRoomSession()
                    .getRoomOwnerInfo().getId()
            if (tempId == it.id) {
                isOwner = true
            }
        }
        val avatarView = findViewById<AvatarView>(R.id.game_float_chair_avatar)
        if (player == null) {
            // An empty seat with status 1 shows the web game image; any other empty seat shows the
            // default background.
            if (chairItem?.status == 1) {
                avatarView.setImageResource(CommonR.drawable.room_chair_web_game)
            } else {
                avatarView.setImageResource(CommonR.drawable.room_chair_icon_default_bg)
            }
        } else {
            avatarView.setImageUrl(player.icon ?: "")
        }
        // The control badge is shown only to the room owner, for a seated player who is a
        // controller.
        if (player != null && isControl && isRoomOwner) {
            val controlView: ImageView? = findViewWithTag(CONTROL_TAG)
            controlView?.visibility = View.VISIBLE
            updateControlIcon(player)
        } else {
            val controlView: ImageView? = findViewWithTag(CONTROL_TAG)
            controlView?.visibility = View.GONE
        }
        val flagView: ImageView? = findViewWithTag(ROOM_OWNER_FLAG)
        flagView?.visibility = if (isOwner) View.VISIBLE else View.GONE
        // The live animation marks the owner's seat for everyone except the owner.
        if (isOwner && !isRoomOwner) {
            val mTime = findViewById<SVGAImageView>(R.id.game_float_chair_live_time)
            // Skips reloading while it is already playing, so repeated refreshes do not restart
            // it.
            if (mTime != null && !mTime.isAnimating) {
                mTime.loadSvgaImpl("live_time.svga", true)
            }
        }
    }

    companion object {
        private const val TAG = "GalriNoMilaVanItemView"
        private const val CONTROL_TAG = "control_view_tag"
        private const val ROOM_OWNER_FLAG = "room_owner_flag_view_tag"
    }
}
