/*
 * A text view whose setText override passes the text and buffer type straight to
 * AppCompatTextView, so it behaves the same.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FixSupportWordMixTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var defaultLimit = 16

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }
}
