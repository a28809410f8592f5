/*
 * Defines how the app uploads files and feedback logs. Plain uploads are keyed by game id and
 * report back through UploadListener with the remote URL, the local path and an optional
 * DataException. Log uploads carry a feedback request and a progress callback. Typed uploads
 * return a String result.
 */
package callback

import com.dalvenix.core.data.exception.DataException
import callback.ResultCallback
import log.upload.LogUploadParam
import pelbevio.nano.ReportDataExt

interface LogUploader {

    fun uploadFile(gameId: Int, path: String, uploadListener: UploadListener)

    fun uploadLogFile(
        uploadImagePath: String?,
        logUploadParam: LogUploadParam,
        req: ReportDataExt.FeedbackReq,
        logCallBack: ProgressCallback?,
        isReportCrash: Boolean = false
    )

    fun uploadFileWithType(uploadType: Int, filePath: String, callBack: ResultCallback<String>?)

    /**
     * Both callbacks pass the remote URL and local path as nullable, so a listener must handle
     * either being absent. Failures also carry the error.
     */
    interface UploadListener {
        fun onUploadSuccess(remoteUrl: String?, localPath: String?)

        fun onUploadFailed(remoteUrl: String?, localPath: String?, error: DataException?)
    }
}
