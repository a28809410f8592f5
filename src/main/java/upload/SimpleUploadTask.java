/*
 * Uploads one local file given as a path or a URI. prepare checks that an input is present and
 * that a given path exists, recording its size. doUpload resolves the path and asks the token
 * retriever for a token through UploadCallback. With a token, executeUploadTask queues a NamedTask
 * on TaskExecutor that stores the token's COS path and CDN URL and passes the file to the provider
 * from ImplProvider.get(). Results reach the listener through notifySuccess or notifyFailure from
 * BaseOssTask.
 */
package upload;

import app.oss.token.Token;
import app.oss.token.TokenRetriever;
import app.oss.token.TokenRetrieverFactory;

import app.config3.AppInfo;
import app.config3.AppLogger;

import log.Logger;

import task.TaskExecutor;

import tasks.NamedTask;

import ossimpl.ImplProvider;

import util.FileUtils2;

import callback.ResultCallback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dysdk.lib.oss.exception.OssException;

import java.io.File;

public class SimpleUploadTask extends BaseOssTask {

    public SimpleUploadTask(int bizType, TokenRetrieverFactory.RetrieverType tokenStrategy) {
        super(bizType, tokenStrategy);
    }

    @NonNull
    @Override
    public String getTaskName() {
        return "SimpleUploadTask";
    }

    @Override
    public void doUpload() {
        String path = localPath;
        // The URI is resolved only when localPath is empty; the upload itself still receives both
        // localPath and localUri.
        if (TextUtils.isEmpty(localPath)) {
            path = FileUtils2.getPathFromUri(AppInfo.context, localUri);
        }
        // If the URI can't be resolved, or neither input is set, the task fails with code -1
        // before any token request.
        if (TextUtils.isEmpty(path)) {
            notifyFailure(new OssException(-1, "菜机遇到点问题，一会儿再试吧"));
            return;
        }

        Logger.info("SimpleUploadTask", "path: " + path, 48, "_SimpleUploadTask.java");
        // Takes the text after the last separator, so "a/b/c.jpg" gives "c.jpg". With no
        // separator, lastIndexOf returns -1 and the whole path is kept.
        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        tokenProvider.getTokenWithCallback(path, bizType, fileName, new UploadCallback());
    }

    @Override
    public SimpleUploadTask prepare() throws OssException {
        super.prepare();

        // Error 513 covers both missing input and a nonexistent path. A URI on its own is accepted
        // without any check.
        if (TextUtils.isEmpty(localPath) && localUri == null) {
            throw new OssException(513);
        }

        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (!file.exists()) {
                throw new OssException(513);
            }

            // fileSize is set only for path input; for URI-only input it stays 0.
            fileSize = file.length();
        }

        return this;
    }

    public final void executeUploadTask(@NonNull Token token) throws OssException {
        // The upload runs as a separate task on TaskExecutor, so the token callback returns at
        // once.
        NamedTask runnable = new NamedTask() {

            @NonNull
            @Override
            public String getTaskName() {
                return "SimpleUploadTask.executeUploadTask";
            }

            @Override
            public void run() {
                // These are set before uploading so that notifySuccess and notifyFailure can
                // report them.
                SimpleUploadTask.this.cosPath = token.getCosPath();
                SimpleUploadTask.this.cdnUrl = token.getCdnUrl();

                Logger.info("SimpleUploadTask", "executeUpload", 95, "_SimpleUploadTask.java");
                try {
                    // notifySuccess runs whatever Boolean the provider passes, and onError wraps
                    // its code and reason in an OssException.
                    ImplProvider.get().upload(application, token, localPath, localUri, bizType, progressListener, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            notifySuccess();
                        }

                        @Override
                        public void onError(int errorCode, String reason) {
                            notifyFailure(new OssException(errorCode, reason));
                        }
                    });
                } catch (Exception e) {
                    // Anything the upload call throws synchronously becomes a code -1 failure and
                    // is also logged together with the token.
                    notifyFailure(new OssException(-1, "菜机遇到点问题，一会儿再试吧"));
                    AppLogger.reportError("upload fail, exception: %s,  token: %s", e.getMessage(), token.toString());
                }
            }
        };

        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * An inner class, so its calls act on the enclosing task.
     */
    public class UploadCallback implements TokenRetriever.TokenCallback {
        @Override
        public void onError2(OssException e) {
            notifyFailure(e);
        }

        @Override
        public void onSuccess2(@NonNull Token token) {
            try {
                executeUploadTask(token);
            } catch (OssException e) {
                notifyFailure(e);
            }
        }
    }
}
