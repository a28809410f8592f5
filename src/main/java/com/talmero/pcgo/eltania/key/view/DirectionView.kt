/*
 * Draws a round direction pad whose four arrow slots show the image or label configured for the
 * key model at keyIndex, and filters touches to the circle inscribed in the view. setLayoutParams
 * rebuilds the circular touchRegion and the inset physicalRect used by the overlay paint, then
 * pads the key container to match. refreshKeyViews clears the container and resets the four
 * arrows, then re-adds one cached view per configured direction. It runs on attach and on matching
 * edit events. Cached views live in viewCache across refreshes, so they must leave the container
 * before they are added again.
 */
package com.talmero.pcgo.eltania.key.view

import log.Logger
import display.DensityUtil
import app.config3.AppLogger
import app.gamekey.GameKeyInternalService
import app.gamekey.touch.AbsKeyTouchProxy
import app.gamekey3.GameKeySupport
import app.keyconfig.util.KeyTextStyle
import app.util2.ResourceUtil
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.text.TextPaint
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameDirectionViewBinding
import game.keysubline.CanvasOverlay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import im.events.KeyEditEvent
import im.events.KeyModeChangedEvent

class DirectionView(context: Context) : ConstraintLayout(context), AbsKeyTouchProxy.TouchFilter, CanvasOverlay {
    companion object {
        private const val INITIAL_CAPACITY = 8

        // View tag key holding the url of the image already loaded into a cached view
        private val IMAGE_TAG_KEY = 1767417645
    }

    private val binding = GameDirectionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Caches direction views keyed by direction for images and by direction + 4 for labels, so
     * repeated refreshes reuse views and their loaded images.
     */
    private val viewCache = SparseArray<View>(INITIAL_CAPACITY)

    /**
     * Replaced on every setLayoutParams. Until layout params are first set it is empty, so
     * shouldSkip skips every ACTION_DOWN from a non-virtual source.
     */
    var touchRegion: Region = Region()
    /**
     * Selects the key model that refreshKeyViews reads and that KeyEditEvent must match. Set it
     * before attaching, because attaching triggers a refresh.
     */
    var keyIndex = 0

    private val textPaintLazy = lazy {
        TextPaint().apply { set(Paint()) }
    }

    private val regionPaintLazy = lazy { KeyTextStyle.createFillPaint() }

    override val physicalRect: RectF by lazy { RectF() }

    private val mTextPaint by textPaintLazy

    override val physicalRegionPaint: Paint by regionPaintLazy

