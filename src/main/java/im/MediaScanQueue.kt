package im

import android.content.Context
import android.media.MediaScannerConnection

/** Hands saved files to the system's media scanner, so that they show in the gallery. */
class MediaScanQueue(private val context: Context) {
    fun scanPath(path: String) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
    }
}
