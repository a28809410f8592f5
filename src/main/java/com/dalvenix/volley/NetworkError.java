package com.dalvenix.volley;

/**
 * The connection to the server could not be made or broke off.
 */
public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause == null ? "network error" : cause.toString());
        initCause(cause);
    }
}
