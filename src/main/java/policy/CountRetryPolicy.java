/*
 * Stores whatever count the constructor gets, zero or negative included, and returns it unchanged
 * on every call.
 */
package policy;

/**
 * A fixed number of retries.
 */
public class CountRetryPolicy implements RetryPolicy {
    public final int count;

    public CountRetryPolicy(int count) {
        this.count = count;
    }

    @Override
    public int getRetryCount() {
        return count;
    }
}
