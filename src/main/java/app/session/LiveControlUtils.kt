/*
 * Reads a live room control change notice. One check decides whether control was granted, judged
 * only by lastControlSlot. The other decides whether the current user, taken from UserService2, is
 * the new or the previous controller. A null notice gives false in both checks.
 */
package app.session

import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import pelbevio.nano.RoomExt.Controller
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify

/**
 * 游戏直播控制权相关工具类
 *
 *
 */
object LiveControlUtils {

    /**
     * 是否获得控制权
     */
    fun isControlGranted(changeNotify: LiveRoomControlChangeNotify?): Boolean {
        if (changeNotify == null) {
            return false
        }
        // Only the value 1 counts as granted; any other slot value returns false.
        return changeNotify.lastControlSlot == 1
    }

    /**
     * 控制权变更通知是否与当前用户相关
     */
    fun isCurrentUserController(changeNotify: LiveRoomControlChangeNotify?): Boolean {
        if (changeNotify == null) {
            return false
        }
        val currentUserId: Long = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val newController: Controller? = changeNotify.controller
        // Without a new controller the answer is false, even if the previous controller was the
        // current user.
        if (newController == null) {
            return false
        }
        // 新的控制人员与当前用户ID一致
        if (currentUserId == newController.userId) {
            return true
        }
        val lastController: Controller? = changeNotify.lastController
        // 前一个控制人的ID为当前用户ID
        return lastController != null && currentUserId == lastController.userId
    }
}
