package log.upload

import callback.LogUploader
import com.dalvenix.core.service.ServiceBase
import feedback.FeedbackUploader

/**
 * The upload service: screenshots, log bundles and typed files go to OSS through FeedbackUploader.
 */
class UploadSvr : ServiceBase(), IUploadSvr {
    override val uploadFileMgr: LogUploader = FeedbackUploader()
}
