/*
 * Inflates a mouse-button layout through view binding at construction and, once bindListener is
 * called, turns taps on five buttons into mouse KeyModels sent to the given listener. bindListener
 * also fills the tip text from an HTML string resource. Each button passes its own fixed code and
 * its content description, or an empty string when that is missing, to
 * GameKeyModelFactory.createMouseKeyModel.
 */
package com.talmero.pcgo.eltania.key.view.component

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameComponentMouseLayoutBinding
import app.gamekey4.GameKeyModelFactory
import app.keyboard.KeyListener
import app.util2.ResourceUtil

class ComponentMousePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The two-argument inflate attaches the inflated views to this layout, so no separate addView
     * is needed.
     */
    private val binding =
        GameComponentMouseLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Calling this again replaces every button's handler, since a view keeps only its last click
     * listener.
     */
    fun bindListener(listener: KeyListener) {
        binding.tvTips.setText(
            Html.fromHtml(ResourceUtil.getString(R.string.n))
        )
        // The listener is captured in each lambda; codes differ per button, e.g. left passes 201,
        // middle 202 and right 206.
        binding.btnMouseLeft.setOnClickListener {
            listener.onKeyModelChanged(
                GameKeyModelFactory.createMouseKeyModel(
                    201,
                    it.contentDescription?.toString() ?: ""
                )
            )
        }
        binding.btnMouseMiddle.setOnClickListener {
            listener.onKeyModelChanged(
                GameKeyModelFactory.createMouseKeyModel(
                    202,
                    it.contentDescription?.toString() ?: ""
                )
            )
        }
        binding.btnMouseRight.setOnClickListener {
            listener.onKeyModelChanged(
                GameKeyModelFactory.createMouseKeyModel(
                    206,
                    it.contentDescription?.toString() ?: ""
                )
            )
        }
        // The scroll buttons use the same factory call, with 204 for up and 205 for down.
        binding.btnScrollUp.setOnClickListener {
            listener.onKeyModelChanged(
                GameKeyModelFactory.createMouseKeyModel(
                    204,
                    it.contentDescription?.toString() ?: ""
                )
            )
        }
        binding.btnScrollDown.setOnClickListener {
            listener.onKeyModelChanged(
                GameKeyModelFactory.createMouseKeyModel(
                    205,
                    it.contentDescription?.toString() ?: ""
                )
            )
        }
    }
}
