/*
 * Shows a panel of twelve clickable controls inflated from a layout and turns each click into a
 * KeyModel that is passed to a registered KeyListener. setup must run first: it stores the
 * listener, inflates the layout into this view, fills the tip text from an HTML string resource
 * and registers this view as the click handler for every control. onClick maps the clicked view's
 * id to a factory call, then logs the resulting model and forwards it.
 */
package com.talmero.pcgo.eltania.key.view.component

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.eltania.R
import app.gamekey4.GameKeyModelFactory
import app.keyboard.KeyListener
import log.Logger
import app.util2.ResourceUtil
import pelbevio.nano.Gameconfig.KeyModel

class ComponentGamepadPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Set only by setup; onClick calls it with a safe call, so a null listener means the model is
     * built and logged but goes nowhere.
     */
    private var keySelectListener: KeyListener? = null
    override fun onClick(v: View) {
        // Eight ids pair with their own fixed code plus the view's label; four ids build a model
        // from the label alone.
        val keyModel: KeyModel = when (v.id) {
            // A missing content description becomes an empty label instead of failing; for
            // example, a click on D passes 113 with D's description.
            R.id.D -> GameKeyModelFactory.createObbeNiaModel(113, v.contentDescription?.toString() ?: "")
            R.id.B -> GameKeyModelFactory.createObbeNiaModel(115, v.contentDescription?.toString() ?: "")
            R.id.H -> GameKeyModelFactory.createObbeNiaModel(114, v.contentDescription?.toString() ?: "")
            R.id.F -> GameKeyModelFactory.createObbeNiaModel(116, v.contentDescription?.toString() ?: "")
            R.id.C -> GameKeyModelFactory.createObbeNiaModel(117, v.contentDescription?.toString() ?: "")
            R.id.G -> GameKeyModelFactory.createObbeNiaModel(118, v.contentDescription?.toString() ?: "")
            R.id.I -> GameKeyModelFactory.createObbeNiaModel(111, v.contentDescription?.toString() ?: "")
            R.id.E -> GameKeyModelFactory.createObbeNiaModel(112, v.contentDescription?.toString() ?: "")
            in listOf(R.id.z, R.id.A, R.id.J, R.id.K) -> GameKeyModelFactory.createKeyModel(v.contentDescription?.toString() ?: "")
            else -> return
        }
        // Reached only for the twelve mapped ids, because any other id returns early without
        // logging or forwarding.
        Logger.info(TAG, "keyModel = $keyModel", 84, "_ComponentGamepadPanelView.kt")
        keySelectListener?.onKeyModelChanged(keyModel)
    }

    fun setup(onKeySelectListener: KeyListener) {
        keySelectListener = onKeySelectListener
        // Inflation must come before the findViewById calls below, which would otherwise find
        // nothing and throw; attachToRoot true makes the inflated views children of this layout.
        LayoutInflater.from(context).inflate(R.layout.p, this, true)

        findViewById<TextView>(R.id.N1).text =
            Html.fromHtml(ResourceUtil.getString(R.string.n))
        findViewById<View>(R.id.D).setOnClickListener(this)
        findViewById<View>(R.id.B).setOnClickListener(this)
        findViewById<View>(R.id.H).setOnClickListener(this)
        findViewById<View>(R.id.F).setOnClickListener(this)
        findViewById<View>(R.id.C).setOnClickListener(this)
        findViewById<View>(R.id.G).setOnClickListener(this)
        findViewById<View>(R.id.E).setOnClickListener(this)
        findViewById<View>(R.id.I).setOnClickListener(this)
        findViewById<View>(R.id.z).setOnClickListener(this)
        findViewById<View>(R.id.A).setOnClickListener(this)
        findViewById<View>(R.id.J).setOnClickListener(this)
        findViewById<View>(R.id.K).setOnClickListener(this)
    }

    companion object {
        private const val TAG = "ComponentGamepadPanelView"
    }
}
