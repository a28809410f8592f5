/*
 * Reads and builds IM SDK messages. Several readers start from the element that findElemByType
 * picks by elemType, then walk the nextElem chain to collect text, face or custom elements.
 * Outgoing text messages can carry an extra custom element holding FriendBeanJsonCodec JSON with
 * @-mention data, and parseAtUserList decodes that same JSON from received group messages. The
 * image helpers pick the thumbnail or large variant from the image element's list.
 */
package app.im

import json.FriendBeanJsonCodec
import util.StringUtils
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.customdata.ImAtUserInfo
import com.talmero.pcgo.im.api.data.custom.CustomMessageData as ImCustomMsgData
import com.talmero.component.dyim.bean.customdata.ImGroupAtListInfo
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMFaceElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMTextElem
import java.nio.charset.StandardCharsets

object MessageHelper {

    /**
     * This uses the same precedence as the conversation version: the user id comes before the
     * group id, and the result is an empty string when neither is set.
     */
    fun getConvId(timMsg: V2TIMMessage): String {
        return if (!timMsg.userID.isNullOrEmpty()) timMsg.userID
        else if (!timMsg.groupID.isNullOrEmpty()) timMsg.groupID
        else ""
    }

    // 1: single chat, 2: group chat, 0: neither id set
    fun getConvType(timMsg: V2TIMMessage): Int {
        // A message carrying both ids counts as a single chat because the user id is tested first.
        return if (!timMsg.userID.isNullOrEmpty()) 1
        else if (!timMsg.groupID.isNullOrEmpty()) 2
        else 0
    }

    /** getConvType under the name the long-press dialog calls. */
    fun getConversationType(timMsg: V2TIMMessage): Int = getConvType(timMsg)

    /** The IM group id of a group message ("" for a single chat). */
    fun getGroupId(timMsg: V2TIMMessage): String = timMsg.groupID ?: ""

    /**
     * This starts from the primary element rather than textElem, so text that follows a non-text
     * primary element in the chain is still collected. Only text elements are appended, in chain
     * order.
     */
    fun getTextContent(message: V2TIMMessage): String {
        val sb = StringBuilder()
        var elem = findElemByType(message)
        while (elem != null) {
            if (elem is V2TIMTextElem) {
                sb.append(elem.text)
            }
            elem = elem.nextElem
        }
        return sb.toString()
    }

    /**
     * This always starts from textElem, so a message without a text element yields an empty string
     * whatever its other elements are.
     */
    fun getAllText(message: V2TIMMessage): String {
        val sb = StringBuilder()
        var elem: V2TIMElem? = message.textElem
        while (elem != null) {
            if (elem is V2TIMTextElem) {
                sb.append(elem.text)
            }
            elem = elem.nextElem
        }
        return sb.toString()
    }

    /**
     * Returns "" when there is no image element or no thumbnail entry. The thumbnail url is
     * returned as it is, query included, unlike getLargeImageUrl.
     */
    fun getThumbUrl(message: V2TIMMessage): String? {
        val elem = getImageElem(message) ?: return ""
        for (item in elem.imageList) {
            if (item.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                return item.url
            }
        }

        return ""
    }

    fun getImageElem(message: V2TIMMessage): V2TIMImageElem? {
        return message.imageElem
    }

    /**
     * The message is created first because appendAtInfo attaches its custom element to this
     * message's text element.
     */
    fun buildTextMessage(text: String, imCustomMsgData: ImCustomMsgData? = null, atUserInfoList: List<ImAtUserInfo>? = null): V2TIMMessage {
        val timMsg = V2TIMManager.getMessageManager().createTextMessage(text)
        // 添加额外字符串一般用于 @ 功能,不用则不添加
        appendAtInfo(timMsg, imCustomMsgData, atUserInfoList)
        return timMsg
    }

    fun buildCustomMessage(data: Any): V2TIMMessage {
        // The payload is the JSON of data encoded with Kotlin's default UTF-8, which matches the
        // UTF-8 decoding in parseAtUserList.
        return V2TIMManager.getMessageManager().createCustomMessage(FriendBeanJsonCodec.toJson(data).toByteArray())
    }

    fun buildImageMessage(imagePath: String): V2TIMMessage {
        return V2TIMManager.getMessageManager().createImageMessage(imagePath)
    }

