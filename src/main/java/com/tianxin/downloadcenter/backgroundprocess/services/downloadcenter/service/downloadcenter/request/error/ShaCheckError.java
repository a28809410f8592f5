package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * The downloaded file's hash (SHA-1 or MD5, as the task's "etagkey" says) differs from the ETag.
 */
public class ShaCheckError extends DownloadError {

    public ShaCheckError(String message) {
        super(CODE_FILE_CHECK, message);
    }
}
