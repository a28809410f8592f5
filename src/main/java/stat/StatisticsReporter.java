/*
 * Fans network measurements and call events out from one shared instance to every registered
 * listener, in the order they were added. For each listener, a call method first runs the
 * Object-typed callback, then the RequestChain-typed ones when the call is a
 * pipeline.RequestChain. A response ends with onCallEnd (null error), onCallSuccess and
 * onRequestEnd. An error ends with onCallEnd (the error), onCallFail and onRequestEnd. A cancel
 * ends with onCallEnd (null record and error) and onRequestEnd only.
 */
package stat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the network layer's measurements (e.g. the time a system DNS lookup took) to the listeners
 * that report them.
 */
public class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    /**
     * The report loops walk a snapshot, so a listener added while an event is being delivered is
     * first called for the next event; each add copies the backing array.
     */
    public final List<StatisticsListener> listeners = new CopyOnWriteArrayList<>();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Null listeners are ignored, and so are listeners already registered (compared with equals),
     * so a listener added twice is still called once per event.
     */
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

    public void onCallStart(Object call, stats.StatisticsRecord record) {
        for (StatisticsListener listener : listeners) {
            listener.onCallStart(call, record);
            if (call instanceof pipeline.RequestChain) {
                // The cast makes Java pick the RequestChain overload at compile time; without it
                // this call would resolve to the Object overload again.
                listener.onCallStart((pipeline.RequestChain) call, record);
            }
        }
    }

    public void onResponse(Object call, stats.StatisticsRecord record) {
        for (StatisticsListener listener : listeners) {
            listener.onCallEnd(call, record, null);
            if (call instanceof pipeline.RequestChain) {
                listener.onCallSuccess((pipeline.RequestChain) call, record);
                listener.onRequestEnd((pipeline.RequestChain) call);
            }
        }
    }

    public void onError(Object call, com.dalvenix.core.data.exception.DataException error, stats.StatisticsRecord record) {
        for (StatisticsListener listener : listeners) {
            listener.onCallEnd(call, record, error);
            if (call instanceof pipeline.RequestChain) {
                listener.onCallFail((pipeline.RequestChain) call, error, record);
                listener.onRequestEnd((pipeline.RequestChain) call);
            }
        }
    }

    public void onCancel(Object call) {
        for (StatisticsListener listener : listeners) {
            listener.onCallEnd(call, null, null);
            if (call instanceof pipeline.RequestChain) {
                listener.onRequestEnd((pipeline.RequestChain) call);
            }
        }
    }

    /**
     * Only onLocalDns is abstract, so a listener may be a lambda that takes DNS costs alone; every
     * call callback does nothing unless overridden.
     */
    public interface StatisticsListener {
        void onLocalDns(String host, long cost);

        default void onCallStart(Object call, stats.StatisticsRecord record) {
        }

        default void onCallEnd(Object call, stats.StatisticsRecord record, com.dalvenix.core.data.exception.DataException error) {
        }

        // The same ends, for calls that run through a request chain (the APM network tracer).
        default void onCallStart(pipeline.RequestChain call, stats.StatisticsRecord record) {
        }

        default void onCallSuccess(pipeline.RequestChain call, stats.StatisticsRecord record) {
        }

        default void onCallFail(pipeline.RequestChain call, com.dalvenix.core.data.exception.DataException error, stats.StatisticsRecord record) {
        }

        default void onRequestEnd(pipeline.RequestChain call) {
        }
    }
}
