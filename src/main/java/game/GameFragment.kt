package game

/** The in-room game page (opened by "/game/play/PlayGameFragment"), as the room screen drives it. */
interface GameFragment {

    /** Suspends the game page (stops its stream while hidden) or resumes it. */
    fun setSuspended(suspended: Boolean)
}
