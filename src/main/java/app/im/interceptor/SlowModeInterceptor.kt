/*
 * Applies the group's slow mode, a minimum number of seconds between sends through this instance.
 * It is applied only when ImUserUtil.isOnlineOrBusy returns false for the group.
 */
package app.im.interceptor

import app.im.util.ImUserUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import log.Logger
import app.im4.GroupInfo

/**
 * 慢速发言拦截器
 */
class SlowModeInterceptor(private val imGroupStub: GroupInfo) : ChatSendInterceptor {
    private var lastSendTime = 0L

    override fun intercept(baseMsg: ImBaseMsg?): Boolean {
        val canSlowMode = !ImUserUtil.isOnlineOrBusy(imGroupStub)
        Logger.info("ChatSendMsgInterceptor", "ChatSendSlowModeInterceptor canSlowMode:$canSlowMode", 22, "_ChatSendSlowModeInterceptor.kt")
        if (!canSlowMode) {
            return false
        }
        // Converts secondTime to milliseconds. A null slow mode or a null secondTime falls back to
        // 0, and 0 turns the limit off.
        val slowMode = imGroupStub.getSlowMode()?.secondTime?.times(1000)
        val millis = slowMode ?: 0
        //没有限速
        if (millis <= 0) return false
        val time = System.currentTimeMillis()
        // Blocked sends leave lastSendTime unchanged, so the wait always counts from the last
        // accepted send. For example, 5 seconds becomes 5000 ms.
        return if (time - lastSendTime < millis) {
            ToastUtils.show(R.string.im_chat_send_too_fast)
            Logger.info("ChatSendMsgInterceptor", "ChatSendSlowModeInterceptor to fast intercept", 35, "_ChatSendSlowModeInterceptor.kt")
            true
        } else {
            lastSendTime = time
            false
        }
    }
}
