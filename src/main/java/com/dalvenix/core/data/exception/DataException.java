package com.dalvenix.core.data.exception;

/**
 * Failure of a data request: a message and an error code (the server's code, or -1 for a local
 * failure).
 */
public class DataException extends Exception {
    private int code;

    public DataException(String message) {
        super(message);
    }

    public DataException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public void setErrorCode(int code) {
        this.code = code;
    }

    /** The server's (or the transport's) message. */
    public String getErrorMsg() {
        return getMessage();
    }
}
