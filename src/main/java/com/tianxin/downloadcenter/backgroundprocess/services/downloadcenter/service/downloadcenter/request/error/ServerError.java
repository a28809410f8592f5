package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * A download whose server answer could not be turned into the target file.
 */
public class ServerError extends Exception {

    public ServerError() {
        super();
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
