/*
 * Pairs a downloadmodel request with a per-task DownloadListener2. The Builder creates the request
 * from a URL, directory and file name, and throws IllegalStateException when create returns null.
 * It then writes default settings, so setters called afterwards override them. start hands the
 * wrapper to the DownloadClient singleton, which later matches engine callbacks back to it by URL.
 */
package app.download4;

import log.Logger;

import java.io.File;

public final class DownloadTask {
    public downloadmodel.DownloadTask request;
    public DownloadListener2 listener;

    public DownloadTask() {
    }

    public DownloadListener2 getListener() {
        return listener;
    }

    /**
     * Gives the "path" entry that DownloadClient.submit passes through PrepareTask to
     * ensureDownloadPath.
     */
    public String getPath() {
        return request.getString("path");
    }

    public downloadmodel.DownloadTask getRequest() {
        return request;
    }

    /**
     * Without a request, this returns an empty string instead of throwing.
     */
    public String getUrl() {
        if (request == null) {
            return "";
        }
        return request.getString("url");
    }

    public void start() {
        // Returns once the work is queued; registration and the actual start happen later on
        // executor threads.
        Logger.verbose("Downloader", "start download %s", new Object[]{this.getUrl()}, 32, "_Downloader.java");
        DownloadClient.getInstance().submit(this);
    }

    public DownloadTask(downloadmodel.DownloadTask request, DownloadListener2 listener) {
        this.request = request;
        this.listener = listener;
    }

    public static class Builder {
        public downloadmodel.DownloadTask request;
        public DownloadListener2 listener;

        public Builder(String url, String filepath) {
            // Splits a full path into parent and name. For a bare name with no separator,
            // getParent returns null, and that null is passed on as the directory.
            File file = new File(filepath);
            String dirPath = file.getParent();
            String fileName = file.getName();
            initRequest(url, dirPath, fileName);
        }

        public Builder(String url, String dirPath, String fileName) {
            initRequest(url, dirPath, fileName);
        }

        public DownloadTask build() {
            return new DownloadTask(request, listener);
        }

        public DownloadTask.Builder setListener(DownloadListener2 listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTask.Builder setTransAllowed(boolean proxy) {
            // Overrides the "ctrans" value of 0 written by applyDefaults.
            request.putInt("ctrans", proxy ? 1 : 0);
            return this;
        }

        public void initRequest(String url, String dirPath, String fileName) {
            downloadmodel.DownloadTask request = downloadmodel.DownloadTask.create(url, dirPath, fileName);
            if (request == null) {
                throw new IllegalStateException("params error:please check url or filePath");
            } else {
                this.request = request;
                this.applyDefaults();
            }
        }

        public void applyDefaults() {
            request.putInt("tgabove", 1);
            request.putInt("ctrans", 0);
            request.putInt("mrtimes", 1);
            request.putInt("progress", 0);
            request.putInt("priority_level", 4);
            // ctime holds the build time in epoch milliseconds.
            request.putLong("ctime", System.currentTimeMillis());
        }
    }
}
