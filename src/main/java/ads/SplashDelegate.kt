package ads

/**
 * An ad network's splash ad side (ads.topon.SplashAdDelegate).
 */
interface SplashDelegate {
    fun destroy()
}
