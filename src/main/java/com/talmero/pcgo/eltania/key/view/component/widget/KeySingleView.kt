/*
 * Builds one small key tile as a RelativeLayout. The constructor fixes the tile's size and puts a
 * background image along the bottom. addKeyView then lays an icon or a text label of the same size
 * over that image. addRemoveButton adds a small corner icon and makes the whole tile clickable. A
 * click reports the index from the latest addKeyView call to the listener given through
 * setOnRemoveKeyListener, and does nothing when no listener is set.
 */
package com.talmero.pcgo.eltania.key.view.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp

@StabilityInferred(parameters = 0)
class KeySingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Index reported on a remove click. It stays 0 until addKeyView runs, and each later call
     * overwrites it.
     */
    private var index: Int = 0

    private var removeKeyListener: OnRemoveKeyListener? = null

    interface OnRemoveKeyListener {
        fun onKeyRemoved(index: Int)
    }

    init {
        // Width is rounded to the nearest pixel but height is truncated. At density 2.0 the tile
        // is 76 by 73 px (38*2+0.5=76.5 gives 76, and 36.5*2 gives 73), while the 35 dp children
        // come to 70 px.
        val divideWidth = (38 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        val divideHeight = (36.5f * BaseApp.getContext().resources.displayMetrics.density).toInt()
        var params = LayoutParams(divideWidth, divideHeight)

        layoutParams = params
        // Lets the child images draw past their own bounds instead of being cut off.
        clipChildren = false

        val ivDivide = ImageView(context)
        params = LayoutParams(
            (35 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt(),
            (35 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        )
        params.addRule(ALIGN_PARENT_BOTTOM)
        ivDivide.setImageResource(R.drawable.l)
        addView(ivDivide, params)
    }

    fun addKeyView(index: Int, keyType: Int, keyName: String?) {
        this.index = index
        val params = LayoutParams(
            (35 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt(),
            (35 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        )
        params.addRule(ALIGN_PARENT_BOTTOM)
        // Only these codes have an icon in getGraphicsResId. Any other code shows keyName as text,
        // and a null name shows no text.
        when (keyType) {
            111, 112, 201, 202, 204, 205, 206 -> {
                val padding = (8 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
                val ivKey = ImageView(context)
                ivKey.setPadding(padding, padding, padding, padding)
                ivKey.layoutParams = params
                ivKey.setImageResource(getGraphicsResId(keyType))
                addView(ivKey)
            }

            else -> {
                val tvText = AppCompatTextView(context)
                tvText.layoutParams = params
                tvText.text = keyName
                tvText.gravity = Gravity.CENTER
                addView(tvText)
            }
        }
    }

    fun addRemoveButton() {
        val params = LayoutParams(
            (13 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt(),
            (13 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
        )
        // The icon is anchored top-right while the key view sits at the bottom, so the 13 dp icon
        // overlaps the key's top-right corner.
        params.addRule(ALIGN_PARENT_RIGHT)
        val ivDel = ImageView(context)
        ivDel.layoutParams = params
        ivDel.setImageResource(R.drawable.m)
        addView(ivDel)

        // the whole key view reacts to the click, not only the remove icon
        setOnClickListener { handleRemoveClick(this, it) }
    }

    private fun handleRemoveClick(keyView: KeySingleView, view: View) {
        keyView.removeKeyListener?.onKeyRemoved(keyView.index)
    }

    /**
     * Returns 0 for codes outside this list. addKeyView only calls it for the listed codes.
     */
    fun getGraphicsResId(keyType: Int): Int {
        return when (keyType) {
            111 -> R.drawable.R
            112 -> R.drawable.P
            201 -> R.drawable.z
            202 -> R.drawable.F
            204 -> R.drawable.M
            205 -> R.drawable.J
            206 -> R.drawable.y
            else -> 0
        }
    }

    /**
     * Passing null clears the listener, after which clicks report nothing.
     */
    fun setOnRemoveKeyListener(listener: OnRemoveKeyListener?) {
        this.removeKeyListener = listener
    }
}
