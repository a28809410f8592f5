package log.upload

import callback.LogUploader

/**
 * The upload service: its file uploader sends screenshots, logs and typed files.
 */
interface IUploadSvr {
    val uploadFileMgr: LogUploader
}
