/*
 * Base for tasks that upload one file. run notifies the callback and UploadReporter that the
 * upload is starting, records the start time in seconds and calls the subclass's doUpload.
 * Subclasses finish through notifySuccess or notifyFailure, which log, notify the callback and
 * report the elapsed seconds. The setters return the task for chaining, and prepare is a hook that
 * subclasses override to validate input. run calls the callback without a null check, so
 * setCallback must come before run.
 */
package upload;

import app.oss.token.TokenRetriever;
import app.oss.token.TokenRetrieverFactory;

import log.Logger;

import tasks.NamedTask;

import oss.upload.OssRequest;
import oss.upload.OssUploadListener;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dysdk.lib.oss.exception.OssException;

import upload.report.UploadReporter;

public abstract class BaseOssTask extends NamedTask {
    public OssUploadListener callback;
    /**
     * cdnUrl and cosPath are filled in by the subclass during the upload and are read by the
     * notify methods.
     */
    public String cdnUrl;
    public String cosPath;
    public long fileSize;
    public Uri localUri;
    /**
     * When both are set, localPath takes precedence over localUri in getLocalFilePath.
     */
    public String localPath;
    public Application application;
    public int bizType;
    public TokenRetriever tokenProvider;
    /**
     * Epoch seconds, set in run. An upload that starts at 100 s and ends at 103 s reports 3.
     */
    public long startTime = 0;

    public OssRequest progressListener;

    public BaseOssTask(int bizType, TokenRetrieverFactory.RetrieverType tokenStrategy) {
        this.bizType = bizType;
        // The retriever comes from the strategy given here; notifyFailure may clear its token.
        tokenProvider = TokenRetrieverFactory.create(tokenStrategy);
    }

    public BaseOssTask setApplication(@NonNull Application application) {
        this.application = application;

        return this;
    }

    public BaseOssTask prepare() throws OssException {
        return this;
    }

    public BaseOssTask setCallback(@NonNull OssUploadListener callback) {
        this.callback = callback;

        return this;
    }

    public BaseOssTask setProgressListener(OssRequest progressListener) {
        this.progressListener = progressListener;

        return this;
    }

    public void notifySuccess() {
        String localFilePath = getLocalFilePath();
        Logger.infoFormat("BaseOssTask", "doSuccess cosPath: %s , cdnUrl: %s , localFilePath: %s",
                new Object[]{cosPath, cdnUrl, localFilePath}, 113, "_BaseOssTask.java");
        // Unlike run, both notify methods tolerate a missing callback.
        if (callback != null) {
            callback.onSuccess(cosPath, cdnUrl, localFilePath);
        }

        // The success report carries an empty error string and the elapsed seconds since run.
        UploadReporter.Companion.report("dy_upload_oss_success", bizType, localFilePath, "", System.currentTimeMillis() / 1000 - startTime);
    }

    public void notifyFailure(@NonNull OssException e) {
        String localFilePath = getLocalFilePath();
        Logger.errorFormat("BaseOssTask", "doFailure code: %d , msg: %s", new Object[]{e.getCode(), e.getMessage()},
                124, "_BaseOssTask.java");

        if (callback != null) {
            callback.onFailure(cdnUrl, localFilePath, e);
        }

        // A 403 means the cached token is no longer valid
        if (e.getCode() == 403) {
            tokenProvider.clearToken();
        }

        // The failure report carries the exception's toString() as its detail.
        UploadReporter.Companion.report("dy_upload_oss_fail", bizType, localFilePath, e.toString(), System.currentTimeMillis() / 1000 - startTime);
    }

    public BaseOssTask setLocalPath(@NonNull String path) {
        localPath = path;
        return this;
    }

    /**
     * Falls back to the URI's path only when localPath is null or empty, and returns "" instead of
     * null, so logs, callbacks and reports always get a string.
     */
    public final String getLocalFilePath() {
        String localFilePath = localPath;
        if (TextUtils.isEmpty(localPath) && localUri != null) {
            localFilePath = localUri.getPath();
        }

        return localFilePath != null ? localFilePath : "";
    }

    @Override
    public void run() {
        // onStart receives the raw localPath and the cdnUrl set before run, so in SimpleUploadTask
        // the URL is still unset at this point.
        callback.onStart(cdnUrl, localPath);

        // The start report has an elapsed time of 0 because startTime is recorded only after it.
        UploadReporter.Companion.report("dy_upload_oss_start", bizType, getLocalFilePath(), "", 0);
        // Set before doUpload, so the reported time also covers fetching the token.
        startTime = System.currentTimeMillis() / 1000;
        doUpload();
    }

    public abstract void doUpload();
}
