/*
 * Enforces a minimum gap between sends. The gap is read from the dynamic config key
 * chat_room_limit_send_msg_time and defaults to 0, which lets every send through.
 */
package app.im.interceptor

import app.config.AppComponent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import log.Logger
import ui.helper.ToastUtils

/**
 * 限制发送消息频率拦截器.
 */
class LimitFrequencyInterceptor : ChatSendInterceptor {
    private var lastSendTime = 0L
    /**
     * Read once, on the first intercept call, without locking.
     */
    private val limitMillis: Long by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getLong("chat_room_limit_send_msg_time", 0)
    }

    override fun intercept(baseMsg: ImBaseMsg?): Boolean {
        val time = System.currentTimeMillis()
        // Only accepted sends update lastSendTime. With a limit of 3000 ms, sends at t, t+2000 and
        // t+3500 give pass, block, pass.
        return if (time - lastSendTime < limitMillis) {
            ToastUtils.showResId(R.string.im_chat_send_too_fast)
            Logger.info("ChatSendMsgInterceptor", "ChatSendMsgLimitFrequencyInterceptor to fast intercept", 29, "_ChatSendMsgLimitFrequeryInterceptor.kt")
            true
        } else {
            lastSendTime = time
            false
        }
    }
}
