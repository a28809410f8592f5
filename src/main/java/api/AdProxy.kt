package api

/** The splash ad proxy under the name ads.proxy.AdProxyImpl implements. */
typealias AdProxy = adsapi.SplashProxy
