/*
 * Single process-wide gateway to the insight_bean table, holding the helper and one shared
 * writable database handle. init must be called with a Context before any other method, because
 * every query, insert and delete goes through openDatabase, which needs the helper. The read
 * methods log and absorb ordinary exceptions and return null, 0 or false. Any other Throwable
 * closes the cursor and is rethrown.
 */
package app.insight2;

import android.content.ContentValues;
import android.content.Context;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import insight.Insight;
import log.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InsightDbWrapper {
    public SQLiteDatabase database;
    public InsightDbHelper helper;
    /**
     * Incremented on every openDatabase call; the database handle is fetched only when this
     * reaches 1.
     */
    public AtomicInteger openCount = new AtomicInteger();

    /**
     * The JVM creates the instance when this holder class is first initialised, on the first
     * getInstance call, and class initialisation makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final InsightDbWrapper instance = new InsightDbWrapper();

        public static InsightDbWrapper getInstance() {
            return instance;
        }
    }

    private InsightDbWrapper() {
    }

    public static InsightDbWrapper getInstance() {
        return SingletonHolder.getInstance();
    }

    public synchronized void init(Context context) {
        // Repeat calls keep the first helper, so any later Context is ignored.
        if (this.helper == null) {
            this.helper = new InsightDbHelper(context);
        }
    }

    public List<InsightBean> queryList(long earliestTime, int biztype) {
        SQLiteDatabase db = openDatabase();
        // Rows must be strictly newer than earliestTime and match biztype; the row cap comes from
        // the Insight config's query limit.
        String sql = "select id, content, create_time from insight_bean where create_time > ? and type = " + biztype + " limit " + Insight.getInstance().getConfig().getQueryLimit();
        LinkedList<InsightBean> list = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(earliestTime)});
            // Columns are read by position in select order (0 id, 1 content, 2 create_time); the
            // type column is not loaded into the bean.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The list is created lazily, so a query with no matching rows returns null rather
                // than an empty list.
                if (list == null) {
                    list = new LinkedList<>();
                }
                InsightBean insightDatabaseBean = new InsightBean();
                insightDatabaseBean.setId(cursor.getInt(0));
                insightDatabaseBean.setContent(cursor.getString(1));
                insightDatabaseBean.setCreateTime(cursor.getLong(2));
                list.add(insightDatabaseBean);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // If an exception occurs part-way through, the rows read so far stay in the list,
            // which is still returned after the cursor is closed.
            Logger.error("InsightDatabaseHelper", "getList error!", e, 64, "_InsightDbWrapper.java");
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public void deleteBefore(long earliestTime) {
        openDatabase().delete("insight_bean", "create_time<?", new String[]{String.valueOf(earliestTime)});
    }

    public int deleteById(long id) {
        return openDatabase().delete("insight_bean", "id=?", new String[]{String.valueOf(id)});
    }

    public int countSince(long earliestTime) {
        SQLiteDatabase database = openDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            // Counts rows of every type created strictly after earliestTime.
            cursor = database.rawQuery("select count(1) from insight_bean where create_time > ?", new String[]{String.valueOf(earliestTime)});
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            // On failure count stays 0, and the manager caches that as a real value.
            Logger.error("InsightDatabaseHelper", "count error!", e, 116, "_InsightDbWrapper.java");
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public long insert(InsightBean mInsightDatabaseBean, int biztype) {
        SQLiteDatabase database = openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("content", mInsightDatabaseBean.getContent());
        contentValues.put("create_time", Long.valueOf(mInsightDatabaseBean.getCreateTime()));
        contentValues.put("type", Integer.valueOf(biztype));
        // Returns the new row id, or -1 if the insert fails, following the SQLiteDatabase.insert
        // convention.
        return database.insert("insight_bean", null, contentValues);
    }


    public boolean tableExists() {
        SQLiteDatabase database = openDatabase();
        boolean exists = false;
        // Checked first so that a missing or closed handle yields false instead of an exception
        // from rawQuery.
        if (database == null || !database.isOpen()) {
            Logger.error("InsightDatabaseHelper", "isExist error, database is null or database is not open!", 130,
                    "_InsightDbWrapper.java");
            return false;
        }
        Cursor cursor = null;
        try {
            // Looks the table up in sqlite_master; a count above zero means the table exists.
            cursor = database.rawQuery("select count(*) as c from Sqlite_master  where type ='table' and name ='" + "insight_bean" + "' ", null);
            if (cursor.moveToNext()) {
                if (cursor.getInt(0) > 0) {
                    exists = true;
                } else {
                    Logger.error("InsightDatabaseHelper", "table" + "insight_bean" + "is not Exist", 142,
                            "_InsightDbWrapper.java");
                }
            }
        } catch (Exception e) {
            Logger.error("InsightDatabaseHelper", "isExist error" + e.getMessage(), 146, "_InsightDbWrapper.java");
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }


    // Only the first call opens the database; later calls reuse it.
    public synchronized SQLiteDatabase openDatabase() {
        if (this.openCount.incrementAndGet() == 1) {
            // getWritableDatabase creates the file or runs InsightDbHelper's onCreate or onUpgrade
            // as needed before returning the handle.
            this.database = this.helper.getWritableDatabase();
        }
        return this.database;
    }
}
