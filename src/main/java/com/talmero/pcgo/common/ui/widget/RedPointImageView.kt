/*
 * Pairs an image with a red-dot image, both taken from the red_point_image_view layout inflated
 * into this RelativeLayout. Both constructors inflate and bind in the same way. imageView is
 * exposed directly, while the dot's drawable can only be changed through setRedPointDrawable.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talmero.pcgo.common.R

class RedPointImageView : RelativeLayout {

    val imageView: ImageView
    private val redDot: ImageView

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById can reach them right away.
        LayoutInflater.from(getContext()).inflate(R.layout.red_point_image_view, this, true)
        imageView = findViewById(R.id.image_iv)
        redDot = findViewById(R.id.red_dot)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.red_point_image_view, this, true)
        imageView = findViewById(R.id.image_iv)
        redDot = findViewById(R.id.red_dot)
    }

    fun setImageDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    fun setRedPointDrawable(drawable: Drawable) {
        redDot.setImageDrawable(drawable)
    }

}
