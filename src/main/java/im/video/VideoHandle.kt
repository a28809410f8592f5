/*
 * Callbacks for a click on a video item's play icon, with its data, playable item and position,
 * and for setting the orientation.
 */
package im.video

import pelbevio.nano.WebExt.CommunityGameInfoMedia

interface VideoHandle {

    fun clickPlayIcon(data: CommunityGameInfoMedia, iVideoItemShow: VideoPlayable, position: Int)

    fun setOrientation(orientation: Int)
}
