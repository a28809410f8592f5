package core;

/**
 * Keys of the per-attempt values a download request stores (DownloadRequest.putValue).
 */
public final class RequestKeys {
    public static final int HOST_INFO = 1;
    /** Bytes written so far, as a String ("-1" until the body is read). */
    public static final int CONTENT_LENGTH = 2;
    public static final int START_TIME = 3;
    public static final int THREAD_CPU_TIME = 4;
    public static final int ELAPSED_TIME = 5;
    public static final int SERVER_NAME = 6;
    public static final int ATTEMPT_COUNT = 7;
    public static final int FAILED_FLAG = 8;
    public static final int SUCCESS_DURATION = 9;
    /** Free space of the target's disk, recorded when a write fails. */
    public static final int SPACE_INFO = 10;
    /** 1 when the temp file could not be renamed to the target. */
    public static final int RENAME_ERROR = 11;
    /** 1 when the temp file was missing at the rename. */
    public static final int NO_TEMP_FILE = 12;
    public static final int TEMP_FILE_SIZE = 13;

    private RequestKeys() {
    }
}
