/*
 * Builds outgoing instant-messaging messages without sending them. A group tip becomes a
 * MessageChat whose custom payload records the group id, text and tips type. An image message is
 * built from a file path and can carry an extra JSON-tagged custom element. Both methods keep no
 * state and create fresh SDK message objects on every call.
 */
package app.im5

import app.im.MessageHelper
import com.talmero.pcgo.im.api.data.custom.CustomMsgData
import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage

object MessageBuilder {

    // 创建群提示消息
    fun createGroupTipsMessage(
        groupId: String,
        content: String,
        tipsType: Int
    ): MessageChat<GroupTipsModifyInfo> {
        // The chat wraps a new empty V2TIMMessage with the group id as conversation id; the
        // payload assigned below carries the tip itself.
        val msgChat = MessageChat<GroupTipsModifyInfo>(
            2,
            groupId,
            V2TIMMessage(),
            2
        )
        val groupTipsModifyInfo = GroupTipsModifyInfo()
        groupTipsModifyInfo.groupId = groupId
        groupTipsModifyInfo.content = content
        groupTipsModifyInfo.tipsInfoType = tipsType
        msgChat.customData = groupTipsModifyInfo
        return msgChat
    }

    fun createCustomMessage(path: String, isOri: Boolean, customType: String = "image"): V2TIMMessage {
        val imageMsg = MessageHelper.buildImageMessage(path)
        //自定义消息
        if (customType.isNotEmpty()) {
            val customMsgData = CustomMsgData()
            customMsgData.type = customType
            // With customType "image", the appended bytes are the Gson JSON of a CustomMsgData
            // whose type is "image". They are attached to the image element, so one message holds
            // both.
            val customStr = Gson().toJson(customMsgData, CustomMsgData::class.java)

            val customV2  = V2TIMCustomElem()
            customV2.setData(customStr.toByteArray())
            imageMsg.imageElem.appendElem(customV2)
        }
        return imageMsg
    }
    
    
}
