package app.im.message

import androidx.collection.ArrayMap
import util.StringUtils
import app.im.MessageHelper
import imservice.ImServiceProvider
import app.util2.ResourceUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.customdata.ImAtUserInfo
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageData
import com.talmero.pcgo.im.api.data.custom.CustomMessageReply
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMMessage
import chat.dialog.DialogChatItem
import java.text.SimpleDateFormat

/**
 * 消息内容格式化工具类
 *
 * 负责将各种类型的消息元素转换为人类可读的摘要文本。
 *
 * ## 使用示例
 * ```kotlin
 * val summary = MessageDisplayHelper.getMessageSummary(timMessage)
 * ```
 */
object MessageDisplayHelper {

    /** 自定义消息类型与显示文本的映射表 */
    private val typeLabels: Map<Int, String> = mapOf(
        10 to ResourceUtil.getString(R.string.im_message_type10_label),
        11 to ResourceUtil.getString(R.string.im_message_type11_label),
        7 to ResourceUtil.getString(R.string.im_message_dynamic_label),
        8 to ResourceUtil.getString(R.string.im_message_dynamic_label),
        9 to ResourceUtil.getString(R.string.im_message_video_label),
        13 to ResourceUtil.getString(R.string.im_message_image_label),
        14 to ResourceUtil.getString(R.string.im_message_image_label),
        19 to ResourceUtil.getString(R.string.im_message_room_invite_label),
        20 to ResourceUtil.getString(R.string.im_message_battle_label),
    )

    /**
     * The pattern is applied in the device's default time zone, so the same timestamp can print
     * differently on different devices.
     */
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm")

    /**
     * 构建包含引用回复信息的自定义消息数据
     *
     * 被引用消息存在发送者信息时，以其用户信息、消息摘要和消息序号生成回复数据。
     *
     * ## 使用示例
     * ```kotlin
     * val customData = buildReply(chatItem, channelId)
     * ```
     *
     * @param messageWrapperInfo 被回复的消息数据，包含被回复用户信息和消息内容
     * @param channelId 频道 ID
     * @return 包含回复信息的 [CustomMessageData] 实例
     */
    fun buildReply(messageWrapperInfo: DialogChatItem?, channelId: Long): CustomMessageData {
        // Stays without a reply when the item is null or has no sender display info, so callers
        // always get a non-null object.
        val customMessageData = CustomMessageData()
        if (messageWrapperInfo != null) {
            // Only a quoted message whose sender info is present becomes a reply; its summary and
            // sequence come from the same timMessage.
            messageWrapperInfo.getUserDisplayInfo()?.let { userInfo ->
                customMessageData.reply = CustomMessageReply(
                    StringUtils.parseLong(userInfo.identifier),
                    userInfo.nickName ?: "",
                    getMessageSummary(messageWrapperInfo.timMessage),
                    MessageHelper.getSeqFromMsgId(messageWrapperInfo.timMessage),
                    channelId
                )
            }
        }
        return customMessageData
    }

    /**
     * 收集需要 @ 的用户
     *
     * 合并被引用消息的发送者与群聊 @ 辅助中的 @ 用户，按用户 ID 去重后返回最终的 @ 用户列表。
     *
     * @param messageWrapperInfo 被回复的消息数据
     * @param imGroupAtHelper 群聊 @ 用户辅助
     * @return 合并去重后的 @ 用户列表
     */
    fun collectAtUsers(messageWrapperInfo: DialogChatItem?, imGroupAtHelper: AtUserHelper): List<ImAtUserInfo> {
        // Keyed by user id, so each user appears once however many sources name them.
        val atUser = ArrayMap<Long, ImAtUserInfo>()
        messageWrapperInfo?.getUserDisplayInfo()?.let {
            val userId = StringUtils.parseLong(it.identifier)
            val userName = it.nickName ?: ""
            atUser[userId] = ImAtUserInfo(userId, userName)
        }
        // Runs after the quoted sender is added, so a helper entry with the same id replaces the
        // sender's entry.
        imGroupAtHelper.getAtUserList()?.forEach {
            atUser[it.atUserId] = it
        }
        // ArrayMap keeps keys ordered by hash, not by insertion, so the list order follows the ids
        // rather than the order users were added.
        return atUser.values.toList()
    }

