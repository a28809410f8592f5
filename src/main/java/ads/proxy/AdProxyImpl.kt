/*
 * Implements AdProxy by owning one SplashAdDelegate for its lifetime; destroy just hands the call
 * on to that delegate.
 */
package ads.proxy

import api.AdProxy
import ads.topon.SplashAdDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 广告代理类
 */
class AdProxyImpl : AdProxy {
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate)

    private val adDelegate = SplashAdDelegate()

    override fun destroy() {
        adDelegate.destroy()
    }
}
