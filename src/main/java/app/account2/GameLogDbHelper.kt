/*
 * Keeps a SQLite database of game log rows in a per-user file. getOrCreateInstance reads the
 * current session's user id and builds a new helper whenever that id differs from the cached one,
 * so callers should fetch the helper through it after a user switch. Reads and writes go through
 * runInDatabase or queryInDatabase. Each one opens the database, runs the caller's block, logs any
 * exception and closes the helper again.
 */
package app.account2

import log.Logger
import util.FileUtils2
import android.database.sqlite.SQLiteDatabase
import app.storage.DatabaseOpenHelper
import app.user.ctrl.UserService2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

internal class GameLogDbHelper(newVersion: Int, dbPath: String) : DatabaseOpenHelper(newVersion, dbPath) {
    companion object {
        private var mInstance: GameLogDbHelper? = null

        private var sessionUserId: Long? = null
        private val dbVersion = 1
        val TABLE_NAME: String = "game_log"
        val ID_COLUMN = "id"
        val COLUMN1 = "c1"
        val COLUMN2 = "c2"
        val COLUMN3 = "c3"
        val COLUMN4 = "c4"

        //获取db的游戏记录地址
        fun getLogoPath(userId: Long): String {
            return FileUtils2.concatPaths(
                BaseApp.getContext().filesDir.absolutePath,
                "gl_data_log",
                "game_logo_${userId}.png"
            )
        }

        @Synchronized
        fun getOrCreateInstance(): GameLogDbHelper? {
            val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.let {
                 it.userId
            }
            //用户信息变了，以用户id重新生成
            if (mInstance == null || sessionUserId == null || userId != sessionUserId) {
                sessionUserId = userId
                mInstance = GameLogDbHelper(dbVersion, getLogoPath(userId))
            }
            return mInstance
        }
    }


    /**
     * The table has an autoincrement id, integer columns c1 and c4, and text columns c2 and c3.
     */
    val createTableSql =
        """
            CREATE TABLE if not exists $TABLE_NAME(
            $ID_COLUMN INTEGER PRIMARY KEY AUTOINCREMENT,
            $COLUMN1 INTEGER,
            $COLUMN2 varchar,
            $COLUMN3 varchar,
            $COLUMN4 INTEGER
            )
            """.trimMargin()

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createTableSql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    fun runInDatabase(runner: (db: SQLiteDatabase) -> Unit) {
        try {
            runner(writableDatabase)
        } catch (e: Exception) {
            Logger.error(this, e, 74, "_GameAccountDBHelper.kt")
        } finally {
            // Closing after every run means each call reopens the database, so nothing stays open
            // between calls.
            close()
        }
    }

    fun <T> queryInDatabase(runner: (db: SQLiteDatabase) -> T): T? {
        try {
            return runner(readableDatabase)
        } catch (e: Exception) {
            Logger.error(this, e, 85, "_GameAccountDBHelper.kt")
        } finally {
            close()
        }
        // Null comes back when the block threw, and also when the block itself returned null.
        return null
    }
}
