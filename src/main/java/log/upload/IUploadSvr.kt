package log.upload

import callback.LogUploader
import callback.SuggestionTypeSource

/**
 * The upload service: its file uploader sends screenshots, logs and typed files; its feedback
 * source lists the suggestion types.
 */
interface IUploadSvr {
    val uploadFileMgr: LogUploader

    /** The feedback page's suggestion types. */
    val feedbackMgr: SuggestionTypeSource
}
