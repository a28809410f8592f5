package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watchers by key, each key with one value (e.g. push command id -> the listeners of that command
 * and the message class its packets decode to). A watcher is kept once per key; the value given
 * last for a key wins.
 */
public class AIGCIndexSection<W, K, V> {
    public final Map<K, List<W>> watchers = new HashMap<>();
    public final Map<K, V> values = new HashMap<>();

    public synchronized void add(W watcher, K key, V value) {
        List<W> list = watchers.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            watchers.put(key, list);
        }
        if (watcher != null && !list.contains(watcher)) {
            list.add(watcher);
        }
        if (value != null) {
            values.put(key, value);
        }
    }

    /**
     * A copy, so a watcher may add or remove watchers while the list is walked.
     */
    public synchronized List<W> getWatchers(K key) {
        List<W> list = watchers.get(key);
        return list == null ? new ArrayList<W>() : new ArrayList<W>(list);
    }

    public synchronized V getValue(K key) {
        return values.get(key);
    }
}
