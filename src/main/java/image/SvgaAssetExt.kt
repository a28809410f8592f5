package image

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import log.Logger

/**
 * Plays the SVGA animation stored in the app's assets under [assetName] in this view; [loop]
 * repeats it until stopped, otherwise it plays once.
 */
fun SVGAImageView.loadSvgaAsset(assetName: String, loop: Boolean) {
    loops = if (loop) 0 else 1
    SVGAParser(context).decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            setVideoItem(videoItem)
            startAnimation()
        }

        override fun onError() {
            Logger.warn("SvgaAsset", "loadSvgaAsset decode failed: $assetName")
        }
    }, null)
}
