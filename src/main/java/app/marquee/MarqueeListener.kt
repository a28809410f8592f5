/*
 * Callback a view implements to learn that the queue marquee stopped.
 */
package app.marquee

interface MarqueeListener {
    /**
     * 滚动停止
     */
    fun onMarqueeStopped()
}
