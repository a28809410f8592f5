/*
 * Queues gaming-dialog pushes and shows them one at a time as non-cancelable alert dialogs on the
 * foreground activity. onPush appends a DialogEvent and calls showNextDialog, which only peeks at
 * the head of eventQueue. The dismiss listener removes that head and calls showNextDialog again,
 * so events appear in arrival order and a push that lands while a dialog is open waits its turn.
 * Each event's eventId doubles as the dialog tag used to detect that it is already showing. App
 * visibility events retry the head after a short delay, which brings up dialogs held back while
 * the app was in the background.
 */
package app

import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.net.Uri
import app.config.EmptyHolder
import app.config.PlaceholderConfig
import app.config.PushObserver
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import app.config3.AppLogger
import appstate.AppState
import log.Logger
import app.navigation.RouterHelper
import org.greenrobot.eventbus.ThreadMode
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.NodeExt
import java.util.LinkedList

class AppDialogCtrl : PushListener, PushObserver {
    private val TAG = "AppDialogCtrl"

    // 待展示对话框事件队列
    private var eventQueue = LinkedList<DialogEvent>()

    /**
     * Both registrations happen at construction, so nothing is queued before an instance exists.
     */
    init {
        AppLogger.registerSafely(this)
        // 监听游戏中弹窗推送（命令号 600036）
        TransmitService.getInstance().addProtoWatcher(
            this,
            600036,
            NodeExt.CltGamingDialog::class.java
        )
    }

    /**
     * 处理按钮点击事件
     * @param type 按钮类型
     * @param deeplink 深度链接（仅当 type 为 4 时有效）
     */
    private fun handleButtonClick(type: Int, deeplink: String?) {
        Logger.info(TAG, "clickByType type=$type", 138, "_AppDialogCtrl.kt")
        // Types 1 and 2 post different callback objects through AppLogger and 4 navigates; any
        // other type only produces the log line above.
        when (type) {
            1 -> {
                AppLogger.postCallback(PlaceholderConfig())
            }
            2 -> {
                AppLogger.postCallback(EmptyHolder())
            }
            4 -> {
                // A null or empty deeplink skips routing; the foreground activity is passed as
                // found, which may be null.
                if (!deeplink.isNullOrEmpty()) {
                    RouterHelper.routeUri(
                        Uri.parse(deeplink),
                        ActivityUtil2.getForegroundActivity(),
                        null
                    )
                }
            }
            else -> {
                // 其他类型暂不处理
            }
        }
    }

