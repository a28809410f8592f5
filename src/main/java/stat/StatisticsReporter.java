package stat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the network layer's measurements (e.g. the time a system DNS lookup took) to the listeners
 * that report them.
 */
public class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public final List<StatisticsListener> listeners = new CopyOnWriteArrayList<>();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void addListener(StatisticsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void reportDnsCost(String host, long cost) {
        for (StatisticsListener listener : listeners) {
            listener.onLocalDns(host, cost);
        }
    }

    public interface StatisticsListener {
        void onLocalDns(String host, long cost);
    }
}
