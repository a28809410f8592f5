/*
 * Uploads files to OSS through OssUploader and turns the results into callbacks for LogUploader
 * callers. Screenshots go up with a serialized ScreenShotReq attached, and typed uploads go up
 * with no request. Log feedback runs as a chain: uploadLogFile schedules uploadLogTask, which
 * collects the logs and calls uploadLogEntry. When that upload succeeds, sendFeedback fills the
 * FeedbackReq and executes FeedbackCallback. The caller's FeedbackReq object is written at several
 * stages of the chain, and each stage sends a dy_upload_log event through reportUploadLog.
 */
package feedback

import log.Logger
import android.text.TextUtils
import app.product.AppIdUtil
import app.report.ReportHub
import app.rpc.ReportDataRequest
import app.session.GameNodeServerIdUtils
import app.util2.ThreadUtil
import callback.ResultCallback
import callback.LogUploader
import callback.ProgressCallback
import com.dy.fenriria.base.DeviceInfo
import com.dysdk.lib.oss.exception.OssException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import log.upload.LogCollector
import log.upload.LogFileEntry
import log.upload.LogUploadParam
import oss.upload.OssRequest
import oss.upload.OssUploadListener
import oss.upload.OssUploader
import org.json.JSONObject
import game.session.GameService
import pelbevio.nano.NodeExt
import pelbevio.nano.ReportDataExt
import pelbevio.nano.UserExt
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FeedbackUploader: LogUploader {
    /**
     * Starts a screenshot upload. An OssException thrown while starting is passed to
     * uploadListener as a failure with a null remote URL, so the listener hears of failures at
     * start and failures reported later through the same callback.
     */
    override fun uploadFile(gameId: Int, path: String, uploadListener: LogUploader.UploadListener) {
        Logger.infoFormat("UploadFileMgr", "uploadScreenshotToOss path=%s", arrayOf<Any?>(path), 49, "_UploadFileMgr.kt")
        try {
            OssUploader.getInstance()
                .uploadFile(
                    3,
                    path,
                    buildScreenshotRequest(gameId, path),
                    OssScreenshotListener(uploadListener)
                )
        } catch (e: OssException) {
            Logger.errorFormat("UploadFileMgr", "uploadScreenshotToOss error %s", arrayOf<Any?>(e.message), 81, "_UploadFileMgr.kt")
            uploadListener.onUploadFailed(null, path, DataException(e.message))
        }
    }

    /**
     * Builds the request sent with the screenshot: a ScreenShotReq holding the game id and the
     * file's byte length, serialized with MessageNano and addressed by service and method name. A
     * missing file gives size 0 rather than an error; a 2048-byte image gives size 2048.
     */
    private fun buildScreenshotRequest(gameId: Int, path: String): OssRequest {
        val imageFile = File(path)
        val screenShotReq = UserExt.ScreenShotReq()
        screenShotReq.gameId = gameId
        val fileSize = if (imageFile.exists()) imageFile.length() else 0L
        screenShotReq.size = fileSize
        val ossRequest = OssRequest()
        ossRequest.setServiceName("chikii.user.UserIntObj")
        ossRequest.setMethodName("ScreenShot")
        ossRequest.setData(MessageNano.toByteArray(screenShotReq))
        return ossRequest
    }

    /**
     * Passes OSS callbacks for a screenshot upload on to LogUploader.UploadListener. onStart only
     * logs, and on failure the OssException is wrapped in a DataException that keeps only its
     * message.
     */
    class OssScreenshotListener(private val uploadListener: LogUploader.UploadListener) :
        OssUploadListener {
        override fun onStart(remoteUrl: String?, localPath: String?) {
            Logger.info(
                "UploadFileMgr",
                "uploadScreenshotToOss onStart remoteUrl: $remoteUrl, localPath: $localPath",
                54,
                "_UploadFileMgr.kt"
            )
        }

        override fun onSuccess(remoteUrl: String?, cdnUrl: String?, localPath: String?) {
            Logger.info(
                "UploadFileMgr",
                "uploadScreenshotToOss onSuccess remoteUrl: $remoteUrl, localPath: $localPath",
                65,
                "_UploadFileMgr.kt"
            )
            uploadListener.onUploadSuccess(remoteUrl, localPath)
        }

        override fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException) {
            Logger.error(
                "UploadFileMgr",
                "uploadScreenshotToOss onFailure remoteUrl: $remoteUrl, localPath: $localPath, exception: $exception",
                73,
                "_UploadFileMgr.kt"
            )
            uploadListener.onUploadFailed(remoteUrl, localPath, DataException(exception.message))
        }

    }

    /**
     * Hands the log collection and upload work to ThreadUtil.runOnThread as one block, passing
     * this instance in as the uploader; the caller gets results only through logCallBack.
     */
    override fun uploadLogFile(
        imagePath: String?,
        logUploadParam: LogUploadParam,
        req: ReportDataExt.FeedbackReq,
        logCallBack: ProgressCallback?,
        isReportCrash: Boolean,
    ) {
        ThreadUtil.runOnThread(0) {
            uploadLogTask(
                imagePath,
                logCallBack,
                logUploadParam,
                req,
                this,
                isReportCrash
            )
        }
    }


    /**
     * Uploads the collected log archive and sends the feedback request with the remote URL only
     * after OSS reports success. allFile is read with !!, so the entry's allFile must be non-null,
     * which uploadLogTask checks first. The prepare event is sent before the upload, start on
     * onStart and fail on failure; the success event comes later from FeedbackCallback, once the
     * server accepts the feedback.
     */
    private fun uploadLogEntry(logFileEntry: LogFileEntry, req: ReportDataExt.FeedbackReq, logCallBack: ProgressCallback?, isReportCrash: Boolean) {
        val localPath = logFileEntry.allFile!!.absolutePath
        reportUploadLog("dy_upload_log_prepare", localPath, "")
        OssUploader.getInstance()
            .uploadFile(
                4,
                logFileEntry.allFile!!.absolutePath,
                null,
                object : OssUploadListener {
                    override fun onStart(remoteUrl: String?, localPath: String?) {
                        Logger.info(
                            "UploadFileMgr",
                            "uploadLogFile on start remoteUrl=$remoteUrl, localPath=$localPath",
                            185,
                            "_UploadFileMgr.kt"
                        )
                        reportUploadLog("dy_upload_log_start", localPath, "")

                    }

                    override fun onSuccess(
                        remoteUrl: String?,
                        cdnUrl: String?,
                        localPath: String?
                    ) {
                        Logger.info(
                            "UploadFileMgr",
                            "uploadLogFile on success remoteUrl=$remoteUrl, localPath=$localPath isReportCrash=$isReportCrash",
                            194,
                            "_UploadFileMgr.kt"
                        )
                        // Null URLs become empty strings, so sendFeedback always gets non-null
                        // values; remoteUrl becomes the request's url and the path in the success
                        // event.
                        sendFeedback(req, remoteUrl ?: "", cdnUrl ?: "", logCallBack)

                    }

                    override fun onFailure(
                        remoteUrl: String?,
                        localPath: String?,
                        exception: OssException
                    ) {
                        Logger.error(
                            "UploadFileMgr",
                            "uploadLogFile on fail remoteUrl=$remoteUrl, localPath=$localPath, exception=$exception",
                            202,
                            "_UploadFileMgr.kt"
                        )
                        // After an upload failure the feedback request is never sent. The caller
                        // gets the exception text, and the fail event carries the message, or an
                        // empty string when there is none.
                        logCallBack?.onFail(exception.toString())
                        reportUploadLog("dy_upload_log_fail", localPath, exception.message ?: "")
                    }
                })
    }

    /**
     * 用于文件上传 不需要通知到服务器
     */
    override fun uploadFileWithType(
        uploadType: Int,
        filePath: String,
        callBack: ResultCallback<String>?
    ) {
        // Neither the type nor the path is checked here; the outcome reaches callBack only through
        // OssUploadCallback.
        OssUploader.getInstance()
            .uploadFile(uploadType, filePath, null, OssUploadCallback(callBack))
    }

    /**
     * Maps OSS results to a ResultCallback<String>. Failure always reports code -1 with an empty
     * message, and success returns the remote URL, or an empty string when it is null. With a null
     * callBack the upload still runs and its result is only logged.
     */
    class OssUploadCallback(private val callBack: ResultCallback<String>?) : OssUploadListener {
        override fun onStart(remoteUrl: String?, localPath: String?) {
            Logger.infoFormat("UploadFileMgr","uploadUriPathToOssByNoParams on start remoteUrl: %s, localPath: %s", arrayOf<Any?>(remoteUrl, localPath), 138, "_UploadFileMgr.kt")
        }
        override fun onFailure(
            remoteUrl: String?,
            localPath: String?,
            exception: OssException
        ) {
            Logger.errorFormat("UploadFileMgr","uploadUriPathToOssByNoParams on fail remoteUrl: %s, localPath: %s, exception: %s", arrayOf<Any?>(remoteUrl, localPath, exception.toString()), 157, "_UploadFileMgr.kt")
            callBack?.onError(-1, "")
        }

        override fun onSuccess(
            remoteUrl: String?,
            cdnUrl: String?,
            localPath: String?
        ) {
            Logger.infoFormat("UploadFileMgr","uploadUriPathToOssByNoParams on success remoteUrl: %s, localPath: %s", arrayOf<Any?>(remoteUrl, localPath), 148, "_UploadFileMgr.kt")
            callBack?.onSuccess(remoteUrl ?: "")
        }
    }

    /**
     * Collects the logs, checks that the bundled file exists, then starts the OSS upload. The
     * image path is registered with setExtraFiles before getLogFile builds the entry. logCallBack
     * gets onStart first, then onProgress with the file length in bytes (a 5 MB archive gives
     * 5242880), or else onFail.
     */
    fun uploadLogTask(
        imagePath: String?,
        logCallBack: ProgressCallback?,
        logUploadParam: LogUploadParam,
        req: ReportDataExt.FeedbackReq,
        uploader: FeedbackUploader,
        isReportCrash: Boolean,
    ) {
        val logCollector = LogCollector()
        imagePath?.let { logCollector.setExtraFiles(arrayListOf(it)) }
        logCallBack?.onStart()
        val logFileEntry = logCollector.getLogFile(logUploadParam)

        val file = logFileEntry?.allFile
        if (logFileEntry != null && file != null && file.exists()) {
            // Set before the upload starts, so the flag is already on the request that
            // sendFeedback sends later.
            req.hasDysdkLog = logCollector.hasDysdkLog(logUploadParam)
            try {
                val length = logFileEntry.allFile?.let { it.length() } ?: 0L
                logCallBack?.onProgress(length)
                FirebaseCrashlytics.getInstance().log("uploadLogFile length:$length")
                uploader.uploadLogEntry(logFileEntry, req, logCallBack,isReportCrash)
            } catch (e: OssException) {
                logCallBack?.onFail(e.toString())
            }
        } else {
            // A null entry, a null file and a file missing on disk all end in onFail with an empty
            // message, with no upload and no report event.
            logCallBack?.onFail("")
            Logger.error("UploadFileMgr", "getLogFile file is null", 114, "_UploadFileMgr.kt")
        }
    }

    /**
     * Sends the filled FeedbackReq and reports the final outcome. Both callbacks call super first,
     * so ReportDataRequest's own handling runs before the caller is told. cosPath is the remote
     * URL of the uploaded log and is used only in the success event.
     */
    class FeedbackCallback(req: ReportDataExt.FeedbackReq, private val logCallBack: ProgressCallback?,private val uploader: FeedbackUploader,private val cosPath: String) : ReportDataRequest.FeedbackRequest(req) {
        override fun onResponse(response: ReportDataExt.FeedbackRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("UploadFileMgr", "feedback success after uploadLogFile", 268, "_UploadFileMgr.kt")
            logCallBack?.onSuccess()
            uploader.reportUploadLog("dy_upload_log_success", cosPath, "")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.errorFormat(
                "UploadFileMgr",
                "feedback error after uploadLogFile, code: %d, msg: %s",
                arrayOf<Any?>(dataException.getCode(), dataException.message),
                279,
                "_UploadFileMgr.kt"
            )
            // The message shown to the user ends with the server error code in parentheses; code
            // 500 gives a message ending in (500).
            logCallBack?.onFail("遇到点问题，一会儿再试吧(" + dataException.getCode() + ")")
        }
    }

    /**
     * Fills the identity, server and time fields on req at the moment the log upload succeeds,
     * then executes FeedbackCallback.
     */
    private fun sendFeedback(req: ReportDataExt.FeedbackReq, cosPath: String, cdnUrl: String, logCallBack : ProgressCallback?) {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val ownerServerId = GameNodeServerIdUtils.getOwnerServerId()
        val guestServerId = GameNodeServerIdUtils.getLiveServerId()
        req.apply {
            serverId = ownerServerId
            this.guestServerId = guestServerId
            // The device id and the SDK version are joined with no separator.
            deviceId = AppIdUtil.getDeviceId() + DeviceInfo.getSdkVersion()
            // Local time as a 14-digit string, from year through seconds.
            time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            // The key is the user id, an underscore and the current epoch milliseconds; user 42 at
            // 123456 ms gives 42_123456.
            logKey = "${userId}_${System.currentTimeMillis()}"
            productId = AppIdUtil.getProductId()
            this.userId = userId.toLong()
        }

        val servInfo1 = nodeInfoToJson(ServiceManager.getService(GameService::class.java).ownerGameSession.getNodeInfo())
        // nodeInfoToJson returns null for a missing node or a JSON error. TextUtils.isEmpty treats
        // null and empty alike, so in either case servInfo1 keeps whatever value it already had on
        // req.
        if (!TextUtils.isEmpty(servInfo1)) {
            req.servInfo1 = servInfo1
        }

        // The live session's node is handled the same way and written to servInfo2.
        val servInfo2 = nodeInfoToJson(ServiceManager.getService(GameService::class.java).liveGameSession.getNodeInfo())
        if (!TextUtils.isEmpty(servInfo2)) {
            req.servInfo2 = servInfo2
        }
        req.url = cosPath
        FeedbackCallback(req,logCallBack,this,cosPath).execute()
    }

    /**
     * Turns a node into a flat JSON object with id, info, version, ip and port keys. It returns
     * null when nodeInfo is null or when any put throws, and logs that error.
     */
    private fun nodeInfoToJson(nodeInfo: NodeExt.NodeInfo?): String? {
        if (nodeInfo == null) return null
        val json = JSONObject()
        try {
            json.put("id", nodeInfo.id)
            json.put("info", nodeInfo.serverInfo)
            json.put("version", nodeInfo.serverVersion)
            json.put("ip", nodeInfo.ip)
            json.put("port", nodeInfo.port)
        } catch (e: Exception) {
            Logger.error("UploadFileMgr", e, 303, "_UploadFileMgr.kt")
            return null
        }
        return json.toString()
    }

    // report upload log status
    private fun reportUploadLog(step: String, filePath: String?, errorMsg: String) {
        // Every event goes out under the name dy_upload_log with the step, an upload_type fixed at
        // 4 (the same type uploadLogEntry passes to uploadFile), the file path or an empty string,
        // and the error message.
        val params = mutableMapOf<String, String>()
        params["upload_step"] = step
        params["upload_type"] = "4"
        params["file_path"] = filePath ?: ""
        params["message"] = errorMsg
        ServiceManager.getService(ReportHub::class.java).report("dy_upload_log", params)
    }

    companion object
}
