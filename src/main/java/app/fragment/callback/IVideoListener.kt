package app.fragment.callback

/**
 * 视频监听回调
 */
interface IVideoListener {

    fun onPlayStart()

    /**
     * 网络连接状态切换
     * @param connected
     */
    fun onConnectionChanged(connected: Boolean)

    /**
     * @param code  错误码
     * @param msg
     */
    fun onError(code: Int, sdkCode: Int, msg: String)

    /**
     * 视频播放完毕的回调
     */
    fun onPlayEnd()

    /**
     * @param what 数据类型
     */
    fun onDataReceived(what: Int, length: Int, data: ByteArray)

    /**
     * The only member with a default empty body, so implementers may skip it.
     */
    fun playVideo(videoUrl: String) {}

    fun onBuffering()

    fun onPause()

    fun onResume()
}
