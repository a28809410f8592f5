/*
 * A Glide target that gives a decoded SVGA entity to an SVGAImageView and ties playback to Glide's
 * lifecycle. setResource tags the view and installs the entity, onStart and onStop start and stop
 * the animation, and onLoadCleared removes the tag and shows the placeholder.
 */
package svga.glide

import com.bumptech.glide.request.target.ImageViewTarget
import android.graphics.drawable.Drawable
import com.opensource.svgaplayer.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.JvmOverloads

open class SvgaImageViewTarget @JvmOverloads constructor(
        val imageView: SVGAImageView,
        val clearsAfterStop: Boolean,
        val tag: String,
        val autoStart: Boolean = true
) : ImageViewTarget<SVGAVideoEntity>(imageView) {

    init {
        imageView.setClearsAfterDetached(false)
        imageView.setClearsAfterStop(clearsAfterStop)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        imageView.setTag(R.id.a, null)
        imageView.setImageDrawable(placeholder)
    }

    override fun onStart() {
        super.onStart()
        // The isAnimating check stops a second start when setResource has already begun playback.
        if (!imageView.isAnimating && autoStart) {
            imageView.startAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        imageView.stopAnimation(false)
    }

    override fun setResource(resource: SVGAVideoEntity?) {
        imageView.setTag(R.id.a, tag)
        imageView.setVideoItem(resource)
        if (autoStart) {
            imageView.startAnimation()
        }
    }
}
