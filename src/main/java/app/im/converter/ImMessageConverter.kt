/*
 * Turns instant-messaging SDK messages (V2TIMMessage) into the app's ImBaseMsg models and builds
 * outgoing custom messages the same way. Every conversion goes through convertTimMessage. It first
 * resolves the conversation id and type. It then turns locally revoked messages into a tip and
 * drops group messages from shielded senders. Finally it branches on element type: text, image and
 * face become typed MessageChat objects, while custom elements are decoded from their UTF-8 JSON
 * bytes with the customTypes table as the lookup. The gson field sends every GroupSystemCustomData
 * parse through deserializeGroupData, which uses the same table to pick the payload class. After
 * conversion, sender profile, reply and mention data are copied from a custom element when the
 * message has one.
 */
package app.im.converter

import app.im5.CustomMessage
import app.im5.CustomTypeInfo
import app.im5.MessageTypeHolder
import app.im.MessageHelper
import app.im2.ImMsgConverter
import log.Logger
import imapi.ConvTypeRegistry
import app.user.ctrl.UserService2
import json.FriendBeanJsonCodec
import util.StringUtils
import app.util2.ResourceUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImBaseTipMsg
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomCardLinkMessage
import com.talmero.pcgo.im.api.data.custom.CustomSolraFenMessage
import com.talmero.pcgo.im.api.data.custom.CustomEmojiSend
import com.talmero.pcgo.im.api.data.custom.CustomFaceData
import com.talmero.pcgo.im.api.data.custom.CustomImageData
import com.talmero.pcgo.im.api.data.custom.CustomMessageData
import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.talmero.pcgo.im.api.data.custom.CustomMessageRedpacket
import com.talmero.pcgo.im.api.data.custom.CustomMessageShareMsg
import com.talmero.pcgo.im.api.data.custom.CustomMsgData
import com.talmero.pcgo.im.api.data.custom.CustomSendOnlineMessage
import com.talmero.pcgo.im.api.data.custom.CustomSystemMsgJoinMgr
import com.talmero.pcgo.im.api.data.custom.CustomTextData
import com.talmero.pcgo.im.api.data.custom.GroupSystemCustomData
import com.talmero.pcgo.im.api.data.custom.sayhi.CustomSayHiMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareGameMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareRoomMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class ImMessageConverter : ImMsgConverter {

    /**
     * Maps a payload type string to its class, a message-type number and an isJson flag. The table
     * is used in four places: reverse lookup by class in createCustomMessage, lookup by element
     * description, lookup by the envelope's type field, and choice of message type in the
     * converters. isJson = true means the envelope's data field holds the payload as a JSON string
     * rather than as an object.
     */
    private val customTypes: Map<String, CustomTypeInfo> = mapOf(
        "share" to CustomTypeInfo(CustomMessageShareMsg::class, 6),
        "join_warn" to CustomTypeInfo(CustomSystemMsgJoinMgr::class, 1),
        "dice_msg" to CustomTypeInfo(CustomMessageDice::class, 7, isJson = true),
        "red_packet" to CustomTypeInfo(CustomMessageRedpacket::class, 9, isJson = true),
        "game_share" to CustomTypeInfo(CustomMessageShareGameMsg::class, 10, isJson = true),
        "room_share" to CustomTypeInfo(CustomMessageShareRoomMsg::class, 11, isJson = true),
        "say_hi" to CustomTypeInfo(CustomSayHiMsg::class, 12, isJson = true),
        "custom_emoji" to CustomTypeInfo(CustomEmojiSend::class, -1, isJson = true),
        "activity_share" to CustomTypeInfo(CustomMessageShareActivityMsg::class, 19, isJson = true),
        "card_link" to CustomTypeInfo(CustomCardLinkMessage::class, 20, isJson = true),
        "dynamic_share" to CustomTypeInfo(CustomSolraFenMessage::class, 21, isJson = true),
    )

    /**
     * The registered adapter means gson.fromJson(…, GroupSystemCustomData) never uses default
     * reflection. Every such parse, including one that returns null for an unknown type, goes
     * through deserializeGroupData.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            GroupSystemCustomData::class.java,
            JsonDeserializer { jsonElement, _, jsonDeserializationContext ->
                deserializeGroupData(jsonElement, jsonDeserializationContext)
            },
        )
        .create()

    companion object {
        private const val TAG = "ImMessageConverter"
    }

    override fun convertMessage(timMessage: V2TIMMessage): ImBaseMsg? {
        // A type of 0 and an empty id make convertTimMessage read both values from the message
        // itself.
        return convertTimMessage(timMessage, 0, "")
    }

    override fun convertMessageWithConv(timMessage: V2TIMMessage, newConvType: Int, newConvId: String): ImBaseMsg? {
        val msg = convertTimMessage(timMessage, newConvType, newConvId)
        // This runs after convertTimMessage, which may already have set a bubble and taillight
        // from the sender's makeups. These two calls replace them with the current user's makeups
        // of type 3 and 4. The same happens for every message that reaches this method, including
        // those built by createCustomMessage.
        if (msg is MessageChat<*>) {
            msg.setBubble(ServiceManager.getService(UserService2::class.java).userSession.userInfo.getMakeup(3))
            msg.setTaillight(ServiceManager.getService(UserService2::class.java).userSession.userInfo.getMakeup(4))
        }
        return msg
    }

    override fun createCustomMessage(
        conversationId: String,
        conversationType: Int,
        customData: Any,
        customType: String?,
    ): ImBaseMsg? {
        // When no type is given, the first table entry whose class equals the runtime class of
        // customData exactly is used, so a subclass instance matches nothing. For example, a
        // CustomMessageDice with a null type resolves to "dice_msg". A class absent from the table
        // makes the method return null.
        var resolvedType = customType.orEmpty()
        if (resolvedType.isEmpty()) {
            resolvedType = customTypes.entries.firstOrNull { (_, info) ->
                info.clazz.javaObjectType == customData::class.java
            }?.key.orEmpty()
        }
        if (resolvedType.isEmpty()) return null

        val envelope = CustomMsgData().apply {
            type = resolvedType
            // The payload is serialized to text and stored in the envelope next to its type key.
            // This is the type/data shape that the receive-side deserializeGroupData reads back.
            data = FriendBeanJsonCodec.toJson(customData)
        }
        val timMessage = MessageHelper.buildCustomMessage(envelope)
        // The built SDK message is converted immediately, so the caller gets a model with the
        // given conversation applied, or null if conversion fails.
        return convertMessageWithConv(timMessage, conversationType, conversationId)
    }

    override fun getConvertConfig(): ConvTypeRegistry = provider

    private val provider = GroupSystemMessageConverter()

    private fun convertTimMessage(
        timMessage: V2TIMMessage,
        newConvType: Int,
        newConvId: String,
    ): ImBaseMsg? {
        try {
            // An empty newConvId falls back to the id stored in the message. A newConvType of 0 or
            // below falls back the same way, so 0 means "use the message's own".
            val convId = newConvId.ifEmpty { MessageHelper.getConvId(timMessage) }
            val convType = newConvType.takeIf { it > 0 } ?: MessageHelper.getConvType(timMessage)
            val elemType = timMessage.elemType
            // Only the local-revoked status counts as recalled. Such messages lose their content
            // and become a tip with status 6.
            val isRecalled = timMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
            // This only logs when the resolved id is empty; conversion still continues with that
            // empty id.
            logMissingConversation(convId, convId, convType, elemType)

            if (isRecalled) {
                return ImBaseTipMsg(
                    convId,
                    1,
                    ResourceUtil.getString(R.string.im_msg_revoked_tips),
                ).apply {
                    status = 6
                }
            }

            // Messages from blocked senders in group conversations are dropped
            if (convType == V2TIMConversation.V2TIM_GROUP && convId.isNotEmpty() && !timMessage.isSelf) {
                // The shield check runs only for a positive parsed sender id, in group
                // conversations, for messages not sent by the current user. A match returns null,
                // so the message is dropped rather than shown.
                val senderId = StringUtils.parseLong(timMessage.sender)
                if (senderId > 0L &&
                    ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(senderId)
                ) {
                    return null
                }
            }

            // The fourth constructor argument is 3 for the user's own messages and 4 for others.
            // The same rule is used in convertCustomByDescription.
            return when (elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageChat<CustomTextData>(
                    convType,
                    convId,
                    timMessage,
                    if (timMessage.isSelf) 3 else 4,
                ).also {
                    fillTextData(it, timMessage)
                    applyCustomElem(it, timMessage)
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageChat<CustomImageData>(
                    convType,
                    convId,
                    timMessage,
                    if (timMessage.isSelf) 3 else 4,
                ).also {
                    fillImageData(it, timMessage)
                    applyCustomElem(it, timMessage)
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageChat<CustomFaceData>(
                    convType,
                    convId,
                    timMessage,
                    if (timMessage.isSelf) 3 else 4,
                ).also {
                    fillFaceData(it, timMessage)
                    applyCustomElem(it, timMessage)
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Conversation type 1 keys the payload class on the element's description.
                    // Other types read the type key from inside the JSON payload.
                    val message = if (convType == 1) {
                        convertCustomByDescription(convType, convId, timMessage)
                    } else {
                        convertCustomElem(convType, convId, timMessage)
                    }
                    // Results that are not a MessageChat, or a null result, skip the sender-info
                    // step.
                    if (message is MessageChat<*>) {
                        applyCustomElem(message, timMessage)
                    }
                    message
                }

                else -> MessageChat<Any>(convType, convId, timMessage, 0)
            }
        } catch (error: Exception) {
            Logger.e(TAG, error.message)
            return null
        }
    }

    private fun logMissingConversation(
        target: String?,
        convId: String?,
        convType: Int?,
        elemType: Int?,
    ) {
        if (target.isNullOrEmpty()) {
            Logger.warn(TAG, "error msg, peer=$convId, ct=$convType, et=$elemType")
        }
    }

    private fun applyCustomElem(message: MessageChat<*>, timMessage: V2TIMMessage) {
        // Text, image and face messages can carry a custom element beside their main element. When
        // present, it supplies sender profile, reply and mention data. Without one, nothing is
        // set.
        MessageHelper.findCustomElem(timMessage)?.let { customElem ->
            fillSenderInfo(message, customElem)
        }
    }

    private fun fillTextData(message: MessageChat<CustomTextData>, timMessage: V2TIMMessage) {
        message.setCustomData(CustomTextData().apply {
            text = MessageHelper.getAllText(timMessage)
        })
    }

    private fun fillImageData(message: MessageChat<CustomImageData>, timMessage: V2TIMMessage) {
        // A message without an image element keeps no custom data at all. Only thumbnail and large
        // URLs are copied; other image kinds are ignored, and a later entry of the same kind
        // overwrites an earlier one.
        val imageElem = timMessage.imageElem ?: return
        message.setCustomData(CustomImageData())
        message.getCustomData()?.path = imageElem.path
        imageElem.imageList.forEach { item ->
            when (item.type) {
                V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB -> {
                    message.getCustomData()?.thumbUrl = item.url
                }

                V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE -> {
                    message.getCustomData()?.largeUrl = item.url
                }
            }
        }
    }

    private fun fillFaceData(message: MessageChat<CustomFaceData>, timMessage: V2TIMMessage) {
        message.setCustomData(
            CustomFaceData().apply {
                // A missing face element gives index 0.
                id = timMessage.faceElem?.index ?: 0
            },
        )
    }

    private fun convertCustomElem(
        conversationType: Int,
        conversationId: String,
        timMessage: V2TIMMessage,
    ): ImBaseMsg? {
        val customElem = timMessage.customElem ?: return null
        // A null parse result, caused by a bad payload or a type not in the table, makes the whole
        // method return null. The fallback message type 0 therefore applies only to an envelope
        // that parsed with a type missing from the table, such as the empty instance returned for
        // non-object JSON.
        return parseGroupSystemData(customElem.data)?.let { groupData ->
            val customInfo = customTypes[groupData.type]
            val messageType = customInfo?.messageType ?: 0
            // Type 1 (the "join_warn" entry) builds a CustomMessage; every other type builds a
            // MessageChat. For example, "dice_msg" gives a MessageChat with type 7. In both
            // branches, a payload implementing MessageTypeHolder overrides the table's number.
            if (messageType == 1) {
                CustomMessage<Any>(conversationType, conversationId, timMessage).apply {
                    setMessageType(messageType)
                    val customData = groupData.data
                    setCustomData(customData)
                    if (customData is MessageTypeHolder) {
                        setMessageType(customData.getMessageType())
                    }
                }
            } else {
                MessageChat<Any>(conversationType, conversationId, timMessage).apply {
                    setMessageType(messageType)
                    val customData = groupData.data
                    setCustomData(customData)
                    if (customData is MessageTypeHolder) {
                        setMessageType(customData.getMessageType())
                    }
                }
            }
        }
    }

    private fun convertCustomByDescription(
        conversationType: Int,
        conversationId: String,
        timMessage: V2TIMMessage,
    ): ImBaseMsg? {
        val customElem = timMessage.customElem ?: return null
        try {
            // The description selects the class, and the raw element bytes are decoded straight
            // into it. No type/data envelope and no isJson unwrapping apply on this path.
            val customInfo = customTypes[customElem.description]
            return if (customInfo != null) {
                MessageChat<Any>(conversationType, conversationId, timMessage).apply {
                    val any = FriendBeanJsonCodec.fromJson(String(customElem.data, Charset.forName("UTF-8")), customInfo.clazz.javaObjectType)
                    setCustomData(any)
                    setMessageType(if (timMessage.isSelf) 3 else 4)
                    if (any is MessageTypeHolder) {
                        setMessageType(any.getMessageType())
                    }
                }
            } else {
                // An unknown or missing description falls back to the envelope format used by
                // convertCustomElem. The message is still created even if the envelope fails to
                // parse.
                MessageChat<Any>(conversationType, conversationId, timMessage).apply {
                    parseGroupSystemData(customElem.data)?.let { groupData ->
                        Logger.info(TAG, "type:${groupData.type} data:${groupData.data}")
                        setMessageType(customTypes[groupData.type]?.messageType ?: 0)
                        val customData = groupData.data
                        setCustomData(customData)
                        if (customData is MessageTypeHolder) {
                            setMessageType(customData.getMessageType())
                        }
                    }
                    // Fall back to an online message when nothing else could be parsed
                    if (getCustomData() == null) {
                        setCustomData(
                            FriendBeanJsonCodec.fromJson(
                                String(customElem.data, Charset.forName("UTF-8")),
                                CustomSendOnlineMessage::class.java,
                            ),
                        )
                        setMessageType(0)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
            return null
        }
    }

    /**
     * Bytes are read as UTF-8. A malformed payload, or an exception thrown from
     * deserializeGroupData, is logged and becomes null instead of propagating.
     */
    private fun parseGroupSystemData(sourceData: ByteArray): GroupSystemCustomData? {
        return try {
            gson.fromJson(String(sourceData, StandardCharsets.UTF_8), GroupSystemCustomData::class.java)
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
            null
        }
    }

    private fun deserializeGroupData(
        element: JsonElement,
        context: JsonDeserializationContext,
    ): GroupSystemCustomData? {
        val groupCustomData = GroupSystemCustomData()
        // Non-object JSON yields an empty instance rather than null. Its type and data stay at
        // their defaults.
        if (!element.isJsonObject) return groupCustomData

        val asJsonObject = element.asJsonObject
        // A missing "type" field makes get return null, and reading asString on it throws.
        // parseGroupSystemData catches that and returns null.
        val type = asJsonObject.get("type").asString
        // A type absent from the table returns null. Through the registered adapter, that null
        // becomes the result of gson.fromJson.
        val customInfo = customTypes[type] ?: return null

        return groupCustomData.apply {
            this.type = type
            // Some types carry their payload as a JSON string that has to be parsed first
            this.data = context.deserialize(
                if (customInfo.isJson) {
                    // For isJson types, data is a string holding JSON, so it is parsed into a tree
                    // before being deserialized. For example, {"type":"dice_msg","data":"{…}"}
                    // parses the inner string, while {"type":"share","data":{…}} is used as is.
                    JsonParser().parse(asJsonObject.get("data").asString)
                } else {
                    asJsonObject.get("data")
                },
                customInfo.clazz.javaObjectType,
            )
        }
    }

    private fun fillSenderInfo(message: MessageChat<*>, elem: V2TIMCustomElem) {
        try {
            // A separate Gson with lower-case-underscore naming maps camel-case field names to
            // snake_case keys; for instance, a field faceUrl reads the key face_url, unless an
            // annotation names it otherwise. The shared gson field is not used here, so no
            // GroupSystemCustomData adapter applies.
            val customMsg = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson(
                    String(elem.data, StandardCharsets.UTF_8),
                    CustomMessageData::class.java,
                )
            if (customMsg != null) {
                customMsg.sender?.let { sender ->
                    message.setNickName(sender.nickName)
                    message.setFaceUrl(sender.faceUrl)
                    message.setWealthLevel(sender.wealthLevel)
                    message.setCharmLevel(sender.charmLevel)
                    message.setNameplateUrl(sender.nameplateUrl)
                    message.setVipInfo(sender.vipInfo)
                    message.setIconFrame(sender.iconFrame)
                    message.setStampInfo(sender.stampInfo)
                    message.setUserVerifyList(sender.userVerifies)
                    // Makeup type 1 sets the avatar frame, 3 the bubble and 4 the taillight; other
                    // types are ignored. convertMessageWithConv later replaces bubble and
                    // taillight again.
                    sender.makeups?.forEach { makeup ->
                        when (makeup.makeupType) {
                            1 -> message.setAvatarFrame(makeup)
                            3 -> message.setBubble(makeup)
                            4 -> message.setTaillight(makeup)
                        }
                    }
                }
                // Reply and mention data are set even when the payload has no sender.
                message.setReply(customMsg.reply)
                message.setAtInfo(customMsg.atInfo)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
        }
    }
}
