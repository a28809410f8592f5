package network

import log.Logger
import net.jalvovia.stack.HurlStack
import okhttp3.Response

/**
 * Network settings of the HTTP stack. Its Builder is the stack's perform listener: it times each
 * request on its thread and logs the url, status, protocol and time taken.
 */
class Network {
    class Builder : HurlStack.PerformListener {
        private val startTimes = ThreadLocal<Long>()

        override fun onPreRequest(additionalHeaders: Map<String, String>) {
            startTimes.set(System.currentTimeMillis())
        }

        override fun onPostRequest(response: Response) {
            val start = startTimes.get()
            startTimes.remove()
            val cost = if (start == null) -1 else System.currentTimeMillis() - start
            Logger.info(TAG, "url=${response.request.url} code=${response.code} protocol=${response.protocol} cost=${cost}ms")
        }
    }

    companion object {
        private const val TAG = "Network"
    }
}
