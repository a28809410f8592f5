package com.dalvenix.volley;

/**
 * A request could not be authorised (its headers or body could not be produced).
 */
public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }
}
