/*
 * Stateless helpers that read the room session from the room service and turn it into values for
 * the landscape live area: the pay-mode text and icon, controller and owner checks, a live-status
 * check and an orientation test. Each call fetches the session again, so results follow the room
 * state at call time.
 */
package room.live

import log.Logger
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService

/**
 * Des: 直播横屏区域读取数据工具
 */
object LiveDirectionDataUtil {
    fun getPayModeDescAndIcon(): Pair<String, Drawable?> {
        val roomPayMode =
            ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomPayMode
        // Pay mode 2 selects the special description and icon. Every other value, including
        // unknown ones, falls back to the normal pair.
        val roomPayModePair = if (roomPayMode == 2) {
            Pair(
                ResourceUtil.getString(R.string.room_pay_mode_special_desc),
                ResourceUtil.getDrawable(
                com.talmero.pcgo.common.R.drawable.common_pay_mode_special_icon
            )
            )
        } else {
            Pair(
                ResourceUtil.getString(R.string.room_pay_mode_normal_desc),
                ResourceUtil.getDrawable(
                com.talmero.pcgo.common.R.drawable.common_pay_mode_normal_icon
            )
            )
        }

        Logger.info(
            "RoomActivity",
            "refreshPaymodeDesc roomPayMode:$roomPayMode, desc:$roomPayModePair",
            34,
            "_RoomLiveDirectionDataUtil.kt"
        )
        return roomPayModePair
    }

    fun isRoomFeatureEnabled(): Boolean {
        return ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isCurrentUserController
    }

    /**
     * Returns true only for fixed landscape or sensor landscape. Reverse landscape and every other
     * orientation constant give false.
     */
    fun isLandscape(requestedOrientation: Int): Boolean {
        return if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            true
        } else {
            requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * 直播->是不是房主
     */
    fun isOwnerOfLiveRoom(): Boolean {
        val session = ServiceManager.getService(RoomService::class.java).roomSession
        val isOwner = session.myRoomerInfo.isRoomOwner()
        // Owner status counts only when the room's yunRoomPattern is 3. An owner in any other
        // pattern gets false.
        return (session.roomBaseInfo.yunRoomPattern == 3) && isOwner
    }

    /**
     * 检测直播中
     */
    fun isLiveStarted() = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo?.liveRoomData?.liveStatus == 2
}
