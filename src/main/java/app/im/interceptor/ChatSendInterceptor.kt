package app.im.interceptor

import com.talmero.component.dyim.bean.ImBaseMsg

/**
 * A true result ends InterceptorChain early, so later interceptors never run.
 */
interface ChatSendInterceptor {
    /**
     * 拦截记录&消费/放行发言信息.
     *
     * @param baseMsg 即将发言的消息
     * @return [true] 拦截or消费  [false] 放行
     */
    fun intercept(baseMsg: ImBaseMsg?): Boolean
}
