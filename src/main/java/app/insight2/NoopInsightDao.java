/*
 * Do-nothing store: saves and deletes have no effect, queries return null, and counts and saves
 * return 0, so it can fill any InsightDao slot without touching a database.
 */
package app.insight2;

import java.util.List;

public class NoopInsightDao implements InsightDao {
    @Override
    public long save(InsightBean insightDatabaseBean, int biztype) {
        return 0;
    }

    @Override
    public List<InsightBean> queryList(long earliestTime, int biztype) {
        return null;
    }

    @Override
    public void deleteById(long id) {
    }

    @Override
    public int countSince(long earliestTime) {
        return 0;
    }

    @Override
    public void deleteBefore(long earliestTime) {
    }
}
