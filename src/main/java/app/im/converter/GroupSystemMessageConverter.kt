/*
 * Turns group events from the Tencent IM SDK into chat messages and hands each one to the IM
 * message controller. REST custom data arrives as UTF-8 JSON bytes. parseGroupSystemData runs them
 * through a Gson deserializer that looks up the "type" field in typeRegistry, and
 * fillMessageFromData copies the resolved message type and payload onto a CustomMessage. A group
 * info change becomes a MessageChat carrying a GroupTipsModifyInfo, and a kick that includes the
 * signed-in user becomes a SelfMemberTips message. Each handler builds its message and sends it at
 * once.
 */
package app.im.converter

import com.talmero.pcgo.im.api.data.bean.ImDeclareGetMessagesAttitudeResBean
import com.talmero.pcgo.im.api.data.custom.CustomMessageChatRoomSlowMode
import com.talmero.pcgo.im.api.data.custom.CustomMessageDiceOpen
import com.talmero.pcgo.im.api.data.custom.CustomMessageRecallMsg
import com.talmero.pcgo.im.api.data.custom.CustomMessageShareMsg
import com.talmero.pcgo.im.api.data.custom.CustomMessageTopping
import com.talmero.pcgo.im.api.data.custom.GroupSystemCustomData
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgEnter
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgExit
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUp
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUpAll
import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import imapi.ConvTypeRegistry
import app.im5.CustomMessage
import app.im5.CustomTypeInfo
import imservice.ImServiceProvider
import chat.dialog.StabilityMarker as SelfMemberTips
import log.Logger
import app.user.ctrl.UserService2
import java.nio.charset.StandardCharsets

class GroupSystemMessageConverter : ConvTypeRegistry {
    companion object

    /**
     * The deserializer returns null for a type missing from typeRegistry, and an empty
     * GroupSystemCustomData when the root is not a JSON object. When the entry's isJsonString is
     * set, "data" holds JSON text that is parsed a second time; otherwise "data" is decoded as it
     * stands. A missing "type" field throws, and parseGroupSystemData catches that.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(GroupSystemCustomData::class.java,
        JsonDeserializer { json, typeOfT, context ->
            var custom: GroupSystemCustomData? = GroupSystemCustomData()
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                val type = jsonObject.get("type").asString
                val typeInfo = typeRegistry[type]
                if (typeInfo == null) custom = null
                else {
                    custom?.type = type
                    val data = if (typeInfo.isJsonString) {
                        val jsonParser: JsonParser = JsonParser()
                        jsonParser.parse(jsonObject.get("data").asString)
                    } else jsonObject.get("data")
                    custom?.data = context.deserialize(data, typeInfo.clazz.javaObjectType)
                }
            }
            custom
        }).create()

    /**
     * Keys are the "type" values found in the payload. Each entry gives the class its data is
     * decoded into and the messageType set on the message. The deserializer reads this map only
     * while parsing, which happens after construction, so declaring it below gson works.
     */
    private val typeRegistry = mapOf(
        "enter_group" to CustomTypeInfo(GroupSystemMsgEnter::class, 1),
        "out_of_group" to CustomTypeInfo(GroupSystemMsgExit::class, 1),
        "shut_up_all_member" to CustomTypeInfo(
            GroupSystemMsgShutUpAll::class, 1
        ),
        "shut_up_member" to CustomTypeInfo(
            GroupSystemMsgShutUp::class, 1
        ),
        "recall_msg" to CustomTypeInfo(
            CustomMessageRecallMsg::class, 1
        ),
        "share" to CustomTypeInfo(
            CustomMessageShareMsg::class, 6
        ),
        "dice_open_msg" to CustomTypeInfo(
            CustomMessageDiceOpen::class, 8
        ),
        "custom_attitude" to CustomTypeInfo(
            ImDeclareGetMessagesAttitudeResBean::class,
            15
        ),
        "topping_msg" to CustomTypeInfo(
            CustomMessageTopping::class, 16
        ),
        "chat_room_slow_model" to CustomTypeInfo(
            CustomMessageChatRoomSlowMode::class, 17
        )
    )

    override fun onGroupInfoChanged(
        groupID: String, changeInfos: List<V2TIMGroupChangeInfo>
    ) {
        val bean = MessageChat<GroupTipsModifyInfo>(2, groupID, customMessageType = 2)
        val detail = GroupTipsModifyInfo()
        detail.groupId = groupID
        // 逻辑控制，只处理类型为 1、2、3 的群资料变更，其他暂不处理
        changeInfos.forEach {
            // When several accepted changes arrive, each one overwrites the last, so only the
            // final type 1–3 entry is kept. When none match, the tip is still sent without content
            // or type.
            if (it.type == 1 || it.type == 2 || it.type == 3) {
                detail.content = it.value
                detail.tipsInfoType = it.type
            }
        }
        bean.customData = detail
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().sendMessage(bean)
    }

    override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
        // The message is sent even when parsing fails and messageType stays -1.
        val bean = CustomMessage<Any>(2, groupID)
        bean.fillMessageFromData(customData)
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().sendMessage(bean)
    }

    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: List<V2TIMGroupMemberInfo>
    ) {
        if (memberList.isNotEmpty()) {
            val id = ServiceManager.getService(UserService2::class.java).userSession.userInfo
                .userId
            // 当前用户在成员列表中时，发送一条提示消息
            for (member in memberList) {
                // userId is turned into a string so it can be compared with the SDK's string
                // userID. The break means at most one tip is sent per kick event.
                if (member.userID == id.toString()) {
                    val customMsg = CustomMessage<SelfMemberTips>(2, groupID)
                    customMsg.customData = SelfMemberTips()
                    ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().sendMessage(customMsg)
                    break
                }
            }
        }
    }

    fun CustomMessage<Any>.fillMessageFromData(customData: ByteArray) {
        // Starting at -1 means unparseable data, an unknown type or a non-object root all leave
        // the message at -1, which triggers the log of the raw payload below.
        messageType = -1
        val data: GroupSystemCustomData? = customData.parseGroupSystemData()
        if (data != null) {
            val typeInfo = typeRegistry[data.type]
            messageType = typeInfo?.messageType ?: -1
            this.customData = data.data
        }
        if (messageType < 0) Logger.info(
            "ImGroupSystemMessageConverter",
            "data=${String(customData, StandardCharsets.UTF_8)}",
            107,
            "_ImGroupSystemMessageConverter.kt"
        )
    }

    fun ByteArray.parseGroupSystemData(): GroupSystemCustomData? {
        return try {
            // Any exception, such as malformed JSON or a missing "type" field, is logged and
            // turned into null.
            gson.fromJson(String(this, StandardCharsets.UTF_8), GroupSystemCustomData::class.java)
        } catch (ex: Exception) {
            Logger.error("ImGroupSystemMessageConverter", ex.message, 119, "_ImGroupSystemMessageConverter.kt")
            null
        }
    }
}
