/*
 * Follow relations of the current user (GroupService.friendShipCtrl): follow/unfollow and the
 * friend and fans lists go to the friend server (an agreed follow or unfollow also updates the
 * relations cache, GroupService.iImSession); the time the fans list was last read is kept per
 * user in key-value storage (in server seconds, as Friender.created).
 */
package friend

import app.protocol.result.ContinueResult
import app.rpc.FriendRpcRequest
import app.config3.AppLogger
import app.im4.GroupService
import app.user.ctrl.UserService2
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import friendevent.OperateListener
import friendship.FriendShipType
import log.Logger
import pelbevio.nano.FriendExt
import storage.KeyValueStore

class FriendShipCtrl : FriendShipController {
    companion object {
        private const val TAG = "FriendShipCtrl"
        private const val KEY_LAST_READ_FANS = "last_read_fans_time_"
    }

    override fun updateFriendShip(friendId: Long, type: Int, source: String) {
        val req = FriendExt.FriendOperReq()
        req.friendId = friendId
        req.type = type
        req.source = source
        Logger.i(TAG, "updateFriendShip friendId=$friendId type=$type source=$source")
        FriendRpcRequest.FriendOperRequest(req).enqueue({
            Logger.i(TAG, "updateFriendShip success friendId=$friendId type=$type")
            // The relations cache changes before the event, so its listeners read the new state.
            val session = ServiceManager.getService(GroupService::class.java).iImSession
            if (type == FriendShipType.FOLLOW) {
                session.updateFriendItem(FriendItem().apply { id = friendId })
            } else if (type == FriendShipType.UNFOLLOW) {
                session.removeFocusItem(friendId, null).operations()
                session.removeFriendItem(friendId, null).operations()
            }
            AppLogger.postCallback(OperateListener.FriendShipChangeEvent(friendId, type))
        }) {
            Logger.w(TAG, "updateFriendShip failed friendId=$friendId code=${it.code} msg=${it.message}")
        }
    }

    override suspend fun queryFriendList(type: Int): ContinueResult<FriendExt.FriendListRes> {
        val req = FriendExt.FriendListReq()
        req.type = type
        return FriendRpcRequest.FriendListRequest(req).executeSuspend()
    }

    override suspend fun queryFriendPage(pageSize: Int, pageParam: String): ContinueResult<FriendExt.GetFriendListByPageRsp> {
        val req = FriendExt.GetFriendListByPageReq()
        req.pageSize = pageSize
        req.pageParam = pageParam
        return FriendRpcRequest.GetFriendListByPageRequest(req).executeSuspend()
    }

    override fun lastReadFansTime(): Long {
        return KeyValueStore.getInstance(BaseApp.getContext()).getLong(fansKey(), 0L)
    }

    override fun markFansRead() {
        KeyValueStore.getInstance(BaseApp.getContext()).putLong(fansKey(), System.currentTimeMillis() / 1000)
    }

    private fun fansKey(): String {
        val userId = ServiceManager.getService(UserService2::class.java)?.userSession?.userInfo?.userId ?: 0L
        return KEY_LAST_READ_FANS + userId
    }
}
