package com.dalvenix.core.data.exception;

/**
 * A request has no parser for its raw result.
 */
public class NoParserException extends ParseException {
    public NoParserException(String message) {
        super(message);
    }
}
