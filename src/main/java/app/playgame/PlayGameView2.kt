package app.playgame

/** The play screen as its presenter sees it. */
interface PlayGameView2 {
    /** Closes the play screen without asking the game manager to exit again. */
    fun exitGameFragment()
}
