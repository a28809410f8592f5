/*
 * Uploads a local file through one shared instance. init stores the Application once, and
 * uploadFile checks that it was set. uploadFile rejects an empty path through the callback,
 * reports a prepare event, then builds a task with the application, path, callback and request,
 * prepares it and hands it to the executor. setUploadDataType changes the data type passed to each
 * task created later, and registerCreator forwards a factory to ImplProvider. init must run before
 * uploadFile, or uploadFile throws.
 */
package oss.upload

import android.app.Application
import android.text.TextUtils
import app.oss.token.TokenRetrieverFactory
import com.dysdk.lib.oss.exception.OssException
import log.Logger
import ossimpl.ImplInterface
import ossimpl.ImplProvider
import task.TaskExecutor
import upload.BaseOssTask
import upload.SimpleUploadTask
import upload.report.UploadReporter

class OssUploader {

    /**
     * Stays null until init gets a non-null value; checkInitialized reads null as not initialized.
     */
    private var application: Application? = null
    /**
     * Passed to each SimpleUploadTask when it is created, so a later change does not reach tasks
     * already built.
     */
    private var dataType = TokenRetrieverFactory.RetrieverType.V2;

    fun createUploadRequest(type: Int): BaseOssTask {
        return SimpleUploadTask(type, dataType)
    }

    @Throws(OssException::class)
    fun checkInitialized() {
        if (null == application) {
            // Error code 1 marks the case where init has not stored an application.
            throw(OssException(1))
        }
    }

    fun init(application: Application?) {
        // Only the first non-null application is kept; init(null) leaves the field null, so a
        // later call can still set it.
        if (null != this.application) {
            //is already initialized!!
            return
        }
        this.application = application
    }

    public fun registerCreator(creator: () -> ImplInterface) {
        ImplProvider.setCreator(creator)
    }

    public fun setUploadDataType(type: TokenRetrieverFactory.RetrieverType) {
        dataType = type
    }

    @Throws(OssException::class)
    fun uploadFile(
        uploadDataType: Int, filePath: String?, remoteParams: OssRequest?,
        callback: OssUploadListener
    ) {
        checkInitialized()
        // A null or empty path fails through the callback instead of throwing, with code -1 and
        // empty strings for the first two arguments.
        if (TextUtils.isEmpty(filePath)) {
            Logger.error("OssUtils", "filePath is empty", 79, "_OssUtils.kt")
            callback.onFailure("", "", OssException(-1, "遇到点问题，一会儿再试吧"))
            return
        }
        UploadReporter.report(
            "dy_upload_oss_prepare",
            uploadDataType,
            filePath ?: "",
            "",
            0
        )
        val task = createUploadRequest(uploadDataType)
        // The two !! are backed by checkInitialized and the empty-path check above; remoteParams
        // goes to setProgressListener and may be null.
        val uploadTask = task.setApplication(this.application!!)
            .setLocalPath(filePath!!).setCallback(callback)
            .setProgressListener(remoteParams).prepare()
        TaskExecutor.getInstance().execute(uploadTask)
    }

    companion object {
        private val instance: OssUploader = OssUploader()

        @JvmStatic
        fun getInstance(): OssUploader = instance
    }
}
