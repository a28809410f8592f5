package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * The downloaded file's MD5 differs from the one the request expects.
 */
public class Md5Error extends ServerError {

    public Md5Error(String message) {
        super(message);
    }
}
