package com.dalvenix.volley;

/**
 * A transport-level failure of a queued request.
 */
public class VolleyError extends Exception {
    /** The HTTP answer, when the failure came with one. */
    public net.NetResponseWrapper networkResponse;

    public VolleyError(String message) {
        super(message);
    }
}
