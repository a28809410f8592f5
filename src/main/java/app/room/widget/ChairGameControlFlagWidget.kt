/*
 * Game-control flag on a chair: the controller's slot icon (1-4) when the seated user holds game
 * control in a live-game room (pattern 3), the "wants control" flag when the seat applied for it,
 * nothing otherwise.
 */
package app.room.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import pelbevio.nano.RoomExt
import room.RoomService2
import smartwidget.SmartWidget

class ChairGameControlFlagWidget : SmartWidget<ImageView>() {

    override fun createView(): ImageView {
        val view = ImageView(getContext())
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        )
        view.visibility = View.GONE
        return view
    }

    fun bindChair(chair: RoomExt.Chair?, isApply: Boolean) {
        val view = runCatching { getView() }.getOrNull() ?: return
        val userId = chair?.player?.id ?: 0L
        val slot = if (userId == 0L) 0 else controlSlotOf(userId)
        val icon = when {
            slot == 1 -> R.drawable.common_room_chair_game_control_one
            slot == 2 -> R.drawable.common_room_chair_game_control_two
            slot == 3 -> R.drawable.common_room_chair_game_control_third
            slot >= 4 -> R.drawable.common_room_chair_game_control_four
            isApply && userId != 0L -> R.drawable.common_room_chair_game_control
            else -> 0
        }
        if (icon == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(icon)
            view.visibility = View.VISIBLE
        }
    }

    /** The controller slot key holding userId, 0 when the user controls nothing. */
    private fun controlSlotOf(userId: Long): Int {
        val baseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        if (baseInfo.yunRoomPattern != 3) return 0
        val controllers = baseInfo.liveRoomData?.controllers ?: return 0
        for ((key, controller) in controllers) {
            if (controller != null && controller.userId == userId) return key
        }
        return 0
    }
}
