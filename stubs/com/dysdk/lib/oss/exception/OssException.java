/*
 * Stand-in for the upload SDK's error (com.dysdk.lib.oss, the maker's cloud-storage upload
 * library, not on Maven Central): an error code with an optional message.
 */
package com.dysdk.lib.oss.exception;

public class OssException extends Exception {
    private final int code;

    public OssException(int code) {
        this(code, null);
    }

    public OssException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "OssException{code=" + code + ", message=" + getMessage() + "}";
    }
}
