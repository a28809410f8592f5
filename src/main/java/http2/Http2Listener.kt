package http2

import Xh.d_2
import java.io.IOException

/**
 * Callbacks for frames received on HTTP/2 streams; each stream is identified by its id.
 */
interface Http2Listener {
    fun requestHeaders(streamId:Int, requestHeaders:List<Header>):Boolean

    fun responseHeaders(streamId:Int, responseHeaders:List<Header>, last:Boolean):Boolean

    /**
     * Handles [byteCount] bytes of data received on stream [streamId], readable from [source].
     */
    @Throws(IOException::class)
    fun data(streamId:Int, source: d_2, byteCount:Int, last:Boolean):Boolean

    /**
     * Indicates that the stream has been reset.
     *
     * @param errorCode the reason why this stream was abandoned.
     */
    fun rstStream(streamId:Int, errorCode: ErrorCode)

    companion object {

        /**
         * Accepts every stream and discards the data received on it.
         */
        class NoopHttp2Listener : Http2Listener {

            override fun rstStream(streamId: Int, errorCode: ErrorCode) {

            }

            /**
             * Skips exactly byteCount bytes so the next frame can still be read from source even
             * though the data is discarded.
             */
            override fun data(streamId: Int, source: d_2, byteCount: Int, last: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            override fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun responseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }
        }

        // @JvmField exposes this shared instance as a plain static field to Java callers.
        @kotlin.jvm.JvmField
        val noopListener: Http2Listener = NoopHttp2Listener()
    }
}
