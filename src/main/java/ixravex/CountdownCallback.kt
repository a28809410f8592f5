/*
 * Listener for a countdown, told a seconds value on each tick, on finish and on cancel.
 */
package ixravex

interface CountdownCallback {
    fun onCountdown(seconds: Int)

    fun onFinish()

    fun onCancel()
}
