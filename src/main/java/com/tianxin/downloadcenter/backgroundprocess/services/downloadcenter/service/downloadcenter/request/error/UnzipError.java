package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * The downloaded archive could not be unzipped into the task's "unzippath".
 */
public class UnzipError extends DownloadError {

    public UnzipError(String message) {
        super(CODE_UNZIP, message);
    }

    public UnzipError(String message, Throwable cause) {
        super(CODE_UNZIP, message, cause);
    }
}
