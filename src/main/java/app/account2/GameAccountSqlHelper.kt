/*
 * Opens one SQLite database file at version 1, whose single table is created the first time the
 * file is opened, and lets callers run a block on it through write or read. Both methods hold this
 * helper's lock, so no two blocks run at the same time. getInstance builds the helper lazily on
 * the application context and then reuses it.
 */
package app.account2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalvenix.core.app.BaseApp

/** The local table of saved game-login accounts that GameAccountManager reads and writes. */
class GameAccountSqlHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, "game_account.db", null, 1) {

    companion object {
        const val tableName = "game_account"
        const val idColumn = "id"
        const val typeIdColumn = "type_id"
        const val COLUMN_LOGIN_NAME = "login_name"
        const val COLUMN_LOGIN_PSW = "login_psw"
        const val saveTimeColumn = "save_time"

        @Volatile
        private var instance: GameAccountSqlHelper? = null

        @JvmStatic
        fun getInstance(): GameAccountSqlHelper? = instance ?: synchronized(this) {
            // Checked again inside the lock so that two threads that both passed the first null
            // check still create only one helper.
            instance ?: GameAccountSqlHelper(BaseApp.getContext()).also { instance = it }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $tableName ($idColumn INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$typeIdColumn INTEGER, $COLUMN_LOGIN_NAME TEXT, $COLUMN_LOGIN_PSW TEXT, $saveTimeColumn INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    @Synchronized
    fun write(block: (SQLiteDatabase?) -> Unit) {
        block(writableDatabase)
    }

    @Synchronized
    fun <T> read(block: (SQLiteDatabase?) -> T): T = block(readableDatabase)
}
