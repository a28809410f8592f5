/*
 * Callback interface that reports a finished download's url, origin and content length.
 */
package app.image

interface DownloadListener2 {
    fun onDownloaded(url: String, origin: String, contentLength: Long)
}
