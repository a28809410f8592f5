/*
 * Shows a button with a fixed drawable background and displays its name text only when graphics
 * are present and no non-empty description is shown.
 */
package com.talmero.pcgo.eltania.key.view

import android.content.Context
import android.util.AttributeSet
import com.talmero.pcgo.eltania.R

class ComponentButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ButtonView(context, attrs) {
    override fun updateBackground() {
        setBackgroundResource(R.drawable.i)
    }

    override fun showNameText(text: String) {
        // The && binds tighter, so the name is skipped when there are no graphics, or when the
        // description is enabled and non-empty.
        if (!hasGraphics || isDescEnabled && !isDescEmpty()) {
            return
        }

        mTextLayout.setNameVisibility(VISIBLE)
        mTextLayout.setNameText(text)
    }
}
