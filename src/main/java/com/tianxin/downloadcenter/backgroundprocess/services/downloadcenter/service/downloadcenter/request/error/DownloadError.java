package com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

/**
 * A downloaded file that the download centre could not accept, with the error code its task
 * reports to listeners ("errorcode"; any other failure reports CODE_NETWORK).
 */
public class DownloadError extends Exception {
    /** The code of a failure that is not a DownloadError (network or server). */
    public static final int CODE_NETWORK = 2;
    /** The file is missing, empty, or its hash does not match. */
    public static final int CODE_FILE_CHECK = 3;
    /** The file could not be unzipped. */
    public static final int CODE_UNZIP = 4;

    private final int errorCode;

    public DownloadError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DownloadError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
