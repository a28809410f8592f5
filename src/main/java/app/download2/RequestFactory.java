package app.download2;

import android.net.Uri;
import android.text.TextUtils;

import download.request.DownloadRequest;
import download.request.OkDownloadRequest;
import downloadmodel.DownloadTask;
import model.DownloadFileUtils;

import java.io.File;

/**
 * Builds the engine request for a download task: the task's URL into its file ("path" +
 * "filename"), resuming a temp file left by an earlier attempt, with progress delivered when the
 * task asks for it ("progress" = 1).
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    /** Null when the task has no URL or no target file. */
    public static DownloadRequest createRequest(DownloadTask task) {
        return build(task, task == null ? null : task.getString("url"), null);
    }

    /**
     * The request goes to the given address: the URL's host is replaced by the IP and sent as the
     * Host header instead. Null when the task has no URL, host or target file.
     */
    public static DownloadRequest createRequestWithIp(DownloadTask task, String ip) {
        String url = task == null ? null : task.getString("url");
        String host = DownloadFileUtils.getHost(url);
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(host)) {
            return createRequest(task);
        }
        Uri uri = Uri.parse(url);
        String authority = uri.getPort() > 0 ? ip + ":" + uri.getPort() : ip;
        return build(task, uri.buildUpon().encodedAuthority(authority).build().toString(), host);
    }

    private static DownloadRequest build(DownloadTask task, String url, String host) {
        File file = DownloadFileUtils.getDownloadFile(task);
        if (TextUtils.isEmpty(url) || file == null) {
            return null;
        }
        OkDownloadRequest request = new OkDownloadRequest(url, file.getPath(), true);
        if (host != null) {
            request.getHeaders().put("Host", host);
        }
        request.setNeedProgress(task.getInt("progress") == 1);
        request.setReady(true);
        return request;
    }
}