    /**
     * 设置左侧按钮
     */
    private fun setupLeftButton(
        builder: NormalAlertDialogFragment.Builder,
        leftButton: NodeExt.GameDialogButton?,
    ) {
        if (leftButton != null) {
            val btnRes: Int
            val btnTextColor: Int
            // A selected button gets the highlighted background and text color, otherwise the
            // normal pair.
            if (leftButton.selected) {
                btnRes = R.drawable.dialog_button_selected_bg
                btnTextColor = ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_button_selected_text)
            } else {
                btnRes = R.drawable.dialog_button_normal_bg
                btnTextColor = ResourceUtil.getColor(R.color.dialog_button_normal_text)
            }
            // The listener captures this button's own type and deeplink, so each side dispatches
            // its own action.
            builder.setCancelText(leftButton.content).setCancelBackground(btnRes).setCancelTextColor(btnTextColor)
                .setCancelClickListener { handleButtonClick(leftButton.type, leftButton.deeplink) }
        } else {
            // Without a left button the cancel slot is hidden.
            builder.setShowCancel(false)
        }
    }

    /**
     * 设置右侧按钮
     */
    private fun setupRightButton(
        builder: NormalAlertDialogFragment.Builder,
        rightButton: NodeExt.GameDialogButton?,
    ) {
        // Mirrors setupLeftButton on the confirm slot, and a null right button hides it.
        if (rightButton != null) {
            val btnRes: Int
            val btnTextColor: Int
            if (rightButton.selected) {
                btnRes = R.drawable.dialog_button_selected_bg
                btnTextColor = com.talmero.pcgo.modules_api.R.color.dialog_button_selected_text
            } else {
                btnRes = R.drawable.dialog_button_normal_bg
                btnTextColor = R.color.dialog_button_normal_text
            }
            builder.setConfirmText(rightButton.content).setConfirmTextColor(btnTextColor).setConfirmBackground(btnRes)
                .setConfirmClickListener { handleButtonClick(rightButton.type, rightButton.deeplink) }
        } else {
            builder.setShowConfirm(false)
        }
    }

    /**
     * 显示弹窗
     */
    private fun showNextDialog() {
        // The event stays queued, and onAppVisibleChangeEvent retries it once the app is visible
        // again.
        if (AppState.isBackground()) {
            Logger.warn(TAG, "return, app isBackground", 55, "_AppDialogCtrl.kt")
            return
        }

        // The head is peeked, not polled: it leaves the queue only on dismissal, so a second call
        // while it is on screen stops at the isDialogShowing check below.
        val event = eventQueue.peek()
        if (event?.dialog == null) {
            Logger.warn(TAG, "return, event isEmpty", 61, "_AppDialogCtrl.kt")
            return
        }

        val activity: Activity? = ActivityUtil2.getForegroundActivity()
        if (DialogFragmentUtils.isDialogShowing(event.eventId, activity)) {
            Logger.warn(TAG, "return, dialog isShowing", 67, "_AppDialogCtrl.kt")
            return
        }

        Logger.infoFormat(TAG, "tag:%s, event:%s", arrayOf<Any?>(event.eventId, event.dialog), 71, "_AppDialogCtrl.kt")

        val builder = NormalAlertDialogFragment.Builder()
        builder.setTitle(event.dialog.title).setContent(event.dialog.content)
            .setCancelable(false)
            .setDismissListener {
                // 关闭弹窗并显示下一个弹窗
                eventQueue.pollFirst()
                // The closed event was removed just above, so this call peeks at the next one; an
                // empty queue ends the chain at the null check.
                showNextDialog()
            }

        setupLeftButton(builder, event.dialog.leftButton)
        setupRightButton(builder, event.dialog.rightButton)

        // When both buttons are null, both setup methods hid their slots, so confirm is turned
        // back on and the dialog never appears without any button.
        if (event.dialog.leftButton == null && event.dialog.rightButton == null) {
            builder.setShowConfirm(true)
        }

        // eventId becomes the tag that isDialogShowing looks up on later calls.
        builder.show(activity, event.eventId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleChangeEvent(event: AppState.AppVisibilityEvent) {
        // Runs on every visibility change; when the app has just gone to the background,
        // showNextDialog returns at its background check.
        ThreadUtil.postDelayed({ showNextDialog() }, 200L)
    }

    /**
     * 推送协议回调
     */
    override fun onPush(type: Int, message: MessageNano?, map: MutableMap<String, String>?) {
        // Other message types are ignored.
        if (message is NodeExt.CltGamingDialog) {
            val dialog = message as NodeExt.CltGamingDialog
            eventQueue.add(DialogEvent(dialog))
            Logger.infoFormat(TAG, "onPush event:%s", arrayOf<Any?>(dialog), 41, "_AppDialogCtrl.kt")
            showNextDialog()
        }
    }

    inner class DialogEvent(val dialog: NodeExt.CltGamingDialog?) {
        /**
         * The simple name, the millisecond time and a random double are concatenated: DialogEvent
         * plus 1000 plus 0.25 gives DialogEvent10000.25, so events created in the same millisecond
         * still get distinct tags.
         */
        val eventId: String =
            (DialogEvent::class.java.simpleName) + System.currentTimeMillis() + Math.random()
    }
}
