package com.dalvenix.core.data.exception;

/**
 * A parsed response failed the request's own checks.
 */
public class ValidationException extends DataException {
    public ValidationException(String message) {
        super(message);
    }
}
