package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

/**
 *SVGAImageView的widget
 *onAttachedToWindow->调用->startAnimation()
 *onDetachedFromWindow不采取任何动作
 *
 */
class ReUseSvgaImageView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SVGAImageView(context, attrs, defStyleAttr) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // startAnimation() runs on every attach, including a reattach after a detach.
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        // Only the superclass detach runs; nothing here undoes startAnimation().
        super.onDetachedFromWindow()

        //不做任何动作
    }
}
