/*
 * Describes a custom emoji to send and works out its message type by looking the emoji up by id
 * and cid in CustomEmojiService's controller.
 */
package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

import com.dalvenix.core.service.ServiceManager

import app.im4.CustomEmojiService

import app.im5.MessageTypeHolder

@Keep
data class CustomEmojiSend(
    val id: Long,
    val cid: Long,
    val url: String
) : MessageTypeHolder {
    override val messageType: Int get() {
        //通过表情文件名判断是否是svga
        val customEmojiCtrl = ServiceManager.getService(CustomEmojiService::class.java)
            .customEmojiCtrl
        val emojiItem = customEmojiCtrl.getEmoji(id, cid)
        val filename = emojiItem?.filename
        // When a stored filename exists, it alone decides the type: a name containing "svga" gives
        // 14, and any other name gives 13. The url is then not checked.
        if (!filename.isNullOrEmpty()) {
            if (emojiItem?.filename?.contains("svga") == true) {
                return 14
            }
            return 13
        }
        //通过url进行判断
        if (url.contains("svga")) {
            return 14
        }
        return 13
    }
}
