package log.upload

import com.dalvenix.core.service.ServiceManager
import log.LogPaths
import pelbevio.nano.ReportDataExt
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Collects the app's logs for one upload request and hands them to the upload service.
 */
class LogCollector {

    fun upload(logUploadParam: LogUploadParam) {
        ServiceManager.getService(IUploadSvr::class.java).uploadFileMgr
            .uploadLogFile(null, logUploadParam, ReportDataExt.FeedbackReq(), null)
    }

    private var extraFiles: List<String> = emptyList()

    /** Files (e.g. a screenshot) packed into the bundle beside the logs. */
    fun setExtraFiles(paths: List<String>) {
        extraFiles = paths
    }

    private fun logFiles(): List<File> =
        File(LogPaths.getXlogDir()).listFiles()?.filter { it.isFile && it.length() > 0 }?.sortedBy { it.name } ?: emptyList()

    /** Whether the log folder holds any log to send. */
    fun hasDysdkLog(logUploadParam: LogUploadParam): Boolean = logFiles().isNotEmpty()

    /**
     * Zips the log folder and the extra files into the cache folder ("log_<type>_<millis>.zip");
     * null when there is no file to pack or the zip cannot be written.
     */
    fun getLogFile(logUploadParam: LogUploadParam): LogFileEntry? {
        val files = logFiles() + extraFiles.map { File(it) }.filter { it.isFile }
        if (files.isEmpty()) return null
        val dir = File(app.config3.AppInfo.context.cacheDir, "log_upload").apply { mkdirs() }
        val zip = File(dir, "log_${logUploadParam.logType.name.lowercase()}_${System.currentTimeMillis()}.zip")
        return try {
            ZipOutputStream(zip.outputStream()).use { out ->
                for (file in files) {
                    out.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            LogFileEntry(zip)
        } catch (e: java.io.IOException) {
            log.Logger.error("LogCollector", "getLogFile zip failed: $e")
            zip.delete()
            null
        }
    }
}
