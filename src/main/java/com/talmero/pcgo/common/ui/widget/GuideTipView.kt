/*
 * A transparent, vertical, centered container that inflates common_guide_tip_view into itself.
 * Callers set its message with setTip and take the next-step TextView from getNextView. It has
 * only the attrs constructors, so it suits XML inflation.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonGuideTipViewBinding
import display.DensityUtil

class GuideTipView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CommonGuideTipViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initView()
    }

    private fun initView() {
        this.orientation = LinearLayout.VERTICAL
        this.gravity = Gravity.CENTER
        setBackgroundColor(0x00000000)
        // While it is still being constructed the view has no layout params, so it gets a default
        // of screen width by wrap content.
        if (null == layoutParams) {
            layoutParams = MarginLayoutParams(DensityUtil.getScreenWidth(context), LayoutParams.WRAP_CONTENT)
        }
        binding = CommonGuideTipViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.common_guide_tip_view, this, true)
        )
    }

    fun setTip(tip: String) {
        binding.guideTip.text = tip
    }

    /**
     * Hands the view to the caller so it can add its own click handling, since this class attaches
     * none.
     */
    fun getNextView(): TextView {
        return binding.guideNext
    }

}
