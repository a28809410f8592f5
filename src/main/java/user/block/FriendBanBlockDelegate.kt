/*
 * Outside a channel the ban row blocks or unblocks the user (shield type 4, no room), like the
 * profile page's block menu.
 */
package user.block

import android.content.Context
import android.view.View
import android.widget.TextView
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import user.model.UserInfoCard

class FriendBanBlockDelegate(context: Context, userInfo: UserInfoCard) : BaseBlockDelegate(context, userInfo) {

    /**
     * Looked up from ServiceManager on each access rather than kept in a field.
     */
    private val userService get() = ServiceManager.getService(UserService2::class.java)

    override fun bind(layout: View, textView: TextView) {
        // Only the signed-in user's own card hides the row; unlike the channel delegate, there is
        // no chat-room check.
        val isSelf = userInfo.userId == userService.userSession.userInfo.userId
        layout.visibility = if (isSelf) View.GONE else View.VISIBLE
        // The label names the action a click will take: unblock when the user is already shielded,
        // block otherwise.
        textView.text = ResourceUtil.getString(
            if (userService.userShieldCtrl.isShield(userInfo.userId)) R.string.user_info_unblock else R.string.user_info_block
        )
    }

    override fun onClick() {
        // The shield state is read again at click time, so the same bean either removes or adds
        // the shield.
        val bean = UserShieldOptBean(0L, userInfo.userId, 4)
        if (userService.userShieldCtrl.isShield(userInfo.userId)) {
            userService.userShieldCtrl.removeShield(bean)
        } else {
            userService.userShieldCtrl.addShield(bean)
        }
    }
}
