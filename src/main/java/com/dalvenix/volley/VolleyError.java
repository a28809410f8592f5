package com.dalvenix.volley;

/**
 * A transport-level failure of a queued request.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
