package adsproxy

/** The splash ad proxy AdsService holds: ads.proxy.AdProxyImpl. */
typealias AdsSplashProxy = ads.proxy.AdProxyImpl
