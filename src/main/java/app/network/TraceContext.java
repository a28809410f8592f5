/*
 * Holds per-trace timing pairs and attributes in concurrent maps, so several threads can write to
 * them. ConcurrentHashMap rejects null keys and values.
 */
package app.network;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络链路上下文
 */
public class TraceContext extends NetworkTraceBase {

    public Map<String, Pair<Long, Long>> timings;
    public Map<String, Object> attributes;

    public TraceContext() {
        this.timings = new ConcurrentHashMap<>();
        this.attributes = new ConcurrentHashMap<>();
    }
}