    /**
     * Nothing is appended when there is neither custom data nor a non-empty mention list. A
     * non-empty list replaces atInfo on the given data object itself, and a fresh ImCustomMsgData
     * is created when none was passed. Custom data without mentions is serialized unchanged.
     */
    fun appendAtInfo(timMsg: V2TIMMessage, imCustomMsgData: ImCustomMsgData?, atUserInfoList: List<ImAtUserInfo>?) {
        if (imCustomMsgData == null && atUserInfoList.isNullOrEmpty()) {
            return
        }
        var customNewData = imCustomMsgData
        if (!atUserInfoList.isNullOrEmpty()) {
            if (customNewData == null) {
                customNewData = ImCustomMsgData()
            }
            customNewData.atInfo = ImGroupAtListInfo(atUserInfoList)
        }
        val customElem = V2TIMCustomElem()
        val b = FriendBeanJsonCodec.toJson(customNewData).toByteArray()
        customElem.data = b
        // The custom element is chained after the text element. When the message has no text
        // element, it is not attached at all.
        timMsg.textElem?.appendElem(customElem)
    }

    fun getAtUserList(imBaseMsg: ImBaseMsg): List<ImAtUserInfo>? {
        return parseAtUserList(imBaseMsg.message)
    }

    /**
     * Only group messages from other senders are examined, so own messages and single chats return
     * null. The first custom element in the chain is decoded as ImCustomMsgData. A missing
     * element, a parse exception or an absent atInfo all give null.
     */
    fun parseAtUserList(timMsg: V2TIMMessage): List<ImAtUserInfo>? {
        if (getConvType(timMsg) == 2 && !timMsg.isSelf) {
            var elem = findElemByType(timMsg)
            var customElem: V2TIMCustomElem? = null
            while (elem != null) {
                if (elem is V2TIMCustomElem) {
                    customElem = elem
                    break
                }
                elem = elem.nextElem
            }
            if (customElem == null) {
                return null
            }
            val atData: ImCustomMsgData? =  try {
                FriendBeanJsonCodec.fromJson(String(customElem.data, StandardCharsets.UTF_8), ImCustomMsgData::class.java)
            } catch (e: Exception) {
                null
            }
            atData?.atInfo?.let {
                return it.atList
            }
        }
        return null
    }

    /**
     * Looks for the large variant and drops its query, so "a/b.jpg?x=1" becomes "a/b.jpg". Returns
     * "" when there is no image element or no large entry.
     */
    fun getLargeImageUrl(message: V2TIMMessage): String {
        val elem = getImageElem(message) ?: return ""
        for (item in elem.imageList) {
            if (item.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE) {
                return stripUrlQuery(item.url)
            }
        }
        return ""
    }

    fun stripUrlQuery(imageElemUrl: String?): String {
        if (imageElemUrl.isNullOrEmpty()) {
            return ""
        }
        // The question mark is escaped because split takes a regex here, and only the text before
        // the first question mark is kept.
        return imageElemUrl.split("\\?".toRegex()).let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                ""
            }
        }
    }

    fun findTextElem(message: V2TIMMessage): V2TIMTextElem? {
        var elem = findElemByType(message)
        while (elem != null) {
            if (elem is V2TIMTextElem) {
                return elem
            }
            elem = elem.nextElem
        }
        return null
    }

    fun findCustomElem(message: V2TIMMessage): V2TIMCustomElem? {
        var elem = findElemByType(message)
        while (elem != null) {
            if (elem is V2TIMCustomElem) {
                return elem
            }
            elem = elem.nextElem
        }
        return null
    }

    /**
     * Takes the part of msgID before the first dash, so "123-abc" passes "123" to
     * StringUtils.parseLong. An id without a dash gives 0.
     */
    fun getSeqFromMsgId(message: V2TIMMessage): Long {
        val msgid = message.msgID
        val pos = msgid.indexOf("-")
        if (pos > -1) {
            val seqStr = msgid.substring(0, pos)
            return StringUtils.parseLong(seqStr)
        }
        return 0L
    }

    /**
     * Maps elemType to the message's primary element. Any other type returns null, which makes
     * every chain walker here return an empty result or null.
     */
    fun findElemByType(message: V2TIMMessage): V2TIMElem? {
        return when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.textElem
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> message.customElem
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> message.imageElem
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> message.soundElem
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> message.videoElem
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> message.fileElem
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> message.locationElem
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> message.faceElem
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> message.groupTipsElem
            V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> message.mergerElem
            else -> {
                null
            }
        }
    }

    /**
     * Keeps face and text elements in chain order and skips every other element kind.
     */
    fun getTextAndFaceElems(message: V2TIMMessage): List<V2TIMElem> {
        val result = mutableListOf<V2TIMElem>()
        var elem = findElemByType(message)
        while (elem != null) {
            if (elem is V2TIMFaceElem || elem is V2TIMTextElem) {
                result.add(elem)
            }
            elem = elem.nextElem
        }
        return result
    }

}
