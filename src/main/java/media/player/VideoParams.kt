/*
 * Mutable data class grouping playback options (mute, volume, render mode, looping), each of which
 * may be null.
 */
package media.player

import live.player.RenderMode

data class VideoParams(
    var mute: Boolean?,
    var volume: Float?,
    var renderType: RenderMode?,
    var isLoop: Boolean?
)
