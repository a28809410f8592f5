/*
 * Builds upload event parameters and forwards them under one fixed event id to a single
 * process-wide callback. Reports made before registerCallback is called are dropped silently.
 */
package upload.report

class UploadReporter {
    interface ReportCallback {
        fun report(eventId: String, map: Map<String, Any>?)
    }

    companion object {
        private var callback: ReportCallback? = null
        fun registerCallback(callback: ReportCallback) {
            this.callback = callback
        }

        fun report(
            step: String?,
            type: Int,
            filePath: String?,
            errorMsg: String?,
            runTime: Long
        ) {
            // Nullable strings pass through toString, so a null value is stored as the text "null"
            // rather than leaving the key out.
            val params = mutableMapOf<String, Any>().apply {
                put("upload_step", step.toString())
                put("upload_type", type)
                put("file_path", filePath.toString())
                put("message", errorMsg.toString())
                put("run_time", runTime)
            }
            callback?.report("dy_upload_oss", params)
        }
    }
}
