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

    private RequestKeys() {
    }
}
