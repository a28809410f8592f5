package com.dalvenix.core.data.exception;

/**
 * A raw result could not be turned into the response.
 */
public class ParseException extends DataException {
    public ParseException(String message) {
        super(message);
    }
}
