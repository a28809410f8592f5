package throttle;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Rate limit per key: isLimited(key, interval) is true while the last accepted call with that key is
 * less than interval ms ago; otherwise the call is accepted and the key's time restarts. The forms
 * without a key share one key.
 */
public class ThrottleLimiter {
    private static final Object DEFAULT_KEY = new Object();

    private final Map<Object, Long> lastAccepted = new HashMap<>();

    public synchronized boolean isLimited(Object key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAccepted.get(key);
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastAccepted.put(key, now);
        return false;
    }

    public boolean isLimited(long intervalMs) {
        return isLimited(DEFAULT_KEY, intervalMs);
    }

    /** Forgets every key, so the next call of each is accepted. */
    public synchronized void reset() {
        lastAccepted.clear();
    }
}
