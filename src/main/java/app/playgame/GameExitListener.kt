/*
 * Declares one callback, exitGame, which receives a boolean exit flag.
 */
package app.playgame

/**
 * 提供游戏退出监听
 */
interface GameExitListener {
    fun exitGame(isExitGame: Boolean)
}
