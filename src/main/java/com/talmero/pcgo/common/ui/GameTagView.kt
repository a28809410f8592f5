/*
 * Shows an image with tags in one of two tag views, configured from XML attributes. At
 * construction, init reads the attributes, inflates game_tag_view into this layout, looks up its
 * children and sizes the image. setTagAndImage then loads an image URL and sends the tags to one
 * tag view. displayMode picks that view: 0 uses the first, 1 to 3 the second, and
 * updateTagVisibility shows only the chosen one.
 */
package com.talmero.pcgo.common.ui

import log.Logger
import app.image.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView
import pelbevio.nano.WebExt.LiveStreamTagInfo

class GameTagView : RelativeLayout {
    private var tagSpacingTop = 0f
    private var tagSpacingBottom = 0f
    private var cornerRadius = 0f
    private var displayMode = 0
    private var widthMode = 0
    private var heightMode = 0
    private var imageView: RoundedRectangleImageView? = null
    private var firstTagView: CommonTagView? = null
    private var secondTagView: CommonTagView? = null
    private lateinit var watchNumText: TextView
    private var imageHeight = 0
    private var imageWidth = 0
    private var tagSpacingStart = 0f
    private var tagSpacingEnd = 0f


    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet, defStyleAttr)
    }

    @DrawableRes
    private fun getImageDefaultBG(): Int {
        return R.drawable.game_tag_default_bg
    }

    /**
     * With no attribute set every field stays 0, so the image gets width and height 0 and
     * displayMode 0 shows the first tag view. Dimensions are read as whole pixels and then widened
     * to Float, and the TypedArray is recycled after the last read.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs == null) {
            return
        }
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.GameTagView,
                defStyle,
                0
            )

        imageHeight =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_imageHeight, 0)
        imageWidth = typedArray.getDimensionPixelSize(R.styleable.GameTagView_imageWidth, 0)
        tagSpacingStart =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_tagSpacingStart, 0).toFloat()
        tagSpacingEnd =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_tagSpacingEnd, 0).toFloat()
        tagSpacingTop =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_tagSpacingTop, 0).toFloat()
        tagSpacingBottom =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_tagSpacingBottom, 0).toFloat()
        cornerRadius =
            typedArray.getDimensionPixelSize(R.styleable.GameTagView_cornerRadius, 0).toFloat()
        displayMode = typedArray.getInt(R.styleable.GameTagView_displayMode, 0)
        widthMode = typedArray.getInt(R.styleable.GameTagView_widthMode, 0)
        heightMode = typedArray.getInt(R.styleable.GameTagView_heightMode, 0)
        typedArray.recycle()
    }

    /**
     * Attributes must be read before setupImageView, because it sizes the image from imageWidth,
     * imageHeight and the two modes.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        readAttributes(context, attrs, defStyle)
        LayoutInflater.from(context).inflate(R.layout.game_tag_view, this, true)
        imageView =
            findViewById(R.id.game_tag_image)
        firstTagView =
            findViewById(R.id.game_tag_first_tag)
        secondTagView = findViewById(R.id.game_tag_second_tag)
        watchNumText =
            findViewById(R.id.video_tag_watch_num)
        setupImageView()
        updateTagVisibility()
    }

    fun setupImageView() {
        imageView?.apply {
            // The cast throws ClassCastException unless the inflated image carries
            // RelativeLayout.LayoutParams.
            val params = layoutParams as LayoutParams
            // A non-negative mode means use the pixel size from the attributes. A negative mode is
            // used as the size itself, so -1 gives MATCH_PARENT and -2 WRAP_CONTENT, while the
            // default 0 takes imageWidth.
            params.width = if (widthMode
                >= 0
            ) imageWidth else widthMode
            params.height = if (heightMode
                >= 0
            ) imageHeight else heightMode
            layoutParams = params
            radius = cornerRadius
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(getImageDefaultBG())
        }
    }

    @JvmOverloads
    fun setTagAndImage(
        imageUrl: String,
        tags: List<String>?,
        videoTagInfo: LiveStreamTagInfo? = null,
        isNewGameTag: Boolean? = false,
        isPriorityGameTag: Boolean? = false
    ) {
        val defaultBG = getImageDefaultBG()
        if (imageView != null) {
            ImageLoader.loadWithTransformations(
                context,
                imageUrl,
                imageView!!,
                defaultBG,
                defaultBG,
            )
        }
        // Null flags count as false. With no tags and neither flag set, both tag views are hidden.
        // Otherwise visibility is restored first, because an earlier call may have hidden both,
        // and the tags go to the first view in mode 0 and to the second in any other mode.
        if (tags.isNullOrEmpty() && isNewGameTag != true && isPriorityGameTag != true) {
            firstTagView?.visibility = View.GONE
            secondTagView?.visibility = View.GONE
        } else {
            updateTagVisibility()
            if (displayMode == 0) {
                firstTagView?.setTags(tags, isNewGameTag == true, isPriorityGameTag == true)
            } else {
                secondTagView?.setTags(tags, isNewGameTag == true, isPriorityGameTag == true)
            }
        }
        // videoTagInfo is only logged here.
        Logger.log(TAG, "setTagAndImage videoTagInfo $videoTagInfo", 127, "_GameTagView.kt")
    }

    /**
     * Mode 0 shows only the first tag view, modes 1, 2 and 3 only the second, and any other value
     * hides both.
     */
    fun updateTagVisibility() {
        firstTagView?.visibility = if (displayMode == 0) View.VISIBLE
        else View.GONE
        secondTagView?.visibility =
            if (displayMode == 1 || displayMode == 2 || displayMode == 3) View.VISIBLE
            else View.GONE
    }

    companion object {
        private const val TAG = "GameTagView"
    }
}
