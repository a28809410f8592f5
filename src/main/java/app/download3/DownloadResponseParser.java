/*
 * Supplies the shared state and helpers for parsers that stream a download into a path ending in
 * .tmp and then move it into place. The constructor derives the url, the final path and the temp
 * path from the request and creates a byte-array pool. Subclasses copy headers onto the request,
 * limit progress updates with shouldNotify and finish with verifyAndRename.
 */
package app.download3;

import http.HttpResponse;

import util.FileUtils2;
import util.Md5Utils;
import util.StringUtils;
import log.Logger;
import model.ResponseKeys;

import download.request.DownloadRequest;

import Sf.ByteArrayPool;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.EtagError;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.Md5Error;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import java.io.File;

/**
 * Base class for parsers that write a download to a temporary file and
 * move it to the request's path once it is complete.
 */
public abstract class DownloadResponseParser implements ResponseParser {

    public final int bufferSize = 1024 * 4;
    public final ByteArrayPool buffer;
    public String tempPath;
    /**
     * Bytes received since the last progress notification, reset to zero each time shouldNotify
     * returns true.
     */
    public long pendingBytes = 0;
    /**
     * The notification threshold is contentLength divided by this value, so 100 means roughly one
     * percent.
     */
    public long stepDivisor = 100;
    public DownloadRequest request;
    public String url;
    public String path;

    public DownloadResponseParser(DownloadRequest req) {
        this.request = req;
        this.url = req.getUrl();
        this.path = req.getPath();
        this.tempPath = toTempPath(path);
        this.buffer = new ByteArrayPool(bufferSize);
    }

    public final String toTempPath(String path) {
        // For example, downloads/a.apk becomes downloads/a.apk.tmp.
        return path.concat(".tmp");
    }

    /**
     * Writes the temp file from its start on every attempt.
     */
    @Override
    public boolean isResumable() {
        return false;
    }

    public boolean deleteTempFile() {
        File file = new File(tempPath);
        // Returns true only when a regular file existed and was deleted. A missing path or a
        // directory gives false.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public void verifyAndRename() throws ServerError {
        File tempFile = new File(tempPath);
        String tempFileMd5 = Md5Utils.md5(tempFile);
        Logger.info("DownloadResponseParser", "mUrl = " + url + " tempFileMd5 = " + tempFileMd5 + " req.md5 = " + request.getSessionTag(), 99, "_DownloadResponseParser.java");
        // An empty session tag skips the check. Otherwise a mismatch deletes the temp file before
        // Md5Error is thrown.
        if (!StringUtils.isEmpty(request.getSessionTag())) {
            if (!request.getSessionTag().equals(tempFileMd5)) {
                FileUtils2.deleteFile(tempPath);
                throw new Md5Error("Download file md5 is not match");
            }
        }
        // Existence and length are read before the rename, because afterwards the temp path no
        // longer holds the file. They are recorded only when the rename fails.
        boolean localFileExists = tempFile.exists() && tempFile.isFile();
        long tempFileLen = tempFile.length();
        boolean isSuccess = tempFile.renameTo(new File(path));
        if (!isSuccess) {
            request.recordAttempt(localFileExists, tempFileLen);
        }
    }

    /**
     * notify if the notify step is larger than 1 percent.
     */
    public boolean shouldNotify(long step, long contentLength) {
        // A request that is not ready, or a negative (unknown) length, never triggers a
        // notification and leaves pendingBytes unchanged.
        if (!request.isReady()) {
            return false;
        }
        if (contentLength < 0) {
            return false;
        }
        pendingBytes += step;
        // With contentLength 1,000,000 the threshold is 10,000. One 8192-byte chunk returns false,
        // and a second brings the count to 16,384 and returns true. A zero length notifies on any
        // positive chunk.
        if (pendingBytes > contentLength / stepDivisor || step >= contentLength) {
            pendingBytes = 0;
            return true;
        } else {
            return false;
        }
    }

    public void copyHeaders(int code, HttpResponse response) throws EtagError {
        DownloadRequest req = request;
        if (req != null) {
            req.putValue(ResponseKeys.STATUS_CODE, code);
            req.putValue(ResponseKeys.ETAG, response.getHeader("Etag"));
            req.putValue(ResponseKeys.CONTENT_TYPE, response.getHeader("Content-Type"));
            req.putValue(ResponseKeys.CONTENT_LENGTH, response.getHeader("Content-Length"));
            req.putValue(ResponseKeys.CONTENT_LOCATION, response.getHeader("Content-Location"));
            req.putValue(ResponseKeys.LOCATION, response.getHeader("Location"));
        }
    }
}
