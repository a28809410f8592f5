/*
 * Declares what a room's live view must offer to show, hide, clear and query its playback
 * controls.
 */
package player.controls

interface IRoomLiveView {

    fun showControls()

    fun hideControls()

    fun clear()

    fun setControlsShown(isShow: Boolean)

    fun isControlsShown(): Boolean
}
