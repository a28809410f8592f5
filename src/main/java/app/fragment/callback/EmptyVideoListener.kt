/*
 * Gives IVideoListener empty bodies for connection, error, data, buffering and playVideo, so
 * subclasses implement only onPlayStart, onPlayEnd, onPause and onResume.
 */
package app.fragment.callback

abstract class EmptyVideoListener : IVideoListener {
    override fun onConnectionChanged(connected: Boolean) {
        // nothing
    }

    override fun onError(code: Int, sdkCode: Int, msg: String) {
        // nothing
    }

    override fun onDataReceived(what: Int, length: Int, data: ByteArray) {
        // nothing
    }

    override fun playVideo(videoUrl: String) {
        super.playVideo(videoUrl)
        // nothing
    }

    override fun onBuffering() {
        // nothing
    }
}
