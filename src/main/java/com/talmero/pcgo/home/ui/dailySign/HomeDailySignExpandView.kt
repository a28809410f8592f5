/*
 * Shows an expanded daily sign-in panel: a horizontal RecyclerView paged one week at a time, a row
 * of dot indicators, a VIP recharge button and a task button. initData drives the flow: it finds
 * the last completed day, splits the list into 7-day pages with groupByWeek, builds one dot per
 * page, hands the pages to the adapter, scrolls to the page holding the last signed day and marks
 * its dot. After a swipe settles, a scroll listener moves the selected dot to the page now shown.
 * fromSource is stored by initData and read by both click handlers for reporting, so clicks before
 * initData report an empty source.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.config.AppComponent
import click.setClickListener800
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDailySignExpandViewBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import log.Logger
import app.report3.HomeReporter
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt.DailySignInfo
import pelbevio.nano.WebExt.DailySignInfoVipButton
import pelbevio.nano.WebExt.GetDailySignInfoListRes

class HomeDailySignExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Set by initData and passed to HomeReporter on each button click; it stays empty until
     * initData runs.
     */
    private var fromSource = ""
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout; Kotlin runs property initializers and init blocks in declaration order, so
     * this exists before init calls setupRecycler.
     */
    private val binding: HomeDailySignExpandViewBinding = HomeDailySignExpandViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created in setupRecycler; the safe calls in setViewModel and setSignData do nothing while it
     * is null.
     */
    private var adapter: HomeDailySignExpandAdapter? = null

    init {
        setupRecycler()
        setupListeners()
    }

    fun setViewModel(viewModel: HomeDailySignViewModel) {
        adapter?.setViewModel(viewModel)
    }

    /**
     * Rebuilds the dots from scratch. With 0 or 1 pages no dots are added, and setIndicatePos then
     * returns early because its position is out of range. For example, listSize 3 gives dot 0
     * selected and dots 1 and 2 normal, each with a 5dp start margin.
     */
    fun addIndicators(listSize: Int) {
        binding.indicatorLayout.removeAllViews()
        if (listSize <= 1) {
            Logger.i(TAG, "addIndicate listSize is zero")
            return
        }
        for (index in 0 until listSize) {
            val view = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // The first dot gets no leading margin and starts selected, matching a fresh list
            // shown from page 0.
            if (index != 0) {
                params.marginStart = DensityUtil.dp2px(context, 5f)
                view.setImageResource(R.drawable.home_daily_sign_indicator_normal)
            } else {
                view.setImageResource(R.drawable.home_daily_sign_indicator_selected)
            }
            binding.indicatorLayout.addView(view, params)
        }
    }

    /**
     * Highlights only the dot at pos and resets the others. The cast assumes indicatorLayout holds
     * only the ImageViews added by addIndicators.
     */
    private fun setIndicatePos(pos: Int) {
        val childCount = binding.indicatorLayout.childCount
        Logger.d(TAG, "setIndicatePos count=$childCount pos=$pos")
        if (pos < 0 || pos >= childCount) {
            Logger.i(TAG, "setIndicatePos pos beyond childCount")
            return
        }
        for (index in 0 until childCount) {
            val childView = binding.indicatorLayout.getChildAt(index) ?: continue
            val drawableRes = if (index == pos) {
                R.drawable.home_daily_sign_indicator_selected
            } else {
                R.drawable.home_daily_sign_indicator_normal
            }
            (childView as ImageView).setImageResource(drawableRes)
        }
    }

    fun initData(res: GetDailySignInfoListRes?, from: String) {
        this.fromSource = from
        if (res == null) {
            Logger.e(TAG, "initData res is null")
            return
        }
        Logger.i(TAG, "initData res=$res")
        // Ends as the day number of the last completed entry in list order, not a count of
        // completed entries; for example, days 1 to 10 with days 1 to 9 complete give 9.
        var signedCount = 0
        res.list.forEach {
            if (it.isComplete) {
                signedCount = it.day.toInt()
            }
        }
        val currentItem = getInitCurrentItem(res.list?.size ?: 0, signedCount)
        Logger.i(TAG, "initData currentItem=$currentItem currentSignedDay=$signedCount")
        // The order matters: the dots must exist before setIndicatePos can select one, and
        // setSignData scrolls the list to the same page the dot marks.
        val signDays = groupByWeek(res)
        addIndicators(signDays.size)
        setSignData(signDays, currentItem)
        setIndicatePos(currentItem)
        setRechargeVipBtn(res.vipButton)
        // Only the "task" source hides the task button; other sources leave its visibility
        // unchanged.
        if (from == "task") {
            binding.taskBtn.isVisible = false
        }
    }

    // Splits the sign days into pages of 7 days; the last page keeps the remainder
    fun groupByWeek(res: GetDailySignInfoListRes?): MutableList<MutableList<DailySignInfo>> {
        val weekItems = mutableListOf<MutableList<DailySignInfo>>()
        if (res == null || res.list.isEmpty()) {
            return weekItems
        }
        // Pages are subList views backed by this copy, so they don't depend on the list object
        // inside res.
        val copyList = mutableListOf<DailySignInfo>().apply {
            addAll(res.list)
        }
        val size = copyList.size
        // Up to 7 days form a single page, which is the whole copy.
        if (size <= 7) {
            weekItems.add(copyList)
            return weekItems
        }
        // For example, 17 days give fullListSize 2 and mod 3, so the pages are [0,7), [7,14) and
        // [14,17).
        val fullListSize = size / 7
        val mod = size - fullListSize * 7
        for (index in 0 until fullListSize) {
            val subList = copyList.subList(index * 7, 7 * (index + 1))
            weekItems.add(subList)
        }
        if (mod > 0) {
            val subList = copyList.subList(size - mod, size)
            weekItems.add(subList)
        }
        return weekItems
    }

    /**
     * Three states: null hides the button; VIP with the reward complete shows a disabled button
     * with the received-reward text and goldNum; otherwise the recharge text is shown, and the
     * button is enabled only for non-VIP users.
     */
    private fun setRechargeVipBtn(rechargeVipBtn: DailySignInfoVipButton?) {
        if (rechargeVipBtn == null) {
            binding.rechargeVipBtn.isVisible = false
            return
        }
        if (rechargeVipBtn.isVip && rechargeVipBtn.isComplete) {
            binding.rechargeVipBtn.isEnabled = false
            binding.rechargeVipText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.vip_btn_complete_text))
            binding.rechargeVipIcon.setImageResource(R.drawable.home_daily_sign_vip_complete)
            binding.rechargeVipText.text = ResourceUtil.getFormattedString(R.string.home_daily_sign_vip_reward_received,
                rechargeVipBtn.goldNum)
            binding.rechargeVipBtn.isVisible = true
        } else {
            binding.rechargeVipBtn.isEnabled = !rechargeVipBtn.isVip
            binding.rechargeVipText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.vip_btn_normal_text))
            binding.rechargeVipIcon.setImageResource(R.drawable.home_daily_sign_vip_normal)
            binding.rechargeVipText.text = ResourceUtil.getString(R.string.home_daily_sign_recharge_vip)
            binding.rechargeVipBtn.isVisible = true
        }
    }

    /**
     * Each adapter item is one page. PagerSnapHelper snaps to a whole item after a swipe, so the
     * first visible position equals the page index that the indicator uses.
     */
    private fun setupRecycler() {
        adapter = HomeDailySignExpandAdapter(context)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Updating only at idle moves the dot once per settled swipe.
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and that case
                // is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstPosition: Int = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    Logger.d(TAG, "onScrollStateChanged firstPosition=$firstPosition")
                    if (firstPosition != -1) {
                        setIndicatePos(firstPosition)
                    }
                }
            }
        })

        binding.rechargeVipBtn.setClickListener800 {
            Logger.i(TAG, "click rechargeVipBtn")
            // Opens the VIP page through an ARouter path, passing this screen as the entry source,
            // then reports the click.
            ARouter.getInstance().build("/pay/vip/VipPageActivity")
                .withString("from", "sign")
                .withString("order_source", "daily_sign")
                .navigation()
            HomeReporter.reportClick(fromSource, "vip")
        }

        binding.taskBtn.setClickListener800 {
            Logger.i(TAG, "click taskBtn")
            ServiceManager.getService(AppComponent::class.java).appJumpCtrl.jump()
            HomeReporter.reportClick(fromSource, "task")
        }
    }

    /**
     * An empty list returns before touching the adapter, so any pages shown earlier stay in place.
     * scrollToPosition jumps to the page without animation.
     */
    fun setSignData(list: MutableList<MutableList<DailySignInfo>>, currentItem: Int) {
        if (list.isEmpty()) {
            Logger.i(TAG, "setSignData list is null")
            return
        }
        adapter?.setSignDays(list)
        binding.recyclerView.scrollToPosition(currentItem)
    }

    // Index of the 7-day page that holds the last signed day
    fun getInitCurrentItem(allRewardSize: Int, signedCount: Int): Int {
        // The result is ceil(signedSize / 7) - 1, the page index for the 7-day pages made by
        // groupByWeek.
        var currentItem = 0
        Logger.i(TAG, "getInitCurrentItem signedCount=$signedCount allRewardSize=$allRewardSize")
        // Any signedCount below 7 falls on the first page, so 0 is returned early.
        if (allRewardSize == 0 || signedCount == 0 || signedCount < 7) {
            return currentItem
        }
        // Clamped to the list size so the page index cannot pass the last page.
        val signedSize = if (signedCount <= allRewardSize) signedCount else allRewardSize
        currentItem = signedSize / 7
        // For example, signedCount 17 with 21 days gives 17/7 = 2 with remainder 3, so 3, minus 1
        // gives page 2 (days 15 to 21). signedCount 14 gives 2 with no remainder, minus 1 gives
        // page 1 (days 8 to 14).
        if (signedSize - currentItem * 7 > 0) {
            currentItem++
        }
        currentItem--
        return if (currentItem < 0) 0 else currentItem
    }

    companion object {
        private const val TAG = "HomeDailySignExpandView"
    }
}
