package log.upload

import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.ReportDataExt

/**
 * Collects the app's logs for one upload request and hands them to the upload service.
 */
class LogCollector {

    fun upload(logUploadParam: LogUploadParam) {
        ServiceManager.getService(IUploadSvr::class.java).uploadFileMgr
            .uploadLogFile(null, logUploadParam, ReportDataExt.FeedbackReq(), null)
    }
}
