/*
 * Continues a download that an earlier attempt left half done. The constructor measures the temp
 * file that the parent parser names and asks only for the bytes after it. parse() appends to that
 * file only when the server's Content-Range starts exactly at that byte, and otherwise hands the
 * whole answer to the parent. While appending, parse() reports progress through the request, then
 * verifies and renames the file and returns its path.
 */
package parser;

import app.download3.DownloadNormalResponseParser;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import core.GroupListener;

import download.request.DownloadRequest;

import http.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resumable download: a temp file left by an earlier attempt is continued. The request asks for
 * the missing bytes with a Range header, and a 206 answer that starts where the temp file ends is
 * appended to it; any other answer is written from the start as in the normal parser.
 */
public class DownloadFastResponseParser extends DownloadNormalResponseParser {
    public long resumeFrom;

    public DownloadFastResponseParser(DownloadRequest req) {
        super(req);
        File tempFile = new File(tempPath);
        // tempPath is set by the parent constructor, so it can only be read after super(req); a
        // missing temp file, or a directory at that path, gives 0 and no Range header.
        resumeFrom = tempFile.isFile() ? tempFile.length() : 0;
        if (resumeFrom > 0) {
            req.getHeaders().put("Range", "bytes=" + resumeFrom + "-");
        }
    }

    @Override
    public boolean isResumable() {
        return true;
    }

    @Override
    public byte[] parse(HttpResponse response) throws ServerError, IOException {
        int code = response.getStatusCode();
        String range = response.getHeader("Content-Range");
        // Example: a 1000-byte temp file sends "bytes=1000-", and "bytes 1000-4999/5000" is
        // appended; a 200 answer or "bytes 0-4999/5000" is written from the start by the parent.
        if (code != 206 || resumeFrom <= 0 || range == null || !range.startsWith("bytes " + resumeFrom + "-")) {
            return super.parse(response);
        }
        copyHeaders(code, response);
        if (request.getCallback() == null) {
            throw new IOException("request params error");
        }
        InputStream in = response.getEntity().getContent();
        if (in == null) {
            throw new ServerError();
        }
        long rest = response.getEntity().getContentLength();
        // This is the whole file's size: 1000 already held plus 4000 in the answer gives 5000. An
        // unknown length stays -1, so the end-of-download notice and the incomplete check never
        // fire.
        long contentLength = rest < 0 ? -1 : resumeFrom + rest;
        long total = resumeFrom;
        byte[] buf = buffer.getBuf(8192);
        // Append mode keeps the bytes from the earlier attempt in front of the new ones.
        OutputStream out = new FileOutputStream(tempPath, true);
        try {
            int len;
            while ((len = in.read(buf)) != -1) {
                if (request.isCanceled()) {
                    // A cancelled download is not renamed, and its temp file keeps what was
                    // written, so the next parser resumes from there.
                    return new byte[0];
                }
                out.write(buf, 0, len);
                total += len;
                request.setContentLength(total);
                if (total == contentLength || shouldNotify(len, contentLength)) {
                    request.deliverResponse(new GroupListener(total, contentLength));
                }
            }
        } finally {
            in.close();
            buffer.returnBuf(buf);
            out.close();
        }
        if (total < contentLength) {
            throw new IOException("download incomplete: " + total + " of " + contentLength);
        }
        verifyAndRename();
        return path.getBytes();
    }
}
