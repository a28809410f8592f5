/*
 * Builds an alert dialog whose only content is an image loaded from a URL passed in the arguments.
 * onParseArgs stores the "img_url" argument in a field, and onCreateContent reads that field, so
 * the image shows that URL only if the arguments were parsed first.
 */
package com.talmero.pcgo.channel.dialog

import log.Logger
import display.DensityUtil
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageLoader
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment

class ChannelPreViewImgDialogFragment: NormalAlertDialogFragment() {
    companion object {}

    /**
     * Stays empty if no URL argument has been parsed.
     */
    private var mGameImgUrl: String = ""

    override fun onCreateContent(container: FrameLayout?) {
        val image = ImageView(context)

        // FIT_XY stretches the image to fill the bounds without keeping its aspect ratio.
        image.scaleType = ImageView.ScaleType.FIT_XY
        // The image spans the full width at a fixed height of 180dp, with 10dp margins at the
        // start and end.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(
                context,
                180f
            )
        )
        val margin = DensityUtil.dp2px(context, 10f)
        layoutParams.setMarginStart(margin)
        layoutParams.setMarginEnd(margin)

        // If the container is null, nothing is added and no image is loaded.
        container?.let {
            it.addView(image, layoutParams)
            ImageLoader.loadImage(
                activity,
                mGameImgUrl,
                image
            )
        }
    }

    override fun onParseArgs(bundle: Bundle) {
        super.onParseArgs(bundle)
        // A missing key gives an empty string instead of null.
        mGameImgUrl = bundle.getString("img_url","")
        Logger.log("ChannelPreViewImgDialogFragment", "parseArgs mGameImgUrl ${mGameImgUrl}", 45,
            "_ChannelPreViewImgDialogFragment.kt")
    }
}
