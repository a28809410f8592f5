package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * The download finished but its file is missing or has no bytes.
 */
public class EmptyFileError extends DownloadError {

    public EmptyFileError(String message) {
        super(CODE_FILE_CHECK, message);
    }
}
