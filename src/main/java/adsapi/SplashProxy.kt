package adsapi

/**
 * The splash ad of the ad module (AdModule.getSplashProxy); implemented by ads.proxy.AdProxyImpl.
 */
interface SplashProxy {
    fun destroy()
}
