/*
 * Contract for the insight store: saving a record under a business type, listing, counting and
 * deleting by id or by age.
 */
package app.insight2;

import java.util.List;

public interface InsightDao {
    void deleteBefore(long earliestTime);

    List<InsightBean> queryList(long earliestTime, int type);

    void deleteById(long id);

    int countSince(long earliestTime);

    long save(InsightBean insightDatabaseBean, int biztype);
}
