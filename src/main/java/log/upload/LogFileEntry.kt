package log.upload

import java.io.File

/**
 * The bundle LogCollector builds for one upload: a zip of the log folder and the extra files, or
 * null when there was nothing to pack.
 */
class LogFileEntry(val allFile: File?)
