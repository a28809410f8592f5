/*
 * Room data access for AIGCChat rows, with every query scoped to one uid and chatId. Paging runs
 * newest first: queryLastPage returns the newest pageSize rows, and queryPage takes a sendTime
 * cursor and returns rows strictly older than it, with id breaking ties inside a page.
 */
package mellezo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.talmero.chikii.aigc.ui.chat.db.AIGCChat

/**
 * 用于AIGC对话的数据访问类
 */
@Dao
interface AIGCChatDao {

    /**
     * Rows that conflict on a key are replaced, and the returned list holds one row id per input
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertChats(entity: List<AIGCChat>): List<Long>

    @Delete
    @Transaction
    fun deleteChat(entity: AIGCChat)

    /**
     * Returns the newest row for one sender type, or null when the chat has none.
     */
    @Query("SELECT * FROM AIGCChat WHERE uid = :uid AND chatId = :chatId AND sendIDType = :sendIDType ORDER BY sendTime DESC LIMIT 1")
    @Transaction
    fun queryLatestChat(uid: String, chatId: String, sendIDType: Int): AIGCChat?

    @Query("SELECT * FROM AIGCChat WHERE uid = :uid AND chatId = :chatId ORDER BY sendTime DESC,id DESC LIMIT :pageSize")
    @Transaction
    fun queryLastPage(uid: String, chatId: String, pageSize: Int = 20): List<AIGCChat>

    @Upsert
    @Transaction
    fun upsertChats(entity: List<AIGCChat>)

    @Delete
    @Transaction
    fun deleteChats(entityList: List<AIGCChat>)

    /**
     * When several rows share this sendTime and type, the one with the highest id is returned.
     */
    @Query("SELECT * FROM AIGCChat WHERE uid = :uid AND chatId = :chatId AND sendTime = :sendTime AND sendIDType = :sendIDType ORDER BY id DESC LIMIT 1")
    @Transaction
    fun queryChatBySendTime(uid: String, chatId: String, sendTime: Long, sendIDType: Int): AIGCChat?

    @Query("SELECT * FROM AIGCChat WHERE uid = :uid AND chatId = :chatId AND sendTime < :sendTime ORDER BY sendTime DESC,id DESC LIMIT :pageSize")
    @Transaction
    fun queryPage(uid: String, chatId: String, sendTime: Long, pageSize: Int = 20): List<AIGCChat>

    /**
     * Counts the rows of one chat; an unknown chat gives 0.
     */
    @Query("SELECT count(id) FROM AIGCChat WHERE uid = :uid AND chatId = :chatId")
    @Transaction
    fun countChats(uid: String, chatId: String): Int
}
