package roomevent

/** The room's game was set again; gameChanged tells whether it is another game. */
class RoomGameChangeEvent(private val gameChanged: Boolean) {
    fun isGameChanged(): Boolean = gameChanged
}
