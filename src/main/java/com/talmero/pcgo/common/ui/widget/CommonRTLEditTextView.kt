package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input that follows the layout direction: in a right-to-left layout its text starts at the
 * right and is laid out by the locale's direction.
 */
class CommonRTLEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        applyDirection()
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        applyDirection()
    }

    private fun applyDirection() {
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            textDirection = View.TEXT_DIRECTION_LOCALE
            gravity = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK.inv()) or Gravity.START
        }
    }
}
