/*
 * Timer that starts, reports remaining time and tells whether it is running.
 */
package app.net.protocol

interface GameTimeCounter {

    fun start()

    fun getRemainTime(): Long

    fun isRunning(): Boolean
}
