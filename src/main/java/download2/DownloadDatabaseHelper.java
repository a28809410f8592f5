/*
 * Persists download tasks in one SQLite table, one row per task, with each DownloadTask key stored
 * in the column of the same name. insertTask writes all 21 columns through a compiled statement
 * inside a transaction, while queryAllTasks and readTask rebuild tasks from rows. updateProgress,
 * updateRetryTimes, updateState and deleteTask touch only rows whose url column matches the task's
 * url. The insert, delete, update and query methods catch exceptions, log them and report failure
 * as false or null. onCreate builds the current schema and onUpgrade adds the columns introduced
 * after version 1.
 */
package download2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import log.Logger;
import downloadmodel.DownloadTask;

import java.util.ArrayList;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    public DownloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    /**
     * Returns true only when the row was inserted and the transaction was marked successful. A
     * null task returns false without opening the database.
     */
    public boolean insertTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return false;
        }
        SQLiteDatabase writableDatabase;
        StringBuilder sb;
        try {
            // Opening the writable database may create or upgrade the file first, which runs
            // onCreate or onUpgrade.
            writableDatabase = getWritableDatabase();
            if (writableDatabase == null) {
                return false;
            }
            sb = new StringBuilder();
            sb.append("INSERT INTO ");
            sb.append("downloadtask_list_table");
            sb.append("(");
            // The order of this column list must match bind indices 1 to 21 below. appendColumn
            // adds a trailing comma, so unzippath is appended by hand to close the list.
            appendColumn(sb, "id");
            appendColumn(sb, "type");
            appendColumn(sb, "dgroup");
            appendColumn(sb, "state");
            appendColumn(sb, "mrtimes");
            appendColumn(sb, "crtimes");
            appendColumn(sb, "ctrans");
            appendColumn(sb, "unzip");
            appendColumn(sb, "tgabove");
            appendColumn(sb, "size");
            appendColumn(sb, "cursize");
            appendColumn(sb, "ctime");
            appendColumn(sb, "label");
            appendColumn(sb, "filename");
            appendColumn(sb, "path");
            appendColumn(sb, "url");
            appendColumn(sb, "etagkey");
            appendColumn(sb, "errorinfo");
            appendColumn(sb, "extmap");
            appendColumn(sb, "auto_start");
            sb.append("unzippath").append(")").append("VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // The transaction starts only after the SQL is built, so an earlier failure returns
            // before any transaction exists, and the finally below always has a transaction to
            // end.
            writableDatabase.beginTransaction();
        } catch (Exception e) {
            Logger.error("DownloadTask SQL addTask:", e, 241, "_DownloadTaskDataBaseHelper.java");
            return false;
        }
        SQLiteStatement statement = null;
        try {
            statement = writableDatabase.compileStatement(sb.toString());
            // Int values are widened to long, since SQLiteStatement binds integers only as long.
            statement.bindLong(1, downloadTask.getInt("id"));
            statement.bindLong(2, downloadTask.getInt("type"));
            statement.bindLong(3, downloadTask.getInt("dgroup"));
            statement.bindLong(4, downloadTask.getInt("state"));
            statement.bindLong(5, downloadTask.getInt("mrtimes"));
            statement.bindLong(6, downloadTask.getInt("crtimes"));
            statement.bindLong(7, downloadTask.getInt("ctrans"));
            statement.bindLong(8, downloadTask.getInt("unzip"));
            statement.bindLong(9, downloadTask.getInt("tgabove"));
            statement.bindLong(10, downloadTask.getLong("size"));
            statement.bindLong(11, downloadTask.getLong("cursize"));
            statement.bindLong(12, downloadTask.getLong("ctime"));
            // bindString throws IllegalArgumentException on null, so a task missing any of these
            // strings fails the insert, which is logged and returns false.
            statement.bindString(13, downloadTask.getString("label"));
            statement.bindString(14, downloadTask.getString("filename"));
            statement.bindString(15, downloadTask.getString("path"));
            statement.bindString(16, downloadTask.getString("url"));
            statement.bindString(17, downloadTask.getString("etagkey"));
            statement.bindString(18, downloadTask.getString("errorinfo"));
            statement.bindString(19, downloadTask.getExtMap());
            // A missing auto_start is stored as 1, the same default readTask applies to NULL rows.
            statement.bindLong(20, downloadTask.getIntOrDefault("auto_start", 1));
            statement.bindString(21, downloadTask.getString("unzippath"));
            statement.executeInsert();
            // The transaction is marked successful only after executeInsert returns; without this
            // mark, endTransaction rolls the row back.
            writableDatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Logger.error("DownloadTask SQL addTask:", e, 241, "_DownloadTaskDataBaseHelper.java");
            return false;
        } finally {
            if (statement != null) {
                statement.close();
            }
            // endTransaction commits when the transaction was marked successful and rolls back
            // otherwise. The statement is closed before the transaction ends.
            writableDatabase.endTransaction();
        }
    }
    public final void appendColumn(StringBuilder sb, String column) {
        sb.append(column).append(",");
    }

    /**
     * Deletes every row sharing the task's url, not only one. Returns true when at least one row
     * was removed.
     */
    public boolean deleteTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return false;
        }
        boolean deleted = false;
        try {
            if (getWritableDatabase().delete("downloadtask_list_table", "url = ?", new String[]{downloadTask.getString("url")}) > 0) {
                deleted = true;
            }
        } catch (Exception e) {
            Logger.error("DownloadTask SQL deleteTask:", e, 287, "_DownloadTaskDataBaseHelper.java");
        }
        return deleted;
    }

    /**
     * Expects the cursor to be positioned on a row whose projection contains every column named
     * here; queryAllTasks selects all columns.
     */
    public final void readTask(Cursor cursor, DownloadTask downloadTask) {
        readInt(downloadTask, cursor, "id");
        readInt(downloadTask, cursor, "type");
        readInt(downloadTask, cursor, "dgroup");
        readInt(downloadTask, cursor, "state");
        readInt(downloadTask, cursor, "mrtimes");
        readInt(downloadTask, cursor, "crtimes");
        readInt(downloadTask, cursor, "ctrans");
        readInt(downloadTask, cursor, "unzip");
        readInt(downloadTask, cursor, "tgabove");
        readLong(downloadTask, cursor, "size");
        readLong(downloadTask, cursor, "cursize");
        readLong(downloadTask, cursor, "ctime");
        readString(downloadTask, cursor, "label");
        readString(downloadTask, cursor, "filename");
        readString(downloadTask, cursor, "path");
        readString(downloadTask, cursor, "url");
        readString(downloadTask, cursor, "etagkey");
        readString(downloadTask, cursor, "errorinfo");
        // extmap goes through setExtMap rather than a typed put, mirroring getExtMap on insert.
        downloadTask.setExtMap(cursor.getString(cursor.getColumnIndex("extmap")));
        // Rows written before the upgrade that added auto_start hold NULL there, because ALTER
        // TABLE ADD COLUMN leaves existing rows NULL. These rows read back as 1.
        if (cursor.isNull(cursor.getColumnIndex("auto_start"))) {
            downloadTask.putInt("auto_start", 1);
        } else {
            readInt(downloadTask, cursor, "auto_start");
        }
        readString(downloadTask, cursor, "unzippath");
    }

    /**
     * Returns null when the table is empty or the query fails before any row is read; otherwise
     * returns one new task per row, in the order the cursor yields them.
     */
    public ArrayList<DownloadTask> queryAllTasks() {
        Cursor cursor = null;
        ArrayList<DownloadTask> arrayList = null;
        try {
            try {
                cursor = getWritableDatabase().query("downloadtask_list_table", null, null, null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        arrayList = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            // Each row fills a fresh task built from an empty Bundle, so no values
                            // carry over between rows.
                            DownloadTask task = DownloadTask.fromBundle(new Bundle());
                            readTask(cursor, task);
                            arrayList.add(task);
                        }
                        return arrayList;
                    }
                }
            } catch (Exception e) {
                Logger.error("DownloadTask SQL load error:", e, 119, "_DownloadTaskDataBaseHelper.java");
            }
            // On a read error, the tasks read so far are returned
            return arrayList;
        } finally {
            // Runs on every path, including the early return inside the try, so the cursor is
            // always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The column index is looked up by name on each call, so the order of columns in the cursor
     * does not matter.
     */
    public final void readInt(DownloadTask downloadTask, Cursor cursor, String column) {
        downloadTask.putInt(column, cursor.getInt(cursor.getColumnIndex(column)));
    }

    public final void readLong(DownloadTask downloadTask, Cursor cursor, String column) {
        downloadTask.putLong(column, cursor.getLong(cursor.getColumnIndex(column)));
    }

    public final void readString(DownloadTask downloadTask, Cursor cursor, String column) {
        downloadTask.putString(column, cursor.getString(cursor.getColumnIndex(column)));
    }

    /**
     * Writes only size and cursize. DownloadTaskManager puts the new values into the task before
     * calling this. Returns true when at least one row matched the url.
     */
    public boolean updateProgress(DownloadTask downloadTask) {
        boolean updated = false;
        if (downloadTask == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("size", Long.valueOf(downloadTask.getLong("size")));
        contentValues.put("cursize", Long.valueOf(downloadTask.getLong("cursize")));
        try {
            if (getWritableDatabase().update("downloadtask_list_table", contentValues, "url = ?", new String[]{downloadTask.getString("url")}) > 0) {
                updated = true;
            }
        } catch (Exception e) {
            Logger.error("DownloadTask SQL updateProgress:", e, 326, "_DownloadTaskDataBaseHelper.java");
        }
        return updated;
    }

    /**
     * Writes only crtimes, to rows matched by url. Returns false when no row matched or the update
     * threw.
     */
    public boolean updateRetryTimes(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("crtimes", Integer.valueOf(downloadTask.getInt("crtimes")));
        try {
            return getWritableDatabase().update("downloadtask_list_table", contentValues, "url = ?", new String[]{downloadTask.getString("url")}) > 0;
        } catch (Exception e) {
            Logger.error("DownloadTask SQL updateRetryTimes:", e, 345, "_DownloadTaskDataBaseHelper.java");
            return false;
        }
    }

    /**
     * Writes only state, to rows matched by url, and reports whether any row changed.
     */
    public boolean updateState(DownloadTask downloadTask) {
        boolean updated = false;
        if (downloadTask == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", Integer.valueOf(downloadTask.getInt("state")));
        try {
            if (getWritableDatabase().update("downloadtask_list_table", contentValues, "url = ?", new String[]{downloadTask.getString("url")}) > 0) {
                updated = true;
            }
        } catch (Exception e) {
            Logger.error("DownloadTask SQL updateState:", e, 306, "_DownloadTaskDataBaseHelper.java");
        }
        return updated;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        Logger.log("DownloadTask SQL onCreate start:", "", 36, "_DownloadTaskDataBaseHelper.java");
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE IF NOT EXISTS ");
            sb.append("downloadtask_list_table");
            sb.append("(");
            sb.append("id INTEGER,");
            sb.append("type INTEGER,");
            sb.append("dgroup INTEGER,");
            sb.append("state INTEGER,");
            sb.append("mrtimes INTEGER,");
            sb.append("crtimes INTEGER,");
            sb.append("ctrans INTEGER,");
            sb.append("unzip INTEGER,");
            sb.append("tgabove INTEGER,");
            sb.append("size BIGINT,");
            sb.append("cursize BIGINT,");
            sb.append("ctime BIGINT,");
            sb.append("label TEXT,");
            sb.append("filename TEXT,");
            sb.append("path TEXT,");
            sb.append("url TEXT,");
            sb.append("etagkey TEXT,");
            sb.append("errorinfo TEXT,");
            sb.append("extmap TEXT,");
            sb.append("auto_start INTEGER,");
            sb.append("unzippath TEXT");
            sb.append(")");
            db.execSQL(sb.toString());
        } catch (Exception e) {
            Logger.error("DownloadTask SQL onCreate error:", e, 69, "_DownloadTaskDataBaseHelper.java");
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE downloadtask_list_table ADD COLUMN auto_start INTEGER;");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE downloadtask_list_table ADD COLUMN unzippath TEXT;");
        }
    }
}