    /**
     * Starts hidden while the session is in key edit mode. Later changes come from
     * onKeyModeChangedAction.
     */
    init {
        visibility = when {
            GameKeyInternalService.sessionStore.isKeyEditMode() -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    override fun shouldIntercept(event: MotionEvent): Boolean {
        return super.shouldIntercept(event)
    }

    override fun shouldSkip(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Touches inside the circle always pass. Outside it, only an ACTION_DOWN from a
        // non-virtual source is skipped, so moves and ups of a gesture that began inside still get
        // through.
        return when {
            touchRegion.contains(x, y) -> false
            event.action == MotionEvent.ACTION_DOWN && !GameKeySupport.isVirtualSource(event) -> {
                Logger.warn("DirectionView", "onTouch region is invalid!", 131, "_DirectionView.kt")
                true
            }
            else -> false
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // The touch region is rebuilt first because the rect below is derived from its bounds.
        updateTouchRegion(params)
        val region = touchRegion.bounds
        val w = region.width() * KeyTextStyle.getKeyPadding()
        val h = region.height() * KeyTextStyle.getKeyPadding()
        val offsetX = (region.width() - w) / 2f
        val offsetY = (region.height() - h) / 2f
        // Example: with bounds of 200x200 and a key padding of 0.8, w = h = 160 and both offsets
        // are 20. That gives physicalRect (20, 20, 180, 180) and 20 px of container padding on
        // each side.
        physicalRect.set(offsetX, offsetY, offsetX + w, offsetY + h)
        val padding = physicalRect.left.toInt()
        binding.keyContainer.setPadding(padding, padding, padding, padding)
    }

    // The touchable area is the circle inscribed in the view's width
    private fun updateTouchRegion(params: ViewGroup.LayoutParams) {
        val width = params.width
        val height = params.height
        val x = width shr 1
        val y = height shr 1
        // The radius comes from the width only. For 200x300 params the circle is centred at (100,
        // 150) with radius 100 and clipped to (0, 50, 200, 250).
        val r = width shr 1
        val path = Path().apply {
            addCircle(x.toFloat(), y.toFloat(), r.toFloat(), Path.Direction.CW)
        }
        val clip = Region(x - r, y - r, x + r, y + r)
        touchRegion = Region().apply { setPath(path, clip) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
        refreshKeyViews()
    }

    override fun onDetachedFromWindow() {
        AppLogger.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEditEvent(event: KeyEditEvent) {
        // Refreshes only for edits to this view's key index that were made in the same adding
        // state GameKeySupport reports for this view.
        if (event.keyIndex == keyIndex && GameKeySupport.isKeyModelAdding(this) == event.isKeyModelAdding) {
            refreshKeyViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(event: KeyModeChangedEvent) {
        visibility = when {
            // Mode 2 hides the pad, and any other mode shows it.
            event.mode == 2 -> INVISIBLE
            else -> VISIBLE
        }
        invalidate()
    }

    override fun drawOverlay(canvas: Canvas) {
        super.drawOverlay(canvas)
    }

    override fun shouldDrawOverlay(view: View): Boolean {
        return super.shouldDrawOverlay(view)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (shouldDrawOverlay(this)) {
            // The overlay is drawn before the children, so the arrow images and labels paint over
            // it.
            drawOverlay(canvas)
        }
        super.dispatchDraw(canvas)
    }

    fun refreshKeyViews() {
        with(binding) {
            // Cached views must leave the container before they are re-added, because addView
            // throws for a view that already has a parent.
            keyContainer.removeAllViews()
            ivLeft.setImageResource(R.drawable.b)
            ivTop.setImageResource(R.drawable.b)
            ivRight.setImageResource(R.drawable.b)
            ivBottom.setImageResource(R.drawable.b)
        }
        // With key data disabled, the pad keeps every arrow reset and has no direction views.
        if (!GameKeySupport.isKeyDataEnabled(keyIndex)) {
            return
        }

        // Each direction view gets a quarter of the view width, for example 50 px in a 200 px pad.
        val imgSize = layoutParams.width shr 2
        // -1 means no label has been seen yet. After that it holds the smallest fitted size among
        // the labels.
        var fixedTextSize = -1F
        GameKeyInternalService.sessionData.getKeyModel(keyIndex)?.keyData?.descMap?.let {
            for ((key, btnDesc) in it) {
                // An image url takes precedence over a text description. Entries with neither get
                // no view, and their arrow stays reset.
                val view = if (btnDesc.imageUrl.isNotEmpty()) {
                    obtainImageView(key, btnDesc.imageUrl, imgSize)
                } else if (btnDesc.buttonDesc.isNotEmpty()) {
                    // Text views are cached at key + 4 so they do not clash with image views
                    obtainTextView(key + 4, btnDesc.buttonDesc).also {
                        if (fixedTextSize < 0 || it.textSize < fixedTextSize) {
                            fixedTextSize = it.textSize
                        }
                    }
                } else {
                    continue
                }
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.width = imgSize
                params.height = imgSize
                // Key 0 is top, 1 is bottom, 2 is left and 3 is right. Any other key keeps the
                // gravity already in its params and changes no arrow.
                when (key) {
                    0 -> {
                        params.gravity = Gravity.CENTER_HORIZONTAL
                        binding.ivTop.setImageResource(R.drawable.a)
                    }
                    3 -> {
                        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        binding.ivRight.setImageResource(R.drawable.a)
                    }
                    1 -> {
                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        binding.ivBottom.setImageResource(R.drawable.a)
                    }
                    2 -> {
                        params.gravity = Gravity.CENTER_VERTICAL
                        binding.ivLeft.setImageResource(R.drawable.a)
                    }
                }
                binding.keyContainer.addView(view, params)
            }
        }
        // All direction labels share the smallest fitting text size
        for (i in 0 until binding.keyContainer.childCount) {
            (binding.keyContainer.getChildAt(i) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fixedTextSize)
        }
    }

    private fun obtainTextView(key: Int, buttonDesc: String): TextView {
        if (viewCache.get(key) == null) {
            viewCache.put(key, TextView(context).apply {
                includeFontPadding = false
                maxLines = 1
                setTextColor(ResourceUtil.getColor(R.color.u))
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            })
        }
        val tvDirection = viewCache.get(key) as TextView
        // Each label first gets its own fitting size, which refreshKeyViews later overrides with
        // the smallest size among all labels.
        tvDirection.setTextSize(TypedValue.COMPLEX_UNIT_PX, measureFittingTextSize(buttonDesc))
        tvDirection.text = buttonDesc
        return tvDirection
    }

    private fun obtainImageView(key: Int, url: String, size: Int): ImageView {
        if (viewCache.get(key) == null) {
            viewCache.put(key, ImageView(context).apply {
                // The size is applied only when the view is created. refreshKeyViews overwrites
                // width and height on every pass anyway.
                layoutParams = FrameLayout.LayoutParams(size, size)
            })
        }
        val imageView = viewCache.get(key) as ImageView
        // Glide is asked to load only when the url differs from the one tagged on this cached
        // view, so repeated refreshes keep the image already shown.
        if (imageView.getTag(IMAGE_TAG_KEY) != url) {
            Glide.with(imageView.context).load(url).into(imageView)
            imageView.setTag(IMAGE_TAG_KEY, url)
        }
        return imageView
    }

    // Shrinks the text size step by step until the text fits a quarter of the view width
    private fun measureFittingTextSize(text: String): Float {
        val maxWidth = layoutParams.width.shr(2).toFloat()
        var textSize = maxWidth
        // Example: a 200 px pad at density 2 starts at 50 px, steps down by 2 px, and stops at a
        // floor of 6 px.
        val reduceStep = DensityUtil.dp2px(context, 1f).toFloat()
        val minSize = DensityUtil.dp2px(context, 3f).toFloat()
        mTextPaint.textSize = textSize
        while (mTextPaint.measureText(text) > maxWidth) {
            textSize -= reduceStep
            when {
                // Once the next size would reach the 3 dp floor, the floor is returned without
                // checking whether the text fits at that size.
                textSize > minSize -> mTextPaint.textSize = textSize
                else -> return minSize
            }
        }
        return textSize
    }
}
