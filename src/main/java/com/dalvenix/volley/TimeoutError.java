package com.dalvenix.volley;

/**
 * The request got no answer in time.
 */
public class TimeoutError extends VolleyError {
    public TimeoutError() {
        super("timeout");
    }
}
