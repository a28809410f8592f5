/*
 * Instant-messaging message wrapper carrying a typed payload in customData, which stays null until
 * assigned; message defaults to a new V2TIMMessage.
 */
package app.im5

import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMMessage

class CustomMessage<T>(
    override val conversationType: Int,
    override var conversationId: String,
    override var message: V2TIMMessage = V2TIMMessage()
) :
    ImBaseMsg(conversationType, conversationId, message) {
    var customData: T? = null
}
