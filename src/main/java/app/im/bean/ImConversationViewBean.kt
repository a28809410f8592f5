/*
 * Mutable holder for one conversation row, with every field defaulting to zero or empty.
 */
package app.im.bean

data class ImConversationViewBean(
    var userId: Long = 0L,
    var icon: String = "",
    var name: String = "",
    var msg: String = "",
    var msgSeq: Long = 0L,
    var msgTime: Long = 0L,
    var unReadMsgCount: Long = 0L,
    var chatId: String = "",
    var msgType: Int = 0,
    var timType: Int = 0
)
