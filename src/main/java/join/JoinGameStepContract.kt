package join

/**
 * One step of joining a game, as JoinGameMgr drives it: entered once, left once, and told to
 * stop when the join is given up.
 */
interface JoinGameStepContract {
    fun onStepEnter()

    fun onStepExit()

    fun terminate()
}
