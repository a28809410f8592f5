/*
 * Receives the single end-of-chain notice from the last entry step.
 */
package chatroom.step

interface TerminateListener {
    fun onTerminate()
}
