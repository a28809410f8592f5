/*
 * Presenter for a game-setting feedback screen. When the view is created, it fetches suggestion
 * types in the background and gives at most six of them to the view on the main thread, or shows
 * the request error. submitFeedback fills a FeedbackReq with the text, the contact, an image flag,
 * and gzip-then-Base64 network-speed and RTT data. It then hands the request and the optional
 * image path to the upload service. The upload callbacks pass success or an error message to the
 * view only while one is attached. compressImage is a standalone helper that returns whatever
 * string ImageCompressor produces.
 */
package game.feedback

import log.Logger
import mvp.BasePresenter
import feedback.GameSettingFeedView
import android.text.TextUtils
import app.report.ReportHub
import app.util2.ErrorUtils
import app.util2.ImageCompressor
import app.util2.JsonUtils
import app.util2.ResourceUtil
import callback.ProgressCallback
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.upload.IUploadSvr
import log.upload.LogUploadParam
import log.upload.LogUploadType
import app.rpc.ReportDataRequest
import pelbevio.nano.ReportDataExt

class GameSettingFeedPresenter : BasePresenter<GameSettingFeedView>() {

    companion object {
        private val TAG = GameSettingFeedPresenter::class.java.simpleName
    }

    override fun onCreateView() {
        super.onCreateView()

        Logger.i(
            TAG,
            "onCreateView getListSuggestionType"
        )

        // The GlobalScope coroutine is not tied to the presenter's lifetime. The view may be gone
        // when the response arrives, which is why getView() is null-checked.
        GlobalScope.launch {
            ReportDataRequest.ListSuggestionTypeRequest(ReportDataExt.ListSuggestionTypeReq()).awaitResponse().also {
                it.getData()?.run {
                    // A null suggestionTypes array becomes an empty list, so it takes the warning
                    // branch.
                    var listRet = suggestionTypes?.asList().orEmpty()
                    if (listRet.isEmpty()) {
                        Logger.w(TAG, "SuggestionType Groups isEmpty")
                    } else {
                        // For example, 9 types become the first 6 (indices 0 to 5), and 4 types
                        // pass through unchanged. subList returns a view over the original list,
                        // not a copy.
                        listRet = if (listRet.size <= 6) listRet else listRet.subList(0, 6)
                        withContext(Dispatchers.Main) {
                            getView()?.showSuggestionTypes(listRet)
                        }
                    }
                    // a response with data is never treated as an error, even without a view
                    Unit
                } ?: run {
                    // This is reached only when getData() returns null, because the run block
                    // above always ends in Unit.
                    Logger.e(TAG, "getListSuggestionType error=${it.getError()}")
                    ErrorUtils.showError(it.getError())
                }
            }

        }
    }

    fun compressImage(imagePath: String): String {
        // The call passes the fixed arguments 1080, 1920 and 512 plus the application context, and
        // returns ImageCompressor's string unchanged.
        return ImageCompressor.compressImage(
            imagePath, 1080, 1920, 512, BaseApp.gContext
        )
    }

    fun submitFeedback(
        suggestionType: Int, content: String,
        uploadImagePath: String?,
        contactInformation: String,
        networkSpeedInfo: String
    ) {
        Logger.i(
            TAG,
            "submitLog"
        )
        val feedbackReq = ReportDataExt.FeedbackReq()
        feedbackReq.apply {
            description = content
            contact = contactInformation
            this.suggestionType = suggestionType
            reportType = 1
            // The flag is a string, not a boolean: a null or empty path gives "false".
            fileFlag =
                if (TextUtils.isEmpty(uploadImagePath)) {
                    "false"
                } else {
                    "true"
                }
            // The raw string is gzip-compressed and then Base64-encoded, so it fits a text field.
            // The logging below decodes it only to show the stored content.
            this.networkSpeedInfo = JsonUtils.gzipCompressToBase64(networkSpeedInfo)
            // The RTT data comes from ReportHub's gameFeedReport and is serialized to JSON before
            // the same gzip and Base64 encoding.
            rttInfo =
                JsonUtils.gzipCompressToBase64(
                    ServiceManager.getService(
                        ReportHub::class.java
                    ).gameFeedReport.buildRttInfo().let { JsonUtils.toJson(it) }
                )
        }

        Logger.d(
            TAG,
            "networkSpeedInfo: ${JsonUtils.gzipDecompressFromBase64(feedbackReq.networkSpeedInfo)}"
        )
        Logger.d(
            TAG,
            "rttInfo: ${JsonUtils.gzipDecompressFromBase64(feedbackReq.rttInfo)}"
        )
        // uploadImagePath may be null here. feedbackReq travels with the upload request, and the
        // USER_UPLOAD type marks it as user-initiated.
        ServiceManager.getService(
            IUploadSvr::class.java
        ).uploadFileMgr
            .uploadLogFile(
                uploadImagePath,
                LogUploadParam(
                    LogUploadType.USER_UPLOAD
                ), feedbackReq, object : ProgressCallback {
                    override fun onStart() {
                    }

                    // A failure that arrives after the view has detached is dropped without any
                    // message.
                    override fun onFail(message: String) {
                        if (null == getView()) {
                            return
                        }
                        var _message = message
                        // An empty message is replaced by a string built from the R.string.m2
                        // resource and the code 20000 through ErrorUtils.parserErrorMessage.
                        if (TextUtils.isEmpty(_message)) {
                            _message = ErrorUtils.parserErrorMessage(ResourceUtil.getString(R.string.m2), 20000)
                        }

                        getView()?.showError(_message)
                    }

                    // Success is reported only while a view is attached; otherwise the callback
                    // does nothing.
                    override fun onSuccess() {
                        if (null == getView()) {
                            return
                        }
                        getView()?.onSubmitSucceeded()
                    }

                    override fun onProgress(progress: Long) {
                    }
                })
    }
}