    /**
     * 从 TIM 消息中提取文本内容
     *
     * ## 使用示例
     * ```kotlin
     * val text = getTextContent(timMessage)
     * ```
     *
     * @param timMessage TIM 消息实例
     * @return 文本内容，无文本时返回空字符串
     */
    fun getTextContent(timMessage: V2TIMMessage): String {
        // A message without a text element, such as an image, yields "" rather than null.
        return timMessage.textElem?.text ?: ""
    }

    /**
     * 从自定义消息中获取类型对应的显示文本
     *
     * ## 使用示例
     * ```kotlin
     * val label = getCustomLabel(customMessage)
     * ```
     *
     * @param timMessage TIM 自定义消息实例
     * @return 对应类型的显示文本标签，未知类型返回空字符串
     */
    fun getCustomLabel(timMessage: V2TIMMessage): String {
        // Unknown custom types and failed conversions both end as "", since typeLabels has no
        // entry for them.
        val msg: ImBaseMsg? = ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().convert(timMessage)
        return msg?.let { typeLabels[it.messageType] } ?: ""
    }

    /**
     * 根据消息元素类型和子类型获取类型对应的显示文本
     *
     * ## 使用示例
     * ```kotlin
     * val label = resolveElemLabel(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, customType, "")
     * ```
     *
     * @param elemType 消息元素类型
     * @param msgType 自定义消息子类型，仅在自定义类型时生效
     * @param msg 其他元素类型时返回的原始文本
     * @return 对应类型的显示文本标签；未知的自定义子类型返回空字符串，其他元素类型返回 [msg]
     */
    fun resolveElemLabel(elemType: Int, msgType: Int, msg: String): String {
        // msg is returned only for element types other than custom, image and face; msgType
        // matters only for custom.
        return when (elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> typeLabels[msgType] ?: ""

            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> ResourceUtil.getString(R.string.im_message_image_label)

            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> ResourceUtil.getString(R.string.im_message_sticker_label)

            else -> msg
        }
    }

    /**
     * 获取消息的摘要文本
     *
     * 根据消息类型返回对应的显示文本：
     * - 图片消息 -> 图片标签文本
     * - 表情消息 -> 表情标签文本
     * - 自定义消息 -> 对应类型的自定义文本
     * - 其他消息 -> 消息正文
     *
     * ## 使用示例
     * ```kotlin
     * val summary = getMessageSummary(timMessage)
     * ```
     *
     * @return 消息摘要文本，消息为空时返回空字符串
     */
    fun getMessageSummary(timMessage: V2TIMMessage?): String {
        // Checks run in this order, so an image element wins over face and custom if more than one
        // getter is non-null.
        if (timMessage == null) return ""
        return when {
            isImageElem(timMessage) -> ResourceUtil.getString(R.string.im_message_image_label)
            isFaceElem(timMessage) -> ResourceUtil.getString(R.string.im_message_sticker_label)
            isCustomElem(timMessage) -> getCustomLabel(timMessage)
            else -> getTextContent(timMessage)
        }
    }

    /**
     * 检查消息是否为自定义类型
     *
     * @return 是否为自定义消息
     */
    fun isCustomElem(timMessage: V2TIMMessage): Boolean {
        return timMessage.customElem != null
    }

    /**
     * 检查消息是否为表情类型
     *
     * @return 是否为表情消息
     */
    fun isFaceElem(timMessage: V2TIMMessage): Boolean {
        return timMessage.faceElem != null
    }

    /**
     * 检查消息是否为图片类型
     *
     * @return 是否为图片消息
     */
    /** isImageElem under the name the long-press dialog calls. */
    fun isImageMessage(timMessage: V2TIMMessage): Boolean = isImageElem(timMessage)

    fun isVideoMessage(timMessage: V2TIMMessage): Boolean {
        return timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO || timMessage.videoElem != null
    }

    fun isImageElem(timMessage: V2TIMMessage): Boolean {
        return timMessage.imageElem != null
    }

    /**
     * 格式化消息时间戳
     *
     * ## 使用示例
     * ```kotlin
     * val timeStr = MessageDisplayHelper.formatTime(message.timeStamp)
     * // 输出: "01-12 14:35"
     * ```
     *
     * @param seconds 时间戳（秒）
     * @return 格式化后的时间字符串，格式为 "MM-dd HH:mm"；时间戳为 0 时返回空字符串
     */
    fun formatTime(seconds: Long): String {
        // Zero means no timestamp and gives "" instead of the epoch start.
        if (seconds == 0L) return ""
        // The input is in seconds and the formatter takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        return timeFormat.format(seconds * 1000)
    }
}
