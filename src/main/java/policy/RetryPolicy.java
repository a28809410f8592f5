package policy;

/**
 * How many times a request may be sent again.
 */
public interface RetryPolicy {
    int getRetryCount();
}
