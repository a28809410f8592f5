/*
 * Implements the insight store on top of the shared database wrapper and caches the record count
 * in memory. The constructor initialises the wrapper and loads the count. After that, save and
 * deleteById adjust the cached count by one, while deleteBefore sets it back to -1 so that
 * countSince reads it again from the database.
 */
package app.insight2;

import android.content.Context;

import log.Logger;

import java.util.List;

public class InsightDatabaseManager implements InsightDao {

    /**
     * -1 means the count is not loaded; countSince queries the database only in that state and
     * otherwise returns this cached value.
     */
    public int count = -1;

    public InsightDatabaseManager(Context context) {
        // Must run before any other wrapper call, because the wrapper's openDatabase relies on the
        // helper created here.
        InsightDbWrapper.getInstance().init(context);
        // Loads the number of records from the last seven days.
        countSince(System.currentTimeMillis() - 604800000);
    }

    @Override
    public long save(InsightBean insightDatabaseBean, int biztype) {
        Logger.debugFormat(this, "save:%s", new Object[]{insightDatabaseBean.toString()}, 24, "_InsightDatabaseManager.java");
        long insert = InsightDbWrapper.getInstance().insert(insightDatabaseBean, biztype);
        // Only a positive row id counts as a successful insert, so a failed insert leaves the
        // count unchanged.
        if (insert > 0) {
            int newCount = this.count + 1;
            this.count = newCount;
            Logger.debugFormat("InsightDatabaseManager", "save--count++ mCount:%d", new Object[]{Integer.valueOf(newCount)}, 28,
                    "_InsightDatabaseManager.java");
        }
        return insert;
    }

    @Override
    public void deleteBefore(long earliestTime) {
        // Errors are logged and swallowed; after rows are removed the cached count is reloaded.
        try {
            if (InsightDbWrapper.getInstance().tableExists()) {
                InsightDbWrapper.getInstance().deleteBefore(earliestTime);
                // Without this reset, countSince would return the stale cached value instead of
                // querying the table after the deletion.
                this.count = -1;
                countSince(System.currentTimeMillis() - 604800000);
            } else {
                Logger.warn("InsightDatabaseManager", "table not exist", 77, "_InsightDatabaseManager.java");
            }
        } catch (Exception e) {
            Logger.error("InsightDatabaseManager", "clean error" + e, 80, "_InsightDatabaseManager.java");
        }
    }

    @Override
    public List<InsightBean> queryList(long earliestTime, int biztype) {
        return InsightDbWrapper.getInstance().queryList(earliestTime, biztype);
    }

    @Override
    public void deleteById(long id) {
        Logger.debug("InsightDatabaseManager", "remove:" + id, 60, "_InsightDatabaseManager.java");
        if (InsightDbWrapper.getInstance().tableExists()) {
            // The count is adjusted only when at least one row was actually removed.
            if (InsightDbWrapper.getInstance().deleteById(id) > 0) {
                Logger.debugFormat(this, "remove--resetCount  mCount:%d", new Object[]{Integer.valueOf(this.count)}, 64,
                        "_InsightDatabaseManager.java");
                this.count--;
                return;
            }
            return;
        }
        Logger.warn("InsightDatabaseManager", "table not exist", 68, "_InsightDatabaseManager.java");
    }


    @Override
    public int countSince(long earliestTime) {
        Logger.debugFormat(this, "count--getCount  mCount:%d", new Object[]{Integer.valueOf(this.count)}, 34,
                "_InsightDatabaseManager.java");
        // Because the query runs only when the count is unset, earliestTime is ignored once a
        // count is cached: after a load of 5 and one save, countSince(anything) returns 6 without
        // touching the database.
        if (isCountUnset()) {
            this.count = InsightDbWrapper.getInstance().countSince(earliestTime);
            Logger.debugFormat("InsightDatabaseManager", "count--getCount  mCount:%d", new Object[]{Integer.valueOf(this.count)}, 37,
                    "_InsightDatabaseManager.java");
        }
        return this.count;
    }

    public final boolean isCountUnset() {
        return this.count == -1;
    }
}
