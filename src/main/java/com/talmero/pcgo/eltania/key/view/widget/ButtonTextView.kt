/*
 * Shows a key's label inside a gamepad button and sizes both its padding and its text from the
 * key's dimensions and the view's measured size. The factories build one of two types: 0, which is
 * centred, and 1, which is outlined, top-aligned and kept to one line. applyKeyModel must run
 * before the first size change, because it sets the key size and the padding ratios. When the
 * width changes, onSizeChanged turns those ratios into pixel padding and then fits the text to the
 * space left. The text is measured with mTextPaint, a copy of the view's paint taken in applyType.
 */
package com.talmero.pcgo.eltania.key.view.widget

import android.content.Context
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import app.keyconfig.util.KeySizeUtils
import app.keyconfig.util.KeyTextStyle
import app.util2.ResourceUtil
import numeric.FloatMath
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.edit.widget.GamekeyStrokeTextView
import log.Logger
import pelbevio.nano.Gameconfig.KeyModel

class ButtonTextView private constructor(context: Context, type: Int) :
    GamekeyStrokeTextView(context) {

    companion object {
        @JvmStatic
        fun create(context: Context): ButtonTextView {
            // Type 0 keeps the default multi-line behaviour. The height of 0 with a weight of 16
            // means this view takes its height as a weighted share of the parent LinearLayout.
            val textView = ButtonTextView(context, 0)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                16f
            )
            textView.gravity = Gravity.CENTER
            return textView
        }

        @JvmStatic
        fun createOutlined(context: Context): ButtonTextView {
            val textView = ButtonTextView(context, 1)
            textView.setOutlineEnable(true)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                16f
            )
            // Type 1 text sits at the top of the view. This leaves room for the bottom padding
            // ratio of 0.2 that applyKeyModel gives non-default types.
            textView.gravity = Gravity.CENTER or Gravity.TOP
            return textView
        }
    }

    /**
     * Private paint used only for measuring in autoFitTextSize, so measuring never touches the
     * view's own paint.
     */
    private val mTextPaint by lazy { TextPaint() }
    private var textType: Int = 0
    /**
     * Stays 0 until applyKeyModel runs, and autoFitTextSize does nothing while it is 0.
     */
    private var keyLookSize: Int = 0

    // padding as fractions of the view's width and height
    private var mPaddingRatio: RectF? = null

    init {
        includeFontPadding = false
        applyType(type)
    }

    fun applyKeyModel(keyModel: KeyModel) {
        val keyLook = keyModel.keyLook
        // With no key look, the size falls back to a scaled size for the value 4.
        keyLookSize = if (keyLook == null) {
            KeySizeUtils.getScaledKeySize(4)
        } else {
            FloatMath.keySize(keyLook.width, keyLook.height)
        }
        val viewType = keyModel.keyData.viewType
        var left = 0.1f
        var right = 0.1f
        // Example of the resulting ratios: a default-type view is 0.1/0/0.1/0. A type-1 view with
        // viewType 113–116 is 0.2/0/0.2/0.2, and with any other viewType it is 0.1/0/0.1/0.2.
        if (!isDefaultType() && !isAllowedViewType(viewType)) {
            val offset = 0.2f
            left = offset
            right = offset
        }
        val bottom = if (isDefaultType()) 0f else 0.2f
        mPaddingRatio = RectF(left, 0f, right, bottom)
    }

    fun applyType(type: Int) {
        textType = type
        // Copies the paint's current settings. Later changes to the view's paint are not seen by
        // mTextPaint until applyType runs again.
        mTextPaint.set(paint)
        setTextColor(ResourceUtil.getColor(R.color.gamekey_button_text))
        if (!isDefaultType()) {
            maxLines = 1
        }
    }

    fun isDefaultType(): Boolean {
        return textType == 0
    }

    fun isAllowedViewType(viewType: Int): Boolean {
        return when (viewType) {
            113,
            114,
            115,
            116,
            -> false
            else -> true
        }
    }

    /**
     * Starts from a size scaled from keyLookSize, fits it to the inner width, then caps it by the
     * inner height. The result is applied in raw pixels. The padding must already be set, because
     * the inner sizes subtract it.
     */
    fun autoFitTextSize() {
        if (width > 0 && keyLookSize > 0) {
            val size = if (isDefaultType()) {
                KeyTextStyle.scaleLargeTextSize(keyLookSize)
            } else {
                KeyTextStyle.scaleSmallTextSize(keyLookSize)
            }
            val targetWidth = width - paddingLeft - paddingRight
            val textSize = KeyTextStyle.fitTextSize(
                mTextPaint,
                text.toString(),
                size,
                targetWidth
            )
            val targetHeight = height - paddingTop - paddingBottom
            val maxTextSize = KeyTextStyle.fitTextHeight(
                mTextPaint,
                textSize,
                targetHeight
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        }
    }

    fun updatePadding() {
        if (mPaddingRatio == null) {
            Logger.w("ButtonTextView", "setPadding mPaddingRatio is null, return", 105, "_ButtonTextView.kt")
            return
        }
        // Example: at 200×100 px with ratios 0.2/0/0.2/0.2, the padding becomes left 40, top 0,
        // right 40, bottom 20.
        val left = (width * mPaddingRatio!!.left).toInt()
        val top = (height * mPaddingRatio!!.top).toInt()
        val right = (width * mPaddingRatio!!.right).toInt()
        val bottom = (height * mPaddingRatio!!.bottom).toInt()
        setPadding(left, top, right, bottom)
    }

    override fun onSizeChanged(newSize: Int, newSize2: Int, oldSize: Int, oldSize2: Int) {
        super.onSizeChanged(newSize, newSize2, oldSize, oldSize2)
        Logger.d(
            "ButtonTextView",
            "onSizeChanged text:$text, newSize:[$newSize, $newSize2], oldSize:[$oldSize, $oldSize2]",
            93,
            "_ButtonTextView.kt"
        )
        // Only a width change triggers an update. Padding is recomputed first, because
        // autoFitTextSize reads the padding values.
        if (newSize != oldSize) {
            updatePadding()
            autoFitTextSize()
        }
    }

}
