package im.chat

import pelbevio.nano.FriendExt

/**
 * Receives system feedback one item at a time.
 */
interface SystemOfficialListener {
    /**
     * 获取到系统消息
     */
    fun onSystemFeedback(systemMsg: FriendExt.SystemFeedbackInfo)

}
