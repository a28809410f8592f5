/*
 * Supplies the poll interval, the poll action and a stop callback.
 */
package net.telmeto

interface PollListener {
    fun getIntervalMillis():Long
    fun run()
    fun stop()
}
