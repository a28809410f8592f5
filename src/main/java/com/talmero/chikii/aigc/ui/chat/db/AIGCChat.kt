package com.talmero.chikii.aigc.ui.chat.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One stored line of an AI character chat (table AIGCChat): the user (uid) and dialog (chatId)
 * it belongs to, who sent it (sendIDType: 1 the character's reply, 2 the user, 3 an image), its
 * state code, its text, its send time in ms, and whether an image is still locked (imgLock 1).
 */
@Entity(tableName = "AIGCChat", indices = [Index(value = ["uid", "chatId", "sendTime"])])
data class AIGCChat(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var uid: String = "",
    var chatId: String = "",
    var sendIDType: Int = 0,
    var msgState: Int = 0,
    var content: String = "",
    var sendTime: Long = 0,
    var imgLock: Int = 0,
)
