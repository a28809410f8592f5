/*
 * A chat room's screen finished entering its group: success, or the failure's text and code
 * (GroupStateObserver posts it; the chat-room view model hears it as its join result).
 */
package imevent

class ChatRoomEnterResultEvent(val errorMsg: String? = null, val errorCode: Int = 0) {
    constructor() : this(null, 0)

    val isSuccess: Boolean get() = errorCode == 0
}
