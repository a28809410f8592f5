/*
 * A custom setting row: a ConstraintLayout that inflates its own binding into itself and, when XML
 * attributes are present, fills the icon and name from the SettingItemView styleable and applies
 * 16dp horizontal padding, while exposing the tips TextView to callers.
 */
package com.talmero.pcgo.user.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.SettingItemViewBinding
import com.dalvenix.core.app.BaseApp

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the row's icon, name and tips views live inside
     * this layout.
     */
    private val binding = SettingItemViewBinding.inflate(
        LayoutInflater.from(
            context
        ),
        this
    )

    init {
        // Built from code without attributes, the row gets no icon, no name and no extra padding.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingItemView,
                defStyleAttr,
                0
            )
            val img = typedArray.getDrawable(R.styleable.SettingItemView_img)
            val itemName = typedArray.getString(R.styleable.SettingItemView_itemName)
            // Recycled once both values are read; the padding below rounds dp to pixels, e.g.
            // density 2.75 gives 16 * 2.75 + 0.5 = 44.5, truncated to 44 px.
            typedArray.recycle()
            // 16dp horizontal padding
            setPadding(
                (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                0,
                (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                0
            )
            binding.img.setImageDrawable(img)
            binding.itemName.text = itemName
        }
    }

    /**
     * Returns the live view rather than a copy of its text, so callers change the tips directly.
     */
    fun getTips(): TextView {
        return binding.tips
    }
}
