package com.talmero.room.dialog.assigncotrol.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import image.loadSvgaAsset
import com.opensource.svgaplayer.SVGAImageView

/**
 * The animation view flips between two states: visible while playing the bundled
 * live_want_play.svga asset, or gone with its animation stopped.
 */
class RoomLiveAssignSvgaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val FILE_NAME = "live_want_play.svga"
    }

    /**
     * The asset is loaded again on each call, so every bind of a wanting row starts a new load.
     */
    fun showAndPlay() {
        visibility = View.VISIBLE
        loadSvgaAsset(FILE_NAME, true)
    }

    fun hideAndStop() {
        visibility = View.GONE
        // stopAnimation runs only while an animation is running, so hiding an idle view just
        // changes its visibility.
        if (isAnimating) {
            stopAnimation()
        }
    }
}
