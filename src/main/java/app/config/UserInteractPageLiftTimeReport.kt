package app.config

/**
 * Reports the time a page stayed started (PageLifeTimeReport).
 */
interface UserInteractPageLiftTimeReport {
    fun reportPageLifeTime(pageName: String, liftTime: Long)
}
