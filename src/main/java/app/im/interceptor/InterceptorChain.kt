/*
 * Runs the registered send interceptors in the order they were added; the first one that returns
 * true stops the message and skips the rest.
 */
package app.im.interceptor

import com.talmero.component.dyim.bean.ImBaseMsg

class InterceptorChain {
    private val interceptors = ArrayList<ChatSendInterceptor>()

    fun addInterceptor(interceptor: ChatSendInterceptor) {
        interceptors.add(interceptor)
    }

    fun clearInterceptors() {
        interceptors.clear()
    }

    fun intercept(baseMsg: ImBaseMsg?): Boolean {
        interceptors.forEach {
            if (it.intercept(baseMsg)) return true
        }
        // An empty chain lets every message through.
        return false
    }

    companion object
}
