/*
 * Stand-in for the social SDK's share error (com.dysdk.social.api.share.callback, not published).
 */
package com.dysdk.social.api.share.callback;

public class ShareException extends Exception {
    public ShareException(String message) {
        super(message);
    }

    public ShareException(String message, Throwable cause) {
        super(message, cause);
    }
}
