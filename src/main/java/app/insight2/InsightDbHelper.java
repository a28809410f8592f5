/*
 * Opens or creates the insight database file through the SQLite helper base class, defines the
 * insight_bean table and migrates older schemas up to version 2.
 */
package app.insight2;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

public class InsightDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "insight_sqlite.db";
    private static final int VERSION = 2;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table insight_bean(id integer primary key autoincrement,content text,create_time timestamp,type integer)");
    }

    public InsightDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps one version at a time so each migration runs once; an upgrade from 1 to 2 makes a
        // single pass with oldVersion 1, which adds the type column that onCreate already includes
        // for new installs.
        while (oldVersion < newVersion) {
            if (oldVersion == 1) {
                addTypeColumn(db);
            }
            oldVersion++;
        }
    }

    public final void addTypeColumn(SQLiteDatabase db) {
        db.execSQL("Alter table insight_bean add column type INTEGER");
    }
}
