/*
 * The player's name under the avatar: one line of small white text, ellipsized; empty hides it.
 */
package widget

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import smartwidget.SmartWidget

/**
 * A TextView as wide as getSize and as tall as its single line, pinned to the bottom centre of its
 * frame parent.
 */
class NameWidget : SmartWidget<TextView>() {

    override fun createView(): TextView {
        val view = TextView(getContext())
        view.setTextColor(Color.WHITE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        view.gravity = Gravity.CENTER
        view.layoutParams = FrameLayout.LayoutParams(getSize().width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Starts hidden, so nothing shows until setName receives a non-empty name.
        view.visibility = View.GONE
        return view
    }

    fun setName(name: String?) {
        // If getView throws, the call is dropped quietly and the name is not kept for later.
        val view = runCatching { getView() }.getOrNull() ?: return
        view.text = name
        // Both null and "" hide the view, while "Ann" shows it; the text is set before the
        // visibility either way.
        view.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
