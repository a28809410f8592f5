package app.room.service

import app.config.AppComponent
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager

/**
 * Whether the user may open a room of their own. With the config switch "forbid_start_room_open"
 * on, only paying users may; the join steps show the forbid dialog otherwise.
 */
class StartRoomCtrl {
    val isForbidStartRoomOpen: Boolean
        get() = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
            .getBoolean("forbid_start_room_open", false) &&
            !ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser
}
