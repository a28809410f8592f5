/*
 * Opens one SQLite database with a single table of cached one-to-one conversation rows and
 * serialises every access to it. Callers get the helper from getInstance and pass a lambda to
 * runRead or runWrite. Each call runs under the helper's lock, catches any exception and passes it
 * to Logger.error, then closes the database. runRead returns the lambda's result, or null if it
 * threw.
 */
package app.im.bean

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalvenix.core.app.BaseApp
import log.Logger

class ConversationCacheDbHelper(context: Context) : SQLiteOpenHelper(context, "dy_tim_c2c_view_cache.db", null, 1) {
    /**
     * The key is (user_id, chatId), so each account keeps one row per chat, and a replace with an
     * existing pair overwrites that row.
     */
    @JvmField
    val createTableSql = """            CREATE TABLE if not exists tim_c2c_conversations(
            user_id INTEGER,
            icon varchar,
            name varchar,
            msg varchar,
            msgSeq INTEGER,
            msgTime INTEGER,
            unReadMsgCount INTEGER,
            chatId varchar,
            magType INTEGER,
            elemType INTEGER,
            PRIMARY KEY (user_id, chatId)
            )"""

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createTableSql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    @Synchronized
    fun <T> runRead(runner: (SQLiteDatabase?) -> T): T? {
        try {
            return runner(readableDatabase)
        } catch (e: Exception) {
            Logger.error(this, e)
        } finally {
            // Closing after every call means the next call reopens the database, and no handle
            // stays open between calls.
            close()
        }

        return null
    }

    @Synchronized
    fun runWrite(runner: (SQLiteDatabase?) -> Unit) {
        try {
            return runner(writableDatabase)
        } catch (e: Exception) {
            Logger.error(this, e)
        } finally {
            close()
        }
    }

    @Synchronized
    override fun close() {
        super.close()
    }

    companion object {
        private var instance: ConversationCacheDbHelper? = null
        @Synchronized
        fun getInstance(): ConversationCacheDbHelper {
            if (instance == null) {
                instance = ConversationCacheDbHelper(BaseApp.gContext)
            }
            // The helper is built lazily from BaseApp.gContext on first use, and every later call
            // returns that same object.
            return (instance)!!
        }
    }
}
