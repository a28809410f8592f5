/*
 * Forwards every native-ad request to one TopOnNativeDelegate created with the proxy, so the ads
 * handed out by getNextNativeAd and the views built for them come from the same delegate. Most
 * calls are logged before forwarding, while destroyNativeAd logs only after the delegate has
 * released the ad.
 */
package ads.proxy

import log.Logger
import api.NativeProxy
import ads.topon.TopOnNativeDelegate
import android.content.Context
import android.view.View

/**
 * desc: 原生广告的代理类
 */
class NativeAdProxy : NativeProxy{

    private var delegate : TopOnNativeDelegate = TopOnNativeDelegate()

    override fun getNextNativeAd(scenarioId: String): Any? {
        Logger.i(TAG, "getNextNativeAd", 46, "_AdsNativeProxy.kt")
        return delegate.takeAd(scenarioId)
    }

    override fun createView(context: Context): View {
        Logger.i(TAG, "createView", 51, "_AdsNativeProxy.kt")
        return delegate.createNativeView(context)
    }

    override fun createSimpleView(context: Context): View {
        Logger.i(TAG, "createSimpleView", 56, "_AdsNativeProxy.kt")
        return delegate.createSimpleView(context)
    }

    /**
     * Unlike the other view builders, this one may return null, passed straight through from the
     * delegate's createMediaView.
     */
    override fun createPlainView(context: Context): View? {
        return delegate.createMediaView(context)
    }

    override fun destroyNativeAd(nativeAd: Any) {
        delegate.destroyAd(nativeAd)
        Logger.i(TAG, "destroy", 66, "_AdsNativeProxy.kt")
    }

    companion object{
        private const val TAG = "AdsNativeProxy"
    }
}
