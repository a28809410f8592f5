/*
 * Streams a successful HTTP response body into the request's temporary file, sending progress to
 * the request as chunks arrive, then lets the base class check the MD5 and move the file to its
 * final path. Headers are copied onto the request for every status code. A non-2xx status or a
 * cancel returns an empty array, and a finished download returns the final path as bytes.
 */
package app.download3;

import http.HttpResponse;

import log.Logger;

import download.request.DownloadRequest;

import core.GroupListener;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadNormalResponseParser extends DownloadResponseParser {

    public DownloadNormalResponseParser(DownloadRequest req) {
        super(req);
    }

    @Override
    public byte[] parse(HttpResponse response) throws ServerError, IOException {
        int code = response.getStatusCode();
        copyHeaders(code, response);
        // Only 2xx codes are written to disk. Any other code, such as 404, returns an empty array
        // after copyHeaders has already recorded it.
        if (code < 200 || code > 299) {
            Logger.error(this, "download error: code=" + code, 33, "_DownloadNormalResponseParser.java");
            return new byte[0];
        }
        // The callback is checked before any file is opened, so a request without one fails before
        // a temp file is created.
        if (request.getCallback() == null) {
            throw new IOException("request params error");
        }

        Logger.info(this, "Start download url=" + request.getUrl() + " len = " + response.getEntity().getContentLength(), 40, "_DownloadNormalResponseParser.java");
        Logger.info(this, "Download file tmp path " + tempPath, 41, "_DownloadNormalResponseParser.java");
        File tempFile = new File(tempPath);
        // Opening the stream creates or truncates the temp file, which fits isResumable returning
        // false. It is opened before the try, so a failure here skips the finally block.
        OutputStream outStrm = new BufferedOutputStream(new FileOutputStream(tempFile));
        InputStream inStrm = null;
        byte[] buf = null;
        try {
            inStrm = response.getEntity().getContent();
            if (inStrm == null) {
                throw new ServerError();
            }
            final long contentLength = response.getEntity().getContentLength();
            Logger.debug(this, "Download content length %d", new Object[]{contentLength}, 53, "_DownloadNormalResponseParser.java");
            /* total bytes read from the input stream so far */
            long total = 0;
            int len;
            buf = buffer.getBuf(8192);
            while ((len = inStrm.read(buf)) != -1) {
                /* allow cancel at anytime */
                if (request.isCanceled()) {
                    Logger.info(this, "Download cancel.", 61, "_DownloadNormalResponseParser.java");
                    return new byte[0];
                }
                outStrm.write(buf, 0, len);
                total += len;
                request.setContentLength(total);
                // Progress is sent when the last byte of a known length arrives, or when
                // shouldNotify reports about one percent more. Because of short-circuiting, that
                // final chunk is not added to pendingBytes.
                if ((total == contentLength) || shouldNotify(len, contentLength)) {
                    GroupListener result = new GroupListener(total, contentLength);
                    request.deliverResponse(result);
                }
            }

            // A length mismatch or a zero length is logged; a body shorter than the announced
            // length fails the download, anything else still goes on to verifyAndRename.
            if ((total != contentLength) || (contentLength == 0)) {
                Logger.error(this, "Download file tmp path " + tempPath, 77, "_DownloadNormalResponseParser.java");
                Logger.warn(this, "contentLength %d, downloaded size %d", new Object[]{contentLength, total}, 78, "_DownloadNormalResponseParser.java");
                // With an unknown length of -1, total is always larger, so the download is only
                // logged and still goes on to be verified.
                if (total < contentLength) {
                    throw new IOException("download incomplete: " + total + " of " + contentLength);
                }
            } else {
                Logger.info(this, "Downloaded size:" + String.valueOf(total), 80, "_DownloadNormalResponseParser.java");
            }
        } finally {
            try {
                inStrm.close();
            } catch (Exception e) {
                Logger.info(this, "entity to bytes consumingContent error:" + e.toString(), 87, "_DownloadNormalResponseParser.java");
            }
            buffer.returnBuf(buf);
            outStrm.close();
        }
        // This runs after both streams are closed, so the MD5 covers the flushed file. A checksum
        // mismatch throws out of parse, but a failed rename still reaches the return of the path.
        verifyAndRename();
        Logger.info(this, "tempFileLen == " + tempFile.length(), 94, "_DownloadNormalResponseParser.java");
        return path.getBytes();
    }
}
