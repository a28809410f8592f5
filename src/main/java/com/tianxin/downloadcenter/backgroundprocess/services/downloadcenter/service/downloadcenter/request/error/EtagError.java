package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * The server's Etag does not fit the file being downloaded.
 */
public class EtagError extends ServerError {

    public EtagError(String message) {
        super(message);
    }
}
