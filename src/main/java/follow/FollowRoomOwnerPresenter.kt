package follow

import app.im4.GroupService
import app.im4.ImPageType
import com.dalvenix.core.service.ServiceManager
import friendevent.OperateListener
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2

/**
 * Follows or unfollows the owner of the room the user is in (type 1 follows, 2 unfollows), and
 * shows the follow state on the button: at once and whenever a follow change of the owner is
 * confirmed by the server.
 */
class FollowRoomOwnerPresenter : BasePresenter<FollowRoomOwnerView>() {

    fun isSelfRoom(): Boolean = ServiceManager.getService(RoomService2::class.java).getRoomSession().isSelfRoom()

    private fun ownerId(): Long = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomOwnerInfo().getId()

    private fun isFollowing(): Boolean =
        ServiceManager.getService(GroupService::class.java).iImSession.isFollowing(ownerId())

    /** Follows the owner; a tap while following asks first whether to unfollow. */
    fun followRoomOwner() {
        if (isFollowing()) {
            view?.showUnfollowDialog()
            return
        }
        ServiceManager.getService(GroupService::class.java).friendShipCtrl
            .follow(ownerId(), 1, ImPageType.ROOM_PAGE.pageName)
    }

    fun unfollowRoomOwner() {
        ServiceManager.getService(GroupService::class.java).friendShipCtrl
            .follow(ownerId(), 2, ImPageType.ROOM_PAGE.pageName)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        view?.updateFollowState(isFollowing())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendShipChange(event: OperateListener.FriendShipChangeEvent) {
        if (event.getFriendId() == ownerId()) {
            view?.updateFollowState(event.getType() == 1)
        }
    }
}
