package log.upload

import callback.LogUploader
import com.dalvenix.core.service.ServiceBase
import callback.SuggestionTypeSource
import feedback.FeedbackUploader
import feedback.SuggestionTypeRepo

/**
 * The upload service: screenshots, log bundles and typed files go to OSS through FeedbackUploader.
 */
class UploadSvr : ServiceBase(), IUploadSvr {
    override val uploadFileMgr: LogUploader = FeedbackUploader()
    override val feedbackMgr: SuggestionTypeSource = SuggestionTypeRepo()
}
