/*
 * Shows one topic as a horizontal chip with its name, an icon chosen by the topic's kind, and a
 * close icon. The layout is inflated straight into this view when it is built. Callers reach the
 * close icon through getCloseIcon to attach their own handler.
 */
package com.talmero.pcgo.dynamic.post.ui

import app.badge.TopicIconMapper
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicPostTopicItemViewBinding
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Common.TopicDetailModule

class DynamicTopicItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val mBinding: DynamicPostTopicItemViewBinding =
        DynamicPostTopicItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        clipToPadding = false
        gravity = Gravity.CENTER_VERTICAL
        // Converts dp to px with rounding: 6dp left and 3dp top and bottom, with no right padding.
        // At density 2.0 that gives 12px and 6px.
        setPadding(
            (6 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt(),
            (3 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt(),
            0,
            (3 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt()
        )
        setBackgroundResource(R.drawable.v)
    }

    fun getCloseIcon(): View = mBinding.topicCloseLayout

    /**
     * A null topicData only updates the close icon's visibility, so any earlier name and icon stay
     * shown.
     */
    fun bindTopic(topicData: TopicDetailModule?, isShowClose: Boolean? = true) {
        // A null flag shows the close icon
        mBinding.topicCloseLayout.isVisible = isShowClose ?: true
        topicData?.run {
            mBinding.topicNameView.text = topicName
            mBinding.topicIconView.setImageResource(TopicIconMapper.maticBallIcon(kind))
        }
    }

}
