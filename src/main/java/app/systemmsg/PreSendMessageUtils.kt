/*
 * Turns stored pre-send data, a numeric type plus a JSON payload, into an IM message for one
 * conversation. Types 1, 2, 3 and 6 decode a custom share or card object and pass it to the
 * converter from ImServiceProvider. Types 4 and 5 decode a plain string, an image path or a text,
 * and wrap the built message in MessageChat with the fixed codes 101 and 3. Unknown types give
 * null, and any exception while decoding or building is logged and also gives null, so callers
 * need only a null check.
 */
package app.systemmsg

import log.Logger
import json.FriendBeanJsonCodec
import app.im.MessageHelper
import app.im5.MessageBuilder
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.im.api.data.custom.CustomCardLinkMessage
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareGameMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareRoomMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.service.ServiceManager
import imservice.ImServiceProvider

object PreSendMessageUtils {

    /**
     * 获取自定义预发送消息
     *
     * @param conversationId 会话ID
     * @param conversationType 群组还是单聊
     * @param preSendMessageData 预发送消息数据
     *
     * @return ImBaseMsg
     */
    fun getPreSendMessage(conversationId: String, conversationType: Int, preSendMessageData: CustomPreSendMessageData?): ImBaseMsg? {
        // Missing data is logged and returns null before any decoding is attempted.
        if (preSendMessageData == null) {
            Logger.error("IMPreSendMessageUtils", "getPreSendMessage error, cause preSendMessageData == null", 37, "_IMPreSendMessageUtils.kt")
            return null
        }
        val type = preSendMessageData.type
        val messageJson = preSendMessageData.messageJson
        try {
            // The type picks both the class the JSON decodes into and the way the message is
            // built; for example, type 2 decodes a CustomMessageShareRoomMsg and hands it to
            // createMessage.
            val message: ImBaseMsg? = when (type) {
                1 -> {
                    val msg = FriendBeanJsonCodec.fromJson(messageJson, CustomMessageShareGameMsg::class.java)
                    ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().createCustomMessage(conversationId, conversationType, msg)
                }
                2 -> {
                    val msg = FriendBeanJsonCodec.fromJson(messageJson, CustomMessageShareRoomMsg::class.java)
                    ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().createCustomMessage(conversationId, conversationType, msg)
                }
                3 -> {
                    val msg = FriendBeanJsonCodec.fromJson(messageJson, CustomMessageShareActivityMsg::class.java)
                    ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().createCustomMessage(conversationId, conversationType, msg)
                }
                4 -> {
                    // The payload here is a JSON string literal holding the path, so it is decoded
                    // as String rather than used raw.
                    val path = FriendBeanJsonCodec.fromJson(messageJson, String::class.java)
                    val msgInfo = MessageBuilder.createCustomMessage(path, false)
                    // MessageChat takes the conversation type before the id, the reverse of the
                    // createMessage calls above.
                    MessageChat<Any>(conversationType, conversationId, msgInfo, 101)
                }
                5 -> {
                    val text = FriendBeanJsonCodec.fromJson(messageJson, String::class.java)
                    val msgInfo = MessageHelper.buildTextMessage(text)
                    MessageChat<Any>(conversationType, conversationId, msgInfo, 3)
                }
                6 -> {
                    val msg = FriendBeanJsonCodec.fromJson(messageJson, CustomCardLinkMessage::class.java)
                    ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().createCustomMessage(conversationId, conversationType, msg)
                }
                else -> null
            }

            // The log line records the full JSON payload together with the built message.
            Logger.info("IMPreSendMessageUtils", "getPreSendMessage type:$type, messageJson:$messageJson, message:$message", 80, "_IMPreSendMessageUtils.kt")
            return message
        } catch (e: Exception) {
            Logger.error("IMPreSendMessageUtils", "getPreSendMessage error, cause  type:$type exception:$e", 84, "_IMPreSendMessageUtils.kt")
        }
        // Reached only after an exception was caught and logged.
        return null
    }
}
