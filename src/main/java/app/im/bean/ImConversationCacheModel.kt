/*
 * Caches the signed-in user's one-to-one conversations in SQLite and reads them back for the
 * conversation list. The save methods take V2TIMConversation objects and store one row per chat,
 * holding the last message's summary, time, sequence, unread count and types plus the friend's
 * icon and name. getC2CConversationList reads up to size rows for the current user, newest first.
 * The friend and stranger views filter that list by whether each chatId is a friend in the IM
 * session. All database work goes through ConversationCacheDbHelper, so a failed read yields an
 * empty list rather than an exception.
 */
package app.im.bean

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import app.im4.GroupService
import imservice.ImServiceProvider
import log.Logger
import app.im.message.MessageDisplayHelper
import app.util2.ResourceUtil
import app.user.ctrl.UserService2
import util.StringUtils

object ImConversationCacheModel {
    fun getC2CConversationList(size: Int = 100): MutableList<ImConversationViewBean> {
        Logger.info("ImConversationCacheModel", "getC2CConversationList")
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val result = mutableListOf<ImConversationViewBean>()
        ConversationCacheDbHelper.getInstance().runRead { db ->
            val cursor = db?.query("tim_c2c_conversations", null, "user_id=?", arrayOf(userId.toString()), null, null, "msgTime desc", size.toString())
            try {
                if (cursor?.moveToFirst() == true) {
                    do {
                        result.add(fromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            } finally {
                cursor?.close()
            }
        }
        return result
    }

    fun getFriendConversationList(): MutableList<ChatFriendUIConversation> {
        Logger.info("ImConversationCacheModel", "getFriendConversationList")
        // This is based on the default 100 newest rows, so older friend conversations beyond that
        // limit are not included.
        return getC2CConversationList().filter {
            ServiceManager.getService(GroupService::class.java).getIImSession().isFriend(StringUtils.parseLong(it.chatId))
        }.map {
            ChatFriendUIConversation(
                type = 3
                , icon = it.icon
                , name = it.name
                , msg = it.msg
                , msgTime = it.msgTime
                , msgSeq = it.msgSeq
                , unReadMsgCount = it.unReadMsgCount
                , identify = it.chatId
                , chatId = StringUtils.parseLong(it.chatId)
            )
        }.toMutableList()
    }

    /**
     * 将非好友会话合并为一条陌生人会话
     * */
    fun getStrangeConversation(): ChatFriendUIConversation {
        Logger.info("ImConversationCacheModel", "getStrangeConversation")
        val list = getC2CConversationList()
                .filterNot {
                    ServiceManager.getService(GroupService::class.java).getIImSession().isFriend(StringUtils.parseLong(it.chatId))
                }
        // This counts conversations that have unread messages, not the messages themselves. For
        // example, strangers with 5, 0 and 2 unread give 2.
        val unReadNumber = list
                .count { it.unReadMsgCount != 0L }
        // The list is already newest first, so its first element is the most recent stranger
        // conversation.
        val latest = list.firstOrNull()
        var summary = ""
        if (latest != null) {
            // An empty cached name falls back to the im_chikii string resource. The message part
            // comes from resolveElemLabel with the cached types and text.
            summary = "${if (latest.name.isEmpty()) ResourceUtil.getString(R.string.im_chikii) else latest.name}:${MessageDisplayHelper.resolveElemLabel(latest.timType, latest.msgType, latest.msg)}"
        }
        // With no stranger conversations, this gets an empty summary, time 0, unread count 0 and
        // an empty chatId.
        return ChatFriendUIConversation.createStrangerUIConversation(
                summary,
                latest?.msgTime ?: 0L,
                unReadNumber.toLong(),
                latest?.chatId ?: ""
        )
    }

    fun saveC2CConversation(newConversation: V2TIMConversation) {
        ConversationCacheDbHelper.getInstance().runWrite {
            saveConversation(it, newConversation)
        }
    }

    fun saveAllC2CConversation(newConversations: List<V2TIMConversation>) {
        Logger.info("ImConversationCacheModel", "saveAllC2CConversation")
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        // The old rows for this user are deleted first and the new list is then inserted within
        // the same locked runWrite call. Conversations that saveConversation skips therefore
        // disappear from the cache.
        ConversationCacheDbHelper.getInstance().runWrite { db ->
            db?.delete("tim_c2c_conversations", "user_id=?", arrayOf(userId.toString()))
            newConversations.forEach {
                saveConversation(db, it)
            }
        }
    }

    fun deleteC2CConversation(chatId: String) {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        ConversationCacheDbHelper.getInstance().runWrite { db ->
            db?.delete("tim_c2c_conversations", "user_id=? and chatId=?", arrayOf(userId.toString(), chatId))
        }
    }

    private fun saveConversation(db: SQLiteDatabase?, newConversation: V2TIMConversation) {
        // Conversations with no last message, or whose last message the converter returns null
        // for, are skipped and write nothing.
        val lastMsg = newConversation.lastMessage ?: return
        val imMsg = ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().convert(lastMsg) ?: return
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val chatId = newConversation.userID
        // If the chat partner is not found as a friend, icon and name are stored as empty strings.
        val friend = ServiceManager.getService(GroupService::class.java).getIImSession().getFriend(StringUtils.parseLong(chatId))
        val header = friend?.iconPath ?: ""
        val name = friend?.name ?: ""
        val msgTime = lastMsg.timestamp
        val unReadMsgCount = newConversation.getUnreadCount().toLong()
        val msg = MessageDisplayHelper.getMessageSummary(lastMsg)
        val msgSeq = lastMsg.seq
        val values = ContentValues()
        values.put("user_id", userId)
        values.put("icon", header)
        values.put("name", name)
        values.put("msg", msg)
        values.put("msgSeq", msgSeq)
        values.put("msgTime", msgTime)
        values.put("unReadMsgCount", unReadMsgCount)
        values.put("chatId", chatId)
        // The magType column stores the converted message's messageType, and elemType stores the
        // raw element type of the last message.
        values.put("magType", imMsg.messageType)
        values.put("elemType", lastMsg.elemType)
        // Replace overwrites any existing row with the same user_id and chatId, so saving a
        // conversation again updates it in place.
        db?.replace("tim_c2c_conversations", null, values)
    }

    private fun fromCursor(cursor: Cursor): ImConversationViewBean {
        // The user id comes from the current session, not from the row. This matches because reads
        // are filtered by that same id.
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val header = cursor.getString(cursor.getColumnIndex("icon"))
        val name = cursor.getString(cursor.getColumnIndex("name"))
        val msg = cursor.getString(cursor.getColumnIndex("msg"))
        val msgSeq = cursor.getLong(cursor.getColumnIndex("msgSeq"))
        val msgTime = cursor.getLong(cursor.getColumnIndex("msgTime"))
        val unReadMsgCount = cursor.getLong(cursor.getColumnIndex("unReadMsgCount"))
        val chatId = cursor.getString(cursor.getColumnIndex("chatId"))
        val magType = cursor.getInt(cursor.getColumnIndex("magType"))
        val elemType = cursor.getInt(cursor.getColumnIndex("elemType"))
        return ImConversationViewBean(userId, header, name, msg, msgSeq, msgTime, unReadMsgCount, chatId, magType, elemType)
    }
}
