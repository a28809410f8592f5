/*
 * Shows cumulative recharge reward levels as swipeable pages, each a row of reward icons, with
 * arrows, a stage title, a progress bar toward the level limit and a receive button. Construction
 * inflates the layout, wires listeners, looks up PayGoogleViewModel and then observes its
 * totalRechargeData; bindViewModel must run first or the observer is never registered. Each pushed
 * TotalRechargeInfo refills totalRechargeList, rebuilds the pager and chooses between the progress
 * block and the receive button. A receive tap shows a countdown dialog and requests the reward for
 * mCurrentLevel, and the next emission closes the dialog.
 */
package com.talmero.pcgo.pay.recharge

import log.Logger
import display.DensityUtil
import android.app.Activity
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.image.ImageLoader
import app.report.ReportHub
import app.report.ReportParams
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.databinding.PayTotalRechargeRewardItemBinding
import com.talmero.pcgo.pay.databinding.PayTotalRechargeViewBinding
import com.talmero.pcgo.pay.google.PayGoogleViewModel
import com.talmero.pcgo.pay.google.totalRechargeData
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.StoreExt

class PayTotalRechargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        private const val TAG = "PayTotalRechargeView"
    }

    /**
     * Backs the arrows, stage title, level search and cost wording; setRewardListData refills it
     * on each data push.
     */
    var totalRechargeList = ArrayList<StoreExt.TotalRecharge>()

    private val mBinding: PayTotalRechargeViewBinding
    private var mViewModel: PayGoogleViewModel? = null

    /**
     * Level sent with the receive request and its report; starts at 1 and is overwritten by
     * info.level on every data push.
     */
    private var mCurrentLevel = 1 // 当前等级

    private val rewardItemWidth: Int = DensityUtil.dp2px(BaseApp.getContext(), 62f)
    /**
     * Used both as the row's side padding and in the gap calculation in createRewardRow.
     */
    private val rewardItemSpacing: Int = DensityUtil.dp2px(BaseApp.getContext(), 56f)

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        mBinding = PayTotalRechargeViewBinding.inflate(LayoutInflater.from(context), this)
        setupListeners()
        bindViewModel()
        observeRechargeData()
    }

    /**
     * True only while attached and hosted by an Activity that is neither finishing nor destroyed;
     * guards layout work posted to run later.
     */
    private fun isViewAlive(): Boolean {
        return isAttachedToWindow && context is Activity && !(context as Activity).run {
            isFinishing || isDestroyed
        }
    }

    private fun dismissLoading() {
        // Targets the current foreground activity, the same lookup showRechargeLoadingDialog uses.
        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }

    private fun bindViewModel() {
        mViewModel = ViewModelUtils.getViewViewModel(
            this, PayGoogleViewModel::class.java
        )
    }

    private fun setupListeners() {
        // ViewPager 滚动监听
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                setLeftOrRightIconVisible(position)
                // 根据当前选中的页面更新阶段文本
                setStageText(position)

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 左箭头点击事件
        mBinding.leftArrow.setOnClickListener {
            // At the first or last page ViewPager clamps the index into range, and the arrows are
            // hidden there anyway.
            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem - 1
        }

        // 右箭头点击事件
        mBinding.rightArrow.setOnClickListener {
            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
        }

        // The dialog stays up until totalRechargeData emits again, since observeRechargeData
        // dismisses it on every emission.
        ClickSupport.setClickListener800(mBinding.receiveButton) {
            showRechargeLoadingDialog()

            val reportParams = ReportParams("pay_total_recharge_reward_get")
            reportParams.putParam("level_id", mCurrentLevel.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)

            mViewModel?.getTotalRechargeReward(mCurrentLevel)
        }
    }

    /**
     * With three levels: page 0 hides left, shows right; page 2 hides right, shows left; page 1
     * shows both. With one level or an empty list, position 0 hides both.
     */
    private fun setLeftOrRightIconVisible(position: Int) {
        // 如果是第一页，隐藏左箭头
        if (position == 0) {
            mBinding.leftArrow.visibility = View.INVISIBLE
            mBinding.rightArrow.visibility = if (totalRechargeList.size > 1) View.VISIBLE else View.INVISIBLE
        }
        // 如果是最后一页，隐藏右箭头
        else if (position == totalRechargeList.size - 1) {
            mBinding.rightArrow.visibility = View.INVISIBLE
            mBinding.leftArrow.visibility = View.VISIBLE
        }
        // 中间页显示两个箭头
        else {
            mBinding.rightArrow.visibility = View.VISIBLE
            mBinding.leftArrow.visibility = View.VISIBLE
        }
    }

    private fun setRewardListData(info: StoreExt.TotalRechargeInfo) {
        // Null and empty lists both go to the else branch.
        val rechargeList = info.rechargeList?.takeIf { it.isNotEmpty() }
        totalRechargeList.clear()
        if (rechargeList != null) {
            // toCollection appends into the cleared list and returns that same instance.
            totalRechargeList = rechargeList.toCollection(totalRechargeList)
            // The adapter gets its own copy, so its page count stays fixed even if
            // totalRechargeList changes later.
            val adapter = TotalRechargeRewardAdapter(rechargeList.toList())
            mBinding.viewPager.adapter = adapter
            
            // 设置默认显示的页面
            val index = findLevelIndex(info.level)
            val safeCurrentItem = if (index < 0 || index >= rechargeList.size) 0 else index
            
            Logger.i(TAG, "setRewardListData currentItem=$safeCurrentItem rewadSize=${totalRechargeList.size}")
            
            // 设置当前页
            mBinding.viewPager.currentItem = safeCurrentItem
            
            // 设置左右箭头的初始显示状态
            setLeftOrRightIconVisible(safeCurrentItem)
            
            // 设置阶段文本
            setStageText(safeCurrentItem)

        } else {
            totalRechargeList.clear()
            Logger.i(TAG, "rechargeList is null")
            // An empty adapter removes all pages; the arrows and stage text keep their previous
            // state.
            val adapter = TotalRechargeRewardAdapter(emptyList())
            mBinding.viewPager.adapter = adapter
        }
    }
    
    /**
     * 设置阶段文本
     */
    private fun setStageText(position: Int) {
        // Out-of-range positions leave the previous title in place.
        if (position >= 0 && position < totalRechargeList.size) {
            mBinding.stageText.text = totalRechargeList[position].title
        }
    }

    /**
     * 创建一行奖励项的视图
     */
    fun createRewardRow(totalRecharge: StoreExt.TotalRecharge): View {
        val rowLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(rewardItemSpacing, 0, rewardItemSpacing, 0)
                gravity = Gravity.CENTER
            }

        // 计算间距
        val availableWidth = DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dp2px(BaseApp.getContext(), 15f) * 2
        val totalItemsWidth = rewardItemWidth * 3
        val totalSpacingBetweenItems = rewardItemSpacing * 2
        val remainingSpace = availableWidth - totalItemsWidth - totalSpacingBetweenItems
        val itemSpacing = remainingSpace / 2

        // 为每个奖励创建奖励项
        totalRecharge.rewards?.forEachIndexed { index, reward ->

            val rewardBinding = PayTotalRechargeRewardItemBinding.inflate(LayoutInflater.from(context))

            // 加载图片
            ImageLoader.loadImage(context, reward.icon, rewardBinding.rewardIcon)
            rewardBinding.rewardNum.text = "${reward.num}"

            // 设置布局参数
            val layoutParams =
                LinearLayout.LayoutParams(
                    rewardItemWidth,
                    rewardItemWidth
                ).apply {
                    // 添加间距
                    if (index != 0) {
                        marginStart = itemSpacing
                    }
                }
            rewardBinding.root.layoutParams = layoutParams

            rowLayout.addView(rewardBinding.root)
        }

        return rowLayout
    }

    /**
     * Returns the first matching index, or 0 when nothing matches or the list is empty.
     */
    fun findLevelIndex(level: Int): Int {
        totalRechargeList.forEachIndexed { index, item ->
            if (item.level == level) {
                return index
            }
        }
        return 0
    }

    fun observeRechargeData() {
        // Every emission closes the loading dialog; the data is applied only when the pair's
        // second flag is true.
        mViewModel?.totalRechargeData?.observe(ActivityUtil2.getLifecycleOwner(this), Observer {
            dismissLoading()
            if (it.second) {
                Logger.i(TAG, "refreshTotalRecharge")
                setTotalRechargeData(it.first)
            }
        })
    }

    /**
     * Example: 3000 of 10000 gives 30 percent and a remaining cost of 7000. Money above the limit
     * gives 100 and a cost shown as "0". A zero limit with zero money gives 0.
     */
    fun setProgressData(currentRechargeMoney: Long, currentLevelMaxMoney: Long) {
        Logger.i(TAG, "setProgressData currentRechargeMoney=$currentRechargeMoney,currentLevelMaxMoney=$currentLevelMaxMoney")
        var permaner = if (currentRechargeMoney > currentLevelMaxMoney) {
            100
        } else {
            if (0L == currentLevelMaxMoney || 0L == currentLevelMaxMoney) {
                0
            } else {
                var result = ((currentRechargeMoney.toDouble()) / currentLevelMaxMoney * 100).toInt()
                if (result > 100) {
                    result = 100
                }
                result
            }
        }

        val cost = (currentLevelMaxMoney.toDouble() - currentRechargeMoney)

        val costString = if (cost < 0) "0" else NumberFormatter.formatPriceCents(cost)

        // The last-level wording is used only while the pager shows the final page.
        if (mBinding.viewPager.currentItem == totalRechargeList.size - 1) {
            mBinding.costText.text = ResourceUtil.getString(R.string.pay_total_recharge_last_level_cost, costString)
        } else {
            mBinding.costText.text = ResourceUtil.getString(R.string.pay_total_recharge_next_level_cost, costString)
        }

        Logger.i(TAG, "progress=$permaner cost=$costString")
        mBinding.progressBar.progress = permaner
        mBinding.maxMoneyText.text = ResourceUtil.getString(R.string.pay_total_recharge_money, NumberFormatter.formatPriceCents(currentLevelMaxMoney.toDouble()))

        // The tip is also hidden when integer truncation yields 0 percent, e.g. 50 of 10000.
        if (currentRechargeMoney == 0L || permaner <= 0) {
            mBinding.currentMoneyTip.visibility = View.INVISIBLE
        } else {
            mBinding.currentMoneyText.text = ResourceUtil.getString(R.string.pay_total_recharge_money, NumberFormatter.formatPriceCents(currentRechargeMoney.toDouble()))
            mBinding.currentMoneyTip?.visibility = View.VISIBLE
            // Posted so the bar and tip have been measured. Example: bar 600 px at 30 percent
            // gives 180; with a 100 px tip the margin is 130, centring the tip on the progress
            // end. The cast requires the tip's parent to be a RelativeLayout.
            mBinding.progressBar.post {
                if (isViewAlive()) {
                    val seekBarWidth = mBinding.progressBar.width
                    val progressWidth = seekBarWidth * permaner / 100
                    val offsetWidth = mBinding.currentMoneyTip.width
                    val num = progressWidth - offsetWidth / 2
                    (mBinding.currentMoneyTip.layoutParams as RelativeLayout.LayoutParams).apply {
                        marginStart = num
                    }.let { mBinding.currentMoneyTip.layoutParams = it }
                }
            }
        }
    }

    fun setTotalRechargeData(info: StoreExt.TotalRechargeInfo?) {
        Logger.d(TAG, "info=$info")
        if (info != null) {
            visibility = View.VISIBLE

            val isReward = info.hasReceive
            mCurrentLevel = info.level

            val level = info.level
            // Must run before shouldShowReceive, which reads the pager page and list size it sets.
            setRewardListData(info)

            // Already received: the button shows only on the last page. Not received: it shows
            // once money reaches the limit.
            val shouldShowReceive =
                if (isReward) {
                    mBinding.viewPager.currentItem >= (totalRechargeList.size - 1)
                } else {
                    info.money >= info.limit
                }

            mBinding.progressLayout?.isVisible = !shouldShowReceive
            mBinding.receiveButton?.isVisible = shouldShowReceive

            // Shown but disabled after receiving, enabled only while the reward is still
            // unclaimed.
            mBinding.receiveButton.isEnabled = !isReward

            Logger.i(TAG, "setTotalRechargeData isReward=$isReward level=$level shouldShowReceive=$shouldShowReceive")

            if (!shouldShowReceive) {
                // Progress is computed only when the progress block is visible.
                setProgressData(info.money, info.limit)
            }
        } else {
            this@PayTotalRechargeView.visibility = View.GONE
            Logger.e(TAG, "setTotalRechargeData data is null")
        }
    }

    private fun showRechargeLoadingDialog() {
        // The bundle carries the receiving text and a 30000 ms countdown for the loading dialog.
        val bundle = Bundle()
        bundle.putString("common_loding_content", ResourceUtil.getString(R.string.pay_total_recharge_receiving))
        bundle.putBoolean("common_loding_is_countdown", true)
        bundle.putLong("common_loding_countdown", 30000)
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
    }

    /**
     * Each page is one reward row built by createRewardRow, created again whenever the pager
     * instantiates it.
     */
    inner class TotalRechargeRewardAdapter(
        private val list: List<StoreExt.TotalRecharge>
    ) :
        PagerAdapter() {
        override fun getCount() = list.size

        /**
         * The row view itself is the page key returned by instantiateItem, so identity comparison
         * suffices.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val rowView = createRewardRow(list[position])
            container.addView(rowView)
            return rowView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
