/*
 * Declares conversion from SDK messages to ImBaseMsg, optionally under a replacement conversation
 * type and id, and the creation of custom messages. Every conversion may return null.
 */
package app.im2

import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMMessage
import imapi.ConvTypeRegistry

interface ImMsgConverter {
    fun convertMessage(timMessage: V2TIMMessage): ImBaseMsg?

    fun convertMessageWithConv(
        timMessage: V2TIMMessage,
        newConvType: Int,
        newConvId: String
    ): ImBaseMsg?

    fun createCustomMessage(
        conversationId: String,
        conversationType: Int,
        customData: Any,
        customType: String?
    ): ImBaseMsg?

    fun getConvertConfig(): ConvTypeRegistry
}
