/*
 * Builds a grid of daily sign-in cells from a list of day entries, four columns per row; the
 * seventh entry is a double-width reward cell. `setItemData` clears old children and sizes cells
 * and spacing from the screen width. It then adds horizontal rows to this vertical layout as each
 * row fills. `createDayView` inflates one cell and styles it by three states: signed, today and
 * reward. Tapping an unsigned cell asks the view model, set through `setViewModel`, to claim that
 * day's reward and sends reports.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import click.ClickSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDailySignExpandItemViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import app.image.ImageLoader
import log.Logger
import app.report.ReportHub
import app.report3.HomeReporter
import app.util2.ResourceUtil
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class HomeDailySignExpandItemView : LinearLayout {

    @JvmOverloads

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set here because the adapter creates this view in code without a parent. It spans the
        // full width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // 初始化视图
    }

    private var itemAdapter: HomeDailySignItemAdapter? = null
    private var viewModel: HomeDailySignViewModel? = null

    /**
     * Cell width is a fixed fraction of the screen width. For example, 1080 px gives 204 px after
     * truncation.
     */
    private fun getItemWidth(): Int {
        val screenWidth = DensityUtil.getScreenWidth(BaseApp.gContext)
        return (screenWidth * 0.1893).toInt()
    }

    /**
     * The top margin separates rows; the first row is created with 0.
     */
    fun createRow(topMargin: Int = 0): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = topMargin
            }
        }
    }

    /**
     * Inflates a fresh cell on every call. A reward cell gets a larger icon and places its reward
     * text and check icon beside the icon instead of below it.
     */
    fun createDayView(
        itemData: WebExt.DailySignInfo,
        rewardNode: Boolean
    ) : View {
        val hasSigned = itemData.isComplete
        val today = itemData.isToday

        Logger.debug(TAG, "hasSigned=$hasSigned(day=${itemData.day})", 127, "_HomeDailySignExpandItemView.kt")
        val binding = HomeDailySignExpandItemViewBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            (imgIcon.layoutParams as? android.widget.RelativeLayout.LayoutParams)?.apply {
                // Converts dp to pixels, adding 0.5 before truncating. At density 3, 28 dp gives
                // 84.5, which becomes 84 px.
                width = ((if(rewardNode) 74f else 28f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                height = ((if(rewardNode) 54f else 28f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            (tvSigned.layoutParams as? android.widget.RelativeLayout.LayoutParams)?.apply {
                // The negative start margin pulls the label back over the wide reward icon. At
                // density 3, -13 dp gives -38.5, which truncates toward zero to -38 px.
                marginStart = ((if(rewardNode) -13f else 0f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                topMargin = ((if(rewardNode) 8f else 4f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                // Removes the unused anchor before adding the chosen one, so of BELOW and RIGHT_OF
                // only the selected rule stays on the view.
                removeRule(if(rewardNode) RelativeLayout.BELOW else RelativeLayout.RIGHT_OF)
                addRule(if(rewardNode) RelativeLayout.RIGHT_OF else RelativeLayout.BELOW, imgIcon.id)
            }
            (ivSigned.layoutParams as? android.widget.RelativeLayout.LayoutParams)?.apply {
                marginStart = ((if(rewardNode) -13f else 0f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                topMargin = ((if(rewardNode) 8f else 4f) * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                removeRule(if(rewardNode) RelativeLayout.BELOW else RelativeLayout.RIGHT_OF)
                addRule(if(rewardNode) RelativeLayout.RIGHT_OF else RelativeLayout.BELOW, imgIcon.id)
            }
        }
        val textColor = ResourceUtil.getColor(if(rewardNode)  com.talmero.pcgo.modules_api.R.color.daily_sign_reward_text else com.talmero.pcgo.modules_api.R.color.daily_sign_normal_text)
        // 设置图标和文字
        ImageLoader.loadWithTransformations(
            context,
            itemData.rewardImg,
            binding.imgIcon,
            isCenterCrop = true
        )
        binding.tvDay.text = "${ResourceUtil.getString(com.talmero.pcgo.common.R.string.daily_sign_day)} ${itemData.day}"

        binding.tvDay.isEnabled = !hasSigned
        binding.tvSigned.text = "+${itemData.rewardNum}"
        binding.tvSigned.setTextColor(textColor)
        // Shows either the reward amount or the signed icon, never both.
        binding.tvSigned.visibility = if(hasSigned) View.GONE else View.VISIBLE
        binding.ivSigned.visibility = if(hasSigned) View.VISIBLE else View.GONE

        binding.ivCoin.backgroundTintMode = PorterDuff.Mode.SRC_IN
        binding.ivCoin.backgroundTintList = ColorStateList.valueOf(if(itemData.isComplete) 0xFF5F70FE.toInt() else 0xFF33356E.toInt())
        binding.tvExp.backgroundTintMode = PorterDuff.Mode.SRC_IN
        binding.tvExp.backgroundTintList = ColorStateList.valueOf(if(itemData.isComplete) 0xFF5463E1.toInt() else 0xFF1F224D.toInt())
        // 设置背景和文字颜色
        binding.tvDay.setTextColor( if (today && !hasSigned) 0xFF5F70FE.toInt() else if(hasSigned) Color.WHITE else 0x4dffffff)

        // Only today's cell gets a foreground, and it differs by whether today is already signed.
        // Other cells get an explicit null.
        if(today){
            binding.root.foreground = ResourceUtil.getDrawable(if (hasSigned) com.talmero.pcgo.common.R.drawable.home_bg_daily_signed_today else com.talmero.pcgo.common.R.drawable.home_bg_daily_sign_today)
        }else{
            binding.root.foreground = null
        }

        // A zero or negative exp value leaves the label empty rather than showing "+0".
        if (itemData.exp <= 0) {
            binding.expValue.text = ""
        } else {
            binding.expValue.text =  "${ResourceUtil.getString(com.talmero.pcgo.home.R.string.home_daily_sign_exp)} +${itemData.exp}"
        }

        // Today's unsigned cell replaces the exp label with a rotating effect. INVISIBLE keeps the
        // hidden view's space, so the cell size stays the same in both states.
        if(today && !hasSigned){
            binding.expValue.visibility = View.INVISIBLE
            binding.effectBg.visibility = View.VISIBLE
            val rotateAnimation = AnimationUtils.loadAnimation(binding.root.context, com.talmero.pcgo.home.R.anim.home_daily_sign_effect_rotate)
            binding.effectBg.startAnimation(rotateAnimation)
        }else{
            binding.effectBg.visibility = View.INVISIBLE
            binding.expValue.visibility = View.VISIBLE
        }
        return binding.root
    }

    fun setItemData(list: MutableList<WebExt.DailySignInfo>){
        // Clears the previous rows so rebinding a recycled view does not append to the old grid.
        removeAllViews()
        Logger.info(TAG, "setItemData listSize=${list.size}", 68, "_HomeDailySignExpandItemView.kt")
        itemAdapter?.setListData(list)
        val itemMinWidth = getItemWidth()
        // The gap between columns is what remains after the item spaces and four cell widths,
        // split into three gaps. For example, with a 1080 px screen, 204 px cells and a 12 px
        // space: (1080 - 48 - 816) / 3 = 72 px.
        val itemHorizontalMargin = ((DensityUtil.getScreenWidth(context) - 4 * ResourceUtil.getDimension(R.dimen.home_daily_sign_item_space) - (itemMinWidth * 4)) / 3).toInt()
        // Every cell is 119 dp tall, converted with the same +0.5 rounding.
        val itemHeight = (119 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        var currentRow = createRow() // 创建第一行
        var columnCount = 0 // 当前行的列数
        // Trace for seven entries: columnCount runs 1, 2, 3 and 4, which closes row one. It then
        // runs 5 and 6, and the reward adds 2 to reach 8, which closes row two. So days 5 and 6
        // share a row with a double-width day 7.
        list.forEachIndexed { index, itemData ->
            val rewardNode = 7 == index + 1
            var itemWidth = 0
            if(rewardNode) {
                // A reward cell spans two columns plus the gap between them, so it lines up with
                // the cells in the row above.
                itemWidth = itemMinWidth * 2 + itemHorizontalMargin
                columnCount = columnCount + 2
            }else{
                itemWidth = itemMinWidth
                columnCount += 1
            }
            val lp = LayoutParams(itemWidth, itemHeight)

            // Every cell except a row's first column gets the gap as its start margin. A reward
            // cell ending on column 8 still gets one.
            if (columnCount % 4 != 1) {
                lp.marginStart = itemHorizontalMargin
            }

            val itemView = createDayView(itemData, rewardNode)
            currentRow.addView(itemView, lp)

            // 设置点击事件
            itemView.isEnabled = !itemData.isComplete
            // Completed cells are disabled, so Android does not deliver taps to this listener for
            // them. An unsigned tap requests that day's reward and sends three reports.
            ClickSupport.setClickListener800(itemView) {
                Logger.info(TAG, "click signBtn", 102, "_HomeDailySignExpandItemView.kt")
                viewModel?.requestDailySignReward(itemData.day)
                // 上报签到点击事件
                HomeReporter.reportClick(viewModel?.getCurrentSignDay() ?: "", "sign")
                ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_explore_discover_sign_click")

                ServiceManager.getService(ReportHub::class.java).report("home_daily_sign_receive")
            }

            // 如果是当前行的最后一个，或者是最后一个元素
            if (columnCount % 4 == 0) {
                // The row is attached once four columns are filled, and the next row starts with a
                // top gap.
                addView(currentRow) // 添加当前行到容器
                currentRow = createRow(ResourceUtil.getDimension(R.dimen.home_daily_sign_item_space).toInt()) // 创建新行
            } else if (index == list.size - 1) {
                // A final partial row is attached here; without this, its cells would never be
                // shown.
                addView(currentRow) // 添加最后一行到容器
            }
        }
    }

    fun setViewModel(viewModel: HomeDailySignViewModel){
        this.viewModel = viewModel
    }

    companion object {
        private const val TAG = "HomeDailySignExpandItemView"
    }
}
