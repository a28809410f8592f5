/*
 * Models one row of a conversation list and builds each fixed kind of row through companion
 * factory functions. Each factory sets a type code, a drawable resource and a title read through
 * ResourceUtil with the BaseApp context, plus any message text, time and unread count passed in.
 * Lists of rows are ordered by compareTo, which ranks rows by type through mUiCompareMap and then
 * puts the newest message first. getItemType tells a multi-type list which view to use for a row.
 */
package com.talmero.pcgo.im.api.bean

import app.util2.ResourceUtil
import androidx.annotation.Keep
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import java.io.Serializable
import listitem.MultiTypeItem
import pelbevio.nano.FriendExt.SystemFeedbackInfo

/**
 * Because this is a data class, equals and hashCode cover every constructor property, so changing
 * a var such as unReadMsgCount or name also changes equality and hash for a row already held in a
 * set or map.
 */
@Keep
data class ChatFriendUIConversation(
    val type: Int,
    var icon: String = "",
    var drawable: Int = 0,
    var name: String,
    val msg: String,
    val msgTime: Long,
    val msgSeq: Long = 0,
    var unReadMsgCount: Long = 0,
    val identify: String = "",
    var isNoDisturb: Boolean = false,
    val chatId: Long = 0,
    val onlineNum: Int = 0,
    var specialMsgType: Int = 0,
    var specialMsg: String = "",
    var specialMsgSeq: Long = 0,
    var chatRoomType: Int = 0,
    var isBlock: Boolean = false,
    // 群聊使用，使用IM id
    var imGroupId: String = "",
) : Serializable,
    Comparable<ChatFriendUIConversation>, MultiTypeItem {

    /**
     * Type codes stored in the type field; factories and callers compare against these values, so
     * they must stay distinct.
     */
    companion object {
        const val UI_CONVERSATION_TYPE_CHIKII_ASSISTANT = 2
        const val UI_CONVERSATION_TYPE_TIM_C2C = 3
        const val UI_CONVERSATION_TYPE_CHAT_ROOM = 4
        const val UI_CONVERSATION_TYPE_OFFICIAL = 5
        const val UI_CONVERSATION_TYPE_FUNCTIONAL_CHAT_ROOM = 6
        const val UI_CONVERSATION_TYPE_IMPORT_FACEBOOK = 7
        const val UI_CONVERSATION_TYPE_ACTIVITY = 8
        const val UI_CONVERSATION_TYPE_COMMENT = 9
        const val UI_CONVERSATION_TYPE_GROUP_NOTICE = 10
        const val UI_CONVERSATION_TYPE_FRIEND_LIST = 11
        const val UI_CONVERSATION_TYPE_CHAT_AI = 12

        private const val UI_CONVERSATION_TYPE_UNKNOWN = 0
        const val UI_CONVERSATION_TYPE_STRANGER = 1

        // Sort rank per conversation type; lower ranks come first
        private val mUiCompareMap = mapOf(
            UI_CONVERSATION_TYPE_STRANGER to 1,
            UI_CONVERSATION_TYPE_OFFICIAL to 2,
            UI_CONVERSATION_TYPE_CHIKII_ASSISTANT to 3,
            UI_CONVERSATION_TYPE_TIM_C2C to 4,
            UI_CONVERSATION_TYPE_CHAT_ROOM to 4,
        )

        /**
         * The literal type 5 equals UI_CONVERSATION_TYPE_OFFICIAL. When systemMsg is null, the row
         * is still built, with empty text and time 0, and unReadMsgCount is not passed, so the row
         * shows 0 unread whatever the argument was.
         */
        fun createUIConversation(
            systemMsg: SystemFeedbackInfo?,
            unReadMsgCount: Long,
        ): ChatFriendUIConversation {
            if (systemMsg != null) {
                return ChatFriendUIConversation(
                    type = 5,
                    drawable = R.drawable.u,
                    name = ResourceUtil.getString(BaseApp.getContext(), R.string.e),
                    msg = systemMsg.content,
                    msgTime = systemMsg.createTime,
                    msgSeq = systemMsg.messageId,
                    unReadMsgCount = unReadMsgCount
                )
            } else {
                return ChatFriendUIConversation(
                    type = 5,
                    drawable = R.drawable.u,
                    name = ResourceUtil.getString(BaseApp.getContext(), R.string.e),
                    msg = "",
                    msgTime = 0L
                )
            }
        }

        /**
         * The literal type 2 equals UI_CONVERSATION_TYPE_CHIKII_ASSISTANT. The bean's id becomes
         * msgSeq and its createDate becomes msgTime.
         */
        fun createUIConversation(
            chikiiAssistantMsgBean: ImChikiiAssistantMsgBean,
            unReadMsgCount: Long
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = 2,
                drawable = R.drawable.q,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.f),
                msg = chikiiAssistantMsgBean.content,
                msgTime = chikiiAssistantMsgBean.createDate,
                msgSeq = chikiiAssistantMsgBean.id,
                unReadMsgCount = unReadMsgCount
            )
        }

        /**
         * The row carries only an unread count; with msgTime 0 it sorts last among rows of equal
         * rank.
         */
        fun createFriendUIConversation(unReadMsgCount: Long): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_FRIEND_LIST,
                drawable = R.drawable.s,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.c),
                msg = "",
                msgTime = 0L,
                unReadMsgCount = unReadMsgCount
            )
        }

        /**
         * Both the title and the message come from string resources, and the unread count stays at
         * 0.
         */
        fun createFacebookUIConversation(): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_IMPORT_FACEBOOK,
                drawable = R.drawable.v,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.l),
                msg = ResourceUtil.getString(BaseApp.getContext(), R.string.m),
                msgTime = 0L,
            )
        }

        fun createActivityUIConversation(
            msgContent: String,
            msgTime: Long,
            unReadMsgCount: Long
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_ACTIVITY,
                drawable = R.drawable.p,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.d),
                msg = msgContent,
                msgTime = msgTime,
                unReadMsgCount = unReadMsgCount,
            )
        }

        /**
         * Same shape as the activity row; only the type, drawable and title resource differ.
         */
        fun createCommentUIConversation(
            msgContent: String,
            msgTime: Long,
            unReadMsgCount: Long
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_COMMENT,
                drawable = R.drawable.r,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.i),
                msg = msgContent,
                msgTime = msgTime,
                unReadMsgCount = unReadMsgCount,
            )
        }

        /**
         * Only this factory sets identify, passing the caller's value through unchanged.
         */
        fun createStrangerUIConversation(
            msgContent: String,
            msgTime: Long,
            unReadMsgCount: Long,
            identify: String
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_STRANGER,
                drawable = R.drawable.t,
                name = ResourceUtil.getString(BaseApp.getContext(), R.string.o),
                msg = msgContent,
                msgTime = msgTime,
                unReadMsgCount = unReadMsgCount,
                identify = identify
            )
        }

        /**
         * The icon and name come from the caller rather than from resources, and drawable stays 0.
         * The isDisturb argument is stored as isNoDisturb, and chatRoomId is stored as chatId.
         */
        fun createChatRoomUIConversation(
            msgContent: String,
            msgTime: Long,
            unReadMsgCount: Long,
            chatRoomId: Long,
            icon: String,
            name: String,
            isDisturb: Boolean,
            specialMsgType: Int,
            specialMsg: String,
            specialMsgSeq: Long,
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_CHAT_ROOM,
                icon = icon,
                name = name,
                msg = msgContent,
                msgTime = msgTime,
                unReadMsgCount = unReadMsgCount,
                isNoDisturb = isDisturb,
                chatId = chatRoomId,
                specialMsgType = specialMsgType,
                specialMsg = specialMsg,
                specialMsgSeq = specialMsgSeq,
            )
        }

        /**
         * msgTime is fixed at 0, and this type has no entry in mUiCompareMap, so it gets rank 0
         * when sorted.
         */
        fun createChatAiUIConversation(
            msgContent: String,
            icon: String,
            name: String,
        ): ChatFriendUIConversation {
            return ChatFriendUIConversation(
                type = UI_CONVERSATION_TYPE_CHAT_AI,
                icon = icon,
                name = name,
                msg = msgContent,
                msgTime = 0L,
            )
        }
    }

    /**
     * Types missing from mUiCompareMap, such as ACTIVITY or CHAT_AI, fall back to rank 0 and so
     * sort ahead of strangers (rank 1). TIM_C2C and CHAT_ROOM share rank 4, so they interleave by
     * time. Within one rank, a larger msgTime comes first. For example, with times 200 and 100,
     * this call returns -1, so the row at 200 is placed first. Equal rank and equal time return 0,
     * even when the two rows differ.
     */
    override fun compareTo(other: ChatFriendUIConversation): Int {
        val type = mUiCompareMap[this.type] ?: 0
        val otherType = mUiCompareMap[other.type] ?: 0
        return if (type > otherType) 1 else if (type < otherType) -1 else if (msgTime > other.msgTime) -1 else if (msgTime != other.msgTime) 1 else 0
    }

    /**
     * Chat-AI rows return view type 1, and every other type returns 0.
     */
    override fun getItemType(): Int {
        return if (type == UI_CONVERSATION_TYPE_CHAT_AI) 1 else 0
    }

    /**
     * This replaces the data-class default and prints only some fields. It leaves out the
     * special-message fields, chatRoomType, isBlock and imGroupId, and it labels isNoDisturb as
     * isDisturb and chatId as conversationId.
     */
    override fun toString(): String {
        return "ChatFriendUIConversation(type=$type, icon='$icon', drawable=$drawable, name='$name', msg='$msg', msgTime=$msgTime, msgSeq=$msgSeq, unReadMsgCount=$unReadMsgCount, identify='$identify', isDisturb=$isNoDisturb, conversationId=$chatId, onlineNum=$onlineNum)"
    }

}
