package cache;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import insight.InsightBean;

/**
 * The insight events waiting to be sent, in order, with the database ids of the rows that hold
 * them (an event not stored has no id). Taken batches can be put back in front after a failed send.
 */
public class StatMemoryCache {
    private final LinkedList<InsightBean> beans = new LinkedList<>();
    private final LinkedList<Long> ids = new LinkedList<>();
    private Long pendingId;

    /** Records the database row of the event added next. */
    public synchronized void setDbId(long id) {
        pendingId = id;
    }

    public synchronized void add(InsightBean bean) {
        beans.add(bean);
        ids.add(pendingId);
        pendingId = null;
    }

    public synchronized int size() {
        return beans.size();
    }

    /** Removes and returns up to limit of the oldest events. */
    public synchronized List<InsightBean> takeBeans(int limit) {
        List<InsightBean> taken = new ArrayList<>();
        while (taken.size() < limit && !beans.isEmpty()) {
            taken.add(beans.removeFirst());
        }
        return taken;
    }

    /** Removes and returns the row ids of up to limit of the oldest events, null for one not stored. */
    public synchronized List<Long> takeIds(int limit) {
        List<Long> taken = new ArrayList<>();
        while (taken.size() < limit && !ids.isEmpty()) {
            taken.add(ids.removeFirst());
        }
        return taken;
    }

    /** Puts taken events back in front, in their order. */
    public synchronized void restore(List<InsightBean> list) {
        if (list != null) {
            beans.addAll(0, list);
        }
    }

    public synchronized void restoreIds(List<Long> list) {
        if (list != null) {
            ids.addAll(0, list);
        }
    }
}
