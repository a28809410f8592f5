/*
 * Collects chat room notifications from an event subscription and, when the home dialog sequence
 * reaches this state, shows the latest pending one as an alert whose confirm button opens that
 * chat room. The state registers itself on creation and unregisters in onDestroy.
 */
package app.home.upgrade

import app.config3.AppLogger
import app.dialog.DismissibleDialogState
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.reportEventWithMap
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.home.R
import dialog.state.DialogStateHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ChatRoomExt.ChatRoomNotify

/**
 * 群聊通知弹窗，收到需在首页展示的群聊通知后弹出
 */
class HomeChatRoomNotifyState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {

    private var pendingNotify: ChatRoomNotify? = null

    init {
        // Registering in init means notifications that arrive before handle runs are kept.
        AppLogger.registerSafely(this)
    }

    override fun handle() {
        // The notification is cleared before showing so it is shown once; with none pending,
        // nothing is shown.
        pendingNotify?.let { notify ->
            pendingNotify = null
            NormalAlertDialogFragment.Builder()
                .setContent(notify.homepageShowDesc.joinToString("\n"))
                .setTitle(ResourceUtil.getString(CommonR.string.u2))
                .setConfirmText(ResourceUtil.getString(R.string.b0))
                .setConfirmListener {
                    ARouter.getInstance()
                        .build("/im/ui/ChatRoomActivity")
                        .withLong("chat_room_id", notify.chatRoomId)
                        .withInt("chat_room_type", 6)
                        .navigation()
                }
                .show(ActivityUtil2.getForegroundActivity())
            reportEventWithMap(
                "group_home_enter_dialog_show",
                mapOf("id" to notify.chatRoomId.toString()),
            )
        }
        // next runs right after show, without waiting for the dialog to close.
        next()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatRoomNotify(action: ChatRoomNotify) {
        // Only type 1 with a non-empty home description is kept; a later match replaces an earlier
        // one.
        if (action.notifyType == 1 && !action.homepageShowDesc.isNullOrEmpty()) {
            pendingNotify = action
        }
    }
}
