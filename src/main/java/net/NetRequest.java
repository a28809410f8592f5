package net;

/**
 * Request-side names of the transport layer.
 */
public final class NetRequest {
    private NetRequest() {}

    /**
     * Send order of queued requests; a higher ordinal goes first.
     */
    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
