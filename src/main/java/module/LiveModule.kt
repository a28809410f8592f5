package module

import livestream.LiveStreamCallback

/** A fragment the room screen shows in its top area (live video, cloud game, queue). */
interface LiveModule {
    fun setLiveGameCallback(callback: LiveStreamCallback)

    /** Takes a picture of what is shown and hands it to the callback's onSnapshot. */
    fun startSnapshot()

    /** Shows or hides the controls drawn over the picture. */
    fun setControlsShown(isShow: Boolean)
}
