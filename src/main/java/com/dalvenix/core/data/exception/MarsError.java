package com.dalvenix.core.data.exception;

/**
 * A failure reported by the long link or by the server's reply (its ret code and description).
 */
public class MarsError extends DataException {
    public MarsError(int code, String message) {
        super(code, message);
    }
}
