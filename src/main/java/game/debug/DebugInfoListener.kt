/*
 * Receives the formatted multi-line debug text that the presenter builds.
 */
package game.debug

interface DebugInfoListener {
    fun showDebugInfo(debugInfo: String)
}
