/*
 * Listener told a page's name together with a Long lifetime value.
 */
package app.config

interface PageLifetimeListener {
    fun onPageLifetime(pageName: String, liftTime: Long)
}
