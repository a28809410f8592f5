/*
 * In a channel (chat room) the ban row mutes or unmutes the user in that chat room. The card
 * writes the user's state into the page bundle ("channelIsBlock").
 */
package user.block

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.rpc.ChatRoomRequest
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.viewmodelx.PageDataViewModel
import group.GroupIdHelper
import log.Logger
import pelbevio.nano.ChatRoomExt
import user.model.UserInfoCard

class ChannelBanBlockDelegate(context: Context, userInfo: UserInfoCard) : BaseBlockDelegate(context, userInfo) {

    /**
     * The chat room id that bind finds from the row's view; onClick sends it, so bind must run
     * first. It stays 0, with the row hidden, when no id is found.
     */
    private var groupId = 0L

    /**
     * Reads the mute flag that the card stored in the activity-scoped page data bundle; a context
     * that is not a FragmentActivity counts as not muted.
     */
    private fun isBanned(): Boolean {
        val activity = context as? FragmentActivity ?: return false
        return ViewModelUtils.getOwnActivityViewModel(activity, PageDataViewModel::class.java).bundle.getBoolean("channelIsBlock", false)
    }

    override fun bind(layout: View, textView: TextView) {
        groupId = GroupIdHelper.findGroupId(layout)
        // The row is hidden on the signed-in user's own card and outside a chat room.
        val isSelf = userInfo.userId == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        layout.visibility = if (isSelf || groupId == 0L) View.GONE else View.VISIBLE
        textView.text = ResourceUtil.getString(if (isBanned()) R.string.im_banned_chat_cancel else R.string.im_banned_chat)
    }

    override fun onClick() {
        val req = ChatRoomExt.ShutUpMemberReq()
        req.chatRoomId = groupId
        req.playerId = userInfo.userId
        // The flag is read again at click time: 0 is sent when the user is already muted and 1
        // otherwise.
        req.command = if (isBanned()) 0 else 1
        ShutUpTask(req).execute()
    }

    /**
     * Both callbacks call super first; success is then only logged, and a failure shows the
     * error's message as a toast.
     */
    private class ShutUpTask(req: ChatRoomExt.ShutUpMemberReq) : ChatRoomRequest.ShutUpMemberRequest(req) {
        override fun onResponse(response: ChatRoomExt.ShutUpMemberRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i("ChannelBanBlockDelegate", "shut up member done")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            ToastUtils.show(error.message)
        }
    }
}
