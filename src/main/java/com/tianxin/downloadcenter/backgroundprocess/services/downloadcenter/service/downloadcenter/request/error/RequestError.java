package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * A download request that could not be sent or whose call failed.
 */
public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }
}
