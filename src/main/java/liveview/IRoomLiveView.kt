package liveview

/** A portrait or landscape panel that RoomLiveDirectionView holds over the room's live picture. */
interface IRoomLiveView {

    fun isLandscapeView(): Boolean

    fun onPause()

    fun onResume()

    /** Clears the panel's state when it is swapped out for the other orientation's panel. */
    fun clear()

    fun setPanelVisible(isShow: Boolean)
}
