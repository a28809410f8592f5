/*
 * Wraps a V2TIMMessage as a chat message and adds sender display data such as name, avatar,
 * frames, badges and levels, plus a payload of type T. Most display getters branch on isMeChat.
 * For the current user's own messages, they read live values from the UserService session or
 * return a fixed empty string or zero. Otherwise they return the value stored on the message. The
 * messageType getter uses the same sender check to map raw types. createCustomTIMMessage
 * serializes a payload to JSON, builds a custom SDK message and swaps it in as the held message.
 */
package com.talmero.pcgo.im.api.data.message

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.customdata.ImGroupAtListInfo
import com.talmero.pcgo.im.api.bean.StampInfoBean
import com.talmero.pcgo.im.api.bean.VipInfoBean
import com.talmero.pcgo.im.api.data.custom.CustomMessageReply
import com.talmero.pcgo.im.api.data.custom.CustomMsgData
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMMessage
import json.FriendBeanJsonCodec
import app.systemmsg.StampInfoConverter
import app.im.MessageHelper
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common

@Keep
@StabilityInferred(parameters = 0)
open class MessageChat<T> @JvmOverloads constructor(
    conversationType: Int,
    conversationId: String,
    message: V2TIMMessage = V2TIMMessage(),
    customMessageType: Int = 0,
    isHistoryMsg: Boolean = false,
    status: Int = 2
) : ImBaseMsg(conversationType, conversationId, message, customMessageType, isHistoryMsg, status) {

    var reply: CustomMessageReply? = null

    // 群聊@交互数据
    var atInfo: ImGroupAtListInfo? = null

    var isSecretaryMsg = false

    var customData: T? = null

    /**
     * On own messages any assigned value is ignored, and the session user's makeup for argument 1
     * is returned. Other senders get the stored field.
     */
    var avatarFrame: Common.UserMakeup? = null
        get() = if (isMeChat()) {
            val userSession = ServiceManager.getService(UserService::class.java).userSession
            userSession.userInfo.getMakeup(1)
        } else {
            field
        }

    var bubble: Common.UserMakeup? = null

    /**
     * Own messages always read as 0, whatever was assigned. Other senders return the stored value.
     */
    var charmLevel = 0
        get() = if (isMeChat()) {
            0
        } else {
            field
        }

    override var conversationId= conversationId

    override var message = message

    override val conversationType = conversationType

    override var isHistoryMsg = isHistoryMsg

    override var status = status

    var customMessageType: Int = customMessageType

    /**
     * Own messages read the icon from the session on every access, so a profile change shows up
     * without rewriting this field.
     */
    var faceUrl: String? = null
        get() = if (isMeChat()) {
            val userSession = ServiceManager.getService(UserService::class.java).userSession
            userSession.userInfo.icon
        } else {
            field
        }

    /**
     * Own messages read as an empty string, never null.
     */
    var iconFrame: String? = null
        get() = if (isMeChat()) {
            ""
        } else {
            field
        }
    var mMessageAttitudeList: List<ChatRoomExt.MessageAttitude>? = null

    /**
     * Same rule as iconFrame: own messages read as an empty string.
     */
    var nameplateUrl: String? = null
        get() = if (isMeChat()) {
            ""
        } else {
            field
        }

    var nickName: String? = null
        get() = if (isMeChat()) {
            val userSession = ServiceManager.getService(UserService::class.java).userSession
            userSession.userInfo.nickname
        } else {
            field
        }

    private var mStampInfo: StampInfoBean? = null

    /**
     * Own messages take the stamp straight from the session. Other senders convert the stored
     * StampInfoBean, which may still be null if it was never set.
     */
    fun getStampInfo(): Common.StampInfo? {
        return if (isMeChat()) {
            val userSession = ServiceManager.getService(UserService::class.java).userSession
            userSession.userInfo.stamp
        } else {
            StampInfoConverter.toStampInfo(mStampInfo)
        }
    }

    /**
     * Only stores the bean. Conversion waits until getStampInfo is called.
     */
    fun setStampInfo(stampInfo: StampInfoBean?) {
        this.mStampInfo = stampInfo
    }

    var taillight: Common.UserMakeup? = null

    var userVerifyList: Array<Common.UserVerify>? = null
        get() = if (isMeChat()) {
            val userSession = ServiceManager.getService(UserService::class.java).userSession
            // Spreads the session list into a new array on each read. A null session list stays
            // null.
            userSession.userInfo.userVerifies?.let { arrayOf(*it) }
        } else {
            field
        }

    var vipInfo: VipInfoBean? = null
        get() = if (isMeChat()) {
            // Builds a new VipInfoBean from the session on every read of an own message.
            val vipInfo = ServiceManager.getService(UserService::class.java).userSession.userInfo.vipInfo
            VipInfoBean(vipInfo)
        } else {
            field
        }

    var wealthLevel = 0
        get() = if (isMeChat()) {
            0
        } else {
            field
        }

    // Types 100 and 101 resolve by sender: 3 for own messages, 4 for others
    override var messageType = 0
        get() = when (val baseType = super.messageType) {
            100, 101 -> if (isMeChat()) {
                3
            } else {
                4
            }
            else -> baseType
        }
        set(value) {
            // Writes go to the base class as well, so super.messageType keeps the raw value that
            // the getter maps. For example, setting 100 on an own message reads back as 3, while
            // setting 7 reads back as 7.
            super.messageType = value
            field = value
        }

    /**
     * This T is the function's own type parameter and shadows the class's T, so any payload type
     * can be encoded. The built message also replaces the held message as a side effect.
     */
    internal fun <T> createCustomTIMMessage(customType: String, customMessage: T): V2TIMMessage {
        val customMsgData = CustomMsgData()
        customMsgData.setType(customType)
        customMsgData.setData(FriendBeanJsonCodec.toJson(customMessage))
        val timMessage = MessageHelper.buildCustomMessage(customMsgData)
        message = timMessage
        return timMessage
    }

    override fun isChatMessage(): Boolean {
        return true
    }

    fun isEmojiChat(): Boolean {
        return message.getFaceElem() != null
    }

    fun isImageChat(): Boolean {
        return message.getImageElem() != null
    }

    /**
     * This is the sender test behind every self branch above, delegated to the SDK message's
     * isSelf.
     */
    fun isMeChat(): Boolean {
        return message.isSelf()
    }

}
