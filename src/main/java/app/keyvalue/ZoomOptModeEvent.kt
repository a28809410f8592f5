package app.keyvalue

/** Posted on the event bus when the game picture's zoom mode is entered (true) or left (false). */
class ZoomOptModeEvent(val zoom: Boolean) {
    fun isZoom(): Boolean = zoom
}
