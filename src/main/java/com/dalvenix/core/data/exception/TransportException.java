package com.dalvenix.core.data.exception;

/**
 * The request could not be handed to a transport.
 */
public class TransportException extends DataException {
    public TransportException() {
        super("no transport");
        setCode(-1);
    }
}
