package model;

/**
 * Keys under which a download request stores the server answer's status and headers
 * (DownloadRequest.putValue); apart from core.RequestKeys so the two never collide.
 */
public final class ResponseKeys {
    public static final int STATUS_CODE = 101;
    public static final int ETAG = 102;
    public static final int CONTENT_TYPE = 103;
    /** The Content-Length header as the server sent it. */
    public static final int CONTENT_LENGTH = 104;
    public static final int CONTENT_LOCATION = 105;
    public static final int LOCATION = 106;

    private ResponseKeys() {
    }
}
