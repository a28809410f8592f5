/*
 * Shows three sort options in a horizontal row, keeps the chosen one in filterType, and calls an
 * owner callback whenever a choice is applied. Each option's click handler calls refreshFilter,
 * which stores the value, restyles all three items so only the chosen one has a visible underline
 * and green title, and then runs the callback; the same handlers also send a report event carrying
 * the value. setBlock registers the callback and immediately reapplies the current value, so the
 * owner is called once at registration. The highlight is first drawn at that point, because the
 * init block sets only labels and listeners, not a selected state.
 */
package com.talmero.pcgo.dynamic.detail.view

import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.HomeCommentFilterViewBinding
import com.dalvenix.core.service.ServiceManager

class DynamicDetailFilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attributeSet, defStyle) {
    private val binding: HomeCommentFilterViewBinding = HomeCommentFilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var filterBlock: (()-> Unit)?= null
    /**
     * Read by owners to learn the chosen sort; only refreshFilter writes it, and it starts at
     * FILTER_DEFAULT.
     */
    var filterType = FILTER_DEFAULT
        private set
    /**
     * The mapping does not follow name order: the first item selects FILTER_SECOND (2), the second
     * item selects FILTER_FIRST (1), and the third selects FILTER_DEFAULT (3).
     */
    companion object {
        private const val FILTER_DEFAULT = 3   // 默认
        private const val FILTER_SECOND = 2
        private const val FILTER_FIRST = 1
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        bindFilterLabels()
        initClickListeners()
    }

    // 设置筛选项文本
    private fun bindFilterLabels() {
        binding.run {
            firstItem.tvTitle.text = ResourceUtil.getString(R.string.dynamic_filter_title_high)
            secondItem.tvTitle.text = ResourceUtil.getString(R.string.dynamic_filter_title_low)
            thirdItem.tvTitle.text = ResourceUtil.getString(R.string.dynamic_filter_title_normal)
        }
    }

    // 上报排序选项事件
    private fun reportOrderEvent(filterType: Int) {
        val params = ReportParams("comment_order_event")
        // The value is sent as its decimal string, so clicking the first item sends order_type
        // "2".
        params.putParam("order_type", filterType.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    // 切换过滤模式：更新 filterType，让 UI 选中态一致
    private fun refreshFilter(filterType: Int) {
        Logger.i("HomeCommentFilterView", "refreshFilter filterType=$filterType")
        this.filterType = filterType
        // Each branch sets all three items, so the previous highlight is cleared without being
        // tracked. A value other than 1, 2 or 3 would match no branch: the styles would stay as
        // they were, while the value is still stored and the callback still runs.
        when (filterType) {
            FILTER_SECOND -> {
                binding.firstItem.line?.visibility = View.VISIBLE
                binding.firstItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.theme_green))
                binding.secondItem.line.visibility = View.INVISIBLE
                binding.secondItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
                binding.thirdItem.line.visibility = View.INVISIBLE
                binding.thirdItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
            }
            FILTER_FIRST -> {
                binding.secondItem.line?.visibility = View.VISIBLE
                binding.secondItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.theme_green))
                binding.firstItem.line.visibility = View.INVISIBLE
                binding.firstItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
                binding.thirdItem.line.visibility = View.INVISIBLE
                binding.thirdItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
            }
            FILTER_DEFAULT -> {
                binding.thirdItem.line?.visibility = View.VISIBLE
                binding.thirdItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.theme_green))
                binding.firstItem.line.visibility = View.INVISIBLE
                binding.firstItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
                binding.secondItem.line.visibility = View.INVISIBLE
                binding.secondItem.tvTitle.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.txt_c))
            }
        }
        // Runs after the styles are applied, so the callback sees the new filterType; it also runs
        // when the same option is chosen again.
        filterBlock?.invoke()
    }

    //切换排序过滤模式
    private fun initClickListeners() {
        ClickSupport.setClickListener800(binding.thirdItem.btnFilter) {
            refreshFilter(FILTER_DEFAULT)
            reportOrderEvent(FILTER_DEFAULT)
        }
        // Unlike the other two handlers, this one reports before refreshing, so the report goes
        // out before the callback runs.
        ClickSupport.setClickListener800(binding.secondItem.btnFilter) {
            reportOrderEvent(FILTER_FIRST)
            refreshFilter(FILTER_FIRST)
        }
        ClickSupport.setClickListener800(binding.firstItem.btnFilter) {
            refreshFilter(FILTER_SECOND)
            reportOrderEvent(FILTER_SECOND)
        }
    }

    /**
     * Passing null removes the callback, but the items are still restyled.
     */
    fun setBlock(filterBlock: (() -> Unit)?) {
        this.filterBlock = filterBlock
        refreshFilter(filterType)
    }
}
