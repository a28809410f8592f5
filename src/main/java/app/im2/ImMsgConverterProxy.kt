/*
 * Forwards IM message conversion and custom-message creation to an ImMsgConverter set through
 * setConverter. Until one is set, the conversion and creation calls return null, convertAll
 * returns an empty list, and getConverter throws a NullPointerException from !!.
 */
package app.im2

import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMMessage
import imapi.ConvTypeRegistry

class ImMsgConverterProxy {
    private var converter: ImMsgConverter? = null

    /**
     * 转换 IM 消息
     */
    fun convert(timMessage: V2TIMMessage): ImBaseMsg? = converter?.convertMessage(timMessage)

    /**
     * 转换 IM 消息（带会话信息）
     */
    fun convertWithConversation(
        timMessage: V2TIMMessage,
        conversationType: Int,
        conversationId: String
    ): ImBaseMsg? =
        converter?.convertMessageWithConv(timMessage, conversationType, conversationId)

    /**
     * Converts in input order and drops any message that converts to null, so the result can be
     * shorter than the input.
     */
    fun convertAll(timMessage: List<V2TIMMessage>): List<ImBaseMsg> {
        return ArrayList<ImBaseMsg>().apply {
            timMessage.forEach {
                convert(it)?.let { msg -> add(msg) }
            }
        }
    }

    /**
     * 获取消息转换配置
     */
    fun getConverter(): ConvTypeRegistry = converter!!.getConvertConfig()

    /**
     * 设置消息转换配置
     */
    fun setConverter(imMsgConverter: ImMsgConverter) {
        // Replaces any earlier converter; later calls use the new one.
        converter = imMsgConverter
    }

    /**
     * 构造自定义消息
     *
     * @param conversationId   会话id
     * @param conversationType 会话类型
     * @param message          自定义消息内容
     * @param type             自定义消息类型
     */
    fun createCustomMessage(
        conversationId: String,
        conversationType: Int,
        message: Any,
        type: String? = null
    ): ImBaseMsg? = converter?.createCustomMessage(
        conversationId,
        conversationType,
        message,
        type
    )
}
