/*
 * A title row whose title, description, dot and extra views come from CommonTitleViewBinding.
 * Every constructor reaches the three-argument one, which inflates the binding, so binding is set
 * before any setter runs. The setters return this so they can be chained.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.common.databinding.CommonTitleViewBinding

class TitleView : ConstraintLayout {

    private var binding: CommonTitleViewBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        // The two-argument generated inflate attaches the layout's views directly into this
        // ConstraintLayout.
        binding = CommonTitleViewBinding.inflate(layoutInflater, this)
    }

    fun setDesc(descText: String?): TitleView {
        // Null or empty text hides the view: setDesc("") gives GONE and setDesc("a") gives
        // VISIBLE.
        binding!!.desc.visibility = if (descText == null || descText.isEmpty()) GONE else VISIBLE

        binding!!.desc.text = descText
        return this
    }

    fun setTitle(titleText: String?): TitleView {
        binding!!.title.visibility = if (titleText == null || titleText.isEmpty()) GONE else VISIBLE
        binding!!.title.text = titleText
        return this
    }

    fun setDotVisible(isVisible: Boolean): TitleView {
        binding!!.dot.visibility = if (isVisible) VISIBLE else GONE
        return this
    }

    fun setExtraVisible(isVisible: Boolean): TitleView {
        binding!!.extra.visibility = if (isVisible) VISIBLE else GONE
        return this
    }

    val dot: ImageView
        get() = binding!!.dot
}
