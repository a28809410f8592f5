package app.storage

import android.database.sqlite.SQLiteOpenHelper
import com.dalvenix.core.app.BaseApp
import java.io.File

/**
 * A SQLite helper for a database file at a full path (the app's per-user database files): the
 * folder of the file is made when missing.
 */
abstract class DatabaseOpenHelper(newVersion: Int, dbPath: String) :
    SQLiteOpenHelper(BaseApp.getContext(), dbPath.also { File(it).parentFile?.mkdirs() }, null, newVersion)
