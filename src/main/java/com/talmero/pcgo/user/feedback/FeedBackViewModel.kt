/*
 * Loads the feedback type list and sends a feedback report through services obtained from
 * ServiceManager, publishing each outcome as LiveData for the activity. The type fetch runs on the
 * IO dispatcher inside viewModelScope, so it is cancelled along with the view model. Submission
 * builds a FeedbackReq carrying compressed network speed and RTT data and hands it to the upload
 * manager. The upload callback posts true or false to submitResult and shows a toast.
 */
package com.talmero.pcgo.user.feedback

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.ProgressCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.report.ReportHub
import log.upload.LogUploadParam
import log.upload.LogUploadType
import log.upload.IUploadSvr as UploadService
import app.util2.ErrorUtils
import app.util2.JsonUtils
import app.util2.ResourceUtil
import pelbevio.nano.ReportDataExt.FeedbackReq
import pelbevio.nano.ReportDataExt.ListSuggestionTypeRes

@StabilityInferred(parameters = 0)
class FeedBackViewModel : ViewModel() {
    /**
     * Holds null when the fetch returns no data, and the activity ignores null.
     */
    val suggestionTypeRes = MutableLiveData<ListSuggestionTypeRes?>()
    /**
     * Set only from the upload callback: true on success, false on failure.
     */
    val submitResult = MutableLiveData<Boolean>()
    fun fetchSuggestionTypes() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val source = ServiceManager.getService(UploadService::class.java).feedbackMgr
                // The blocking call runs off the main thread, so postValue is used rather than
                // setValue to publish the result.
                val res = source.fetchSuggestionTypes().data
                suggestionTypeRes.postValue(res)
            }
        }
    }

    fun submitFeedback(
        suggestionType: Int,
        content: String,
        uploadImagePath: String?,
        contactInformation: String?,
        networkSpeedInfo: String?
    ) {
        Logger.i(
            TAG,
            "submitLog suggestionType=$suggestionType,content=$content",
            50,
            "_FeedBackViewModel.kt"
        )
        val req = FeedbackReq()
        req.description = content
        req.contact = contactInformation
        req.suggestionType = suggestionType
        req.reportType = 1
        // Example: the activity passes "", which isNullOrEmpty treats as absent, giving "false".
        req.fileFlag = if (uploadImagePath.isNullOrEmpty()) "false" else "true"
        // A null speed string is compressed as an empty string, so this field is always set.
        req.networkSpeedInfo = JsonUtils.gzipCompressToBase64(networkSpeedInfo ?: "")
        // The RTT data from the game feed report is turned into JSON, then gzip-compressed and
        // Base64-encoded like the speed field.
        req.rttInfo =
            JsonUtils.gzipCompressToBase64(JsonUtils.toJson(ServiceManager.getService(ReportHub::class.java).gameFeedReport.buildRttInfo()))
        // Decodes the just-encoded fields back for the debug log, showing what will be sent.
        Logger.d(
            TAG,
            "networkSpeedInfo: " + JsonUtils.gzipDecompressFromBase64(req.networkSpeedInfo),
            59,
            "_FeedBackViewModel.kt"
        )
        Logger.d(TAG, "rttInfo: " + JsonUtils.gzipDecompressFromBase64(req.rttInfo), 60, "_FeedBackViewModel.kt")

        val source = ServiceManager.getService(UploadService::class.java).uploadFileMgr
        // The image path goes to the upload together with the request, and the result arrives only
        // through the callback below.
        source.uploadLogFile(
            uploadImagePath,
            LogUploadParam(LogUploadType.USER_UPLOAD),
            req,
            object : ProgressCallback {
                override fun onStart() {}

                override fun onProgress(length: Long) {}

                override fun onSuccess() {
                    // postValue lets this run from whichever thread the upload manager calls back
                    // on.
                    submitResult.postValue(true)
                    ToastUtils.show(ResourceUtil.getString(R.string.user_feedback_submit_success))
                }

                override fun onFail(errMsg: String) {
                    submitResult.postValue(false)
                    // An empty error message falls back to the built failure text; otherwise the
                    // service's own message is shown.
                    ToastUtils.show(
                        if (TextUtils.isEmpty(errMsg)) {
                            ErrorUtils.buildErrorMessage(
                                ResourceUtil.getString(R.string.user_feedback_submit_fail),
                                20000
                            )
                        } else {
                            errMsg
                        }
                    )
                }
            }
        )
    }

    companion object {
        private const val TAG = "FeedBackViewModel"
    }
}
