/*
 * Runs a pay screen that pairs a TabLayout with a ViewPager, and each tab item's type decides
 * whether its page is a recharge view or a gift view. onCreate hands the intent to the view model
 * and wires observers and listeners; every onStart asks the view model to query again. The tab
 * list it emits fills both the pager adapter and the tab strip. Its recharge list result updates
 * gift-bag red points and may show a notice dialog at most once per banner per day. The pages
 * report payment outcomes back through the PayListener callbacks, which report status and reload
 * data on success.
 */
package com.talmero.pcgo.pay.google

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import pay.PayListener
import click.setClickListener800
import com.talmero.pcgo.common.dialog.CommonNoticeDialog
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.databinding.PayGoogleLayoutsBinding
import com.talmero.pcgo.pay.recharge.PayGiftView
import com.talmero.pcgo.pay.recharge.PayRechargeView
import com.talmero.pcgo.pay.view.PayGoogleTabItemView
import com.google.android.material.tabs.TabLayout
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent
import log.Logger
import pay.ui.model.PayGoogleTabItemData
import giftbag.GiftBagRedPointUpdater as RedPointUpdater
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import app.pay3.PayService
import pay.report.PayReporter
import storage.KeyValueStore
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils
import pelbevio.nano.Common.BannerDataItem
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PayGoogleActivity : AppCompatActivity(), PayListener {

    /**
     * Resolved lazily on first use, which is the parseIntent call in onCreate, so the lookup
     * happens after the activity has been created.
     */
    private val viewModel: PayGoogleViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(
            this,
            PayGoogleViewModel::class.java
        )
    }

    private lateinit var binding: PayGoogleLayoutsBinding

    private var pageAdapter: PayPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any access before this assignment would throw.
        binding = PayGoogleLayoutsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        ServiceManager.getService(ReportHub::class.java).report("pay_recharge_page_expose")

        StatusBarUtils.setStatusBarStyle(this)

        // The intent reaches the view model before observers are registered and before onStart
        // triggers queryData.
        viewModel.parseIntent(intent)
        findView()
        setView()
        observeData()
        setListener()
    }

    private fun findView() {
    }

    private fun setView() {
        // The adapter is created before observeData runs, so pageAdapter is already set when the
        // first tab list arrives.
        pageAdapter = PayPageAdapter()
        binding.viewPager.adapter = pageAdapter
    }

    private fun observeData() {
        //tab栏 更新
        viewModel.tabEvent.observe(this) { data ->
            pageAdapter?.setItems(data)

            // Tabs are added in the same order as the adapter items, so tab position i and pager
            // page i always describe the same item.
            data.forEach {
                Logger.d(TAG, "text=${it.text}", 109, "_PayGoogleActivity.kt")

                val tabItemView = PayGoogleTabItemView(this)
                tabItemView.setResourceData(it)

                val tab = binding.tabLayout.newTab()
                tab.customView = tabItemView
                binding.tabLayout.addTab(tab)
            }
            //设置选中
            var currentPage = 0
            // Falls back to the first tab when topTab is out of range; with 3 tabs, topTab 2
            // selects page 2 but topTab 5 selects page 0.
            if (binding.tabLayout.tabCount > viewModel.topTab) {
                currentPage = viewModel.topTab
            }
            binding.tabLayout.getTabAt(currentPage)?.select()
            // The pager jumps without animation, so the start page appears directly instead of
            // scrolling past earlier pages.
            binding.viewPager.setCurrentItem(currentPage, false)
        }

        // If the result carries a pay window banner, the notice dialog check runs before the red
        // points are refreshed.
        viewModel.rechargeListData.observe(this) { res ->
            res.payWindows?.let {
                showPayTipsDialog(it)
            }
            for (index in 0 until binding.tabLayout.tabCount) {
                val customView = binding.tabLayout.getTabAt(index)?.customView
                // Only tab views that implement the red point updater receive the result; other
                // tab views are skipped.
                if (customView is RedPointUpdater) {
                    customView.updateGiftBagRedPoint(res)
                }
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setClickListener800 {
            finish()
        }

        binding.ivQuestion.setClickListener800 {
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                .getConfig("me_qa_url_v2")
                ?.let { ARouter.getInstance().build("/common/web").withString("url", it).navigation(this) }
        }

        binding.ivRecord.setClickListener800 {
            ARouter.getInstance().build("/user/UserConsumRecordActivity").navigation()
            ServiceManager.getService(ReportHub::class.java).report("jump_user_consumer_page")
        }

        // Tab clicks drive the pager; a null tab falls back to page 0, and a missing
        // PayPageAdapter only logs a warning.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView as? PayGoogleTabItemView
                val page = tab?.position ?: 0

                if (binding.viewPager.adapter is PayPageAdapter) {
                    tabView?.setSelect(true)
                    binding.viewPager.currentItem = page
                } else {
                    Logger.w(TAG, "mBinding.viewPager.adapter==null", 181, "_PayGoogleActivity.kt")
                }
            }

            // Clears the highlight that onTabSelected set, so only one tab view shows as selected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView as? PayGoogleTabItemView
                tabView?.setSelect(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swipes select the matching tab; selecting a tab that is already selected goes to
            // onTabReselected, which does nothing, so the two listeners do not loop.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(position: Int) {

            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another screen such as the web page or the record
        // list reloads the data.
        viewModel.queryData()
    }

    private inner class PayPageAdapter : PagerAdapter() {

        /**
         * Holds the backing list; setItems replaces it completely instead of merging.
         */
        private val items = ArrayList<PayGoogleTabItemData>()

        override fun getCount(): Int {
            return items.size
        }

        fun setItems(list: List<PayGoogleTabItemData>) {
            items.clear()
            items.addAll(list)
            // getItemPosition is not overridden, so pages that already exist are kept, and mainly
            // a change in count takes effect.
            notifyDataSetChanged()
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity with the view is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * A fresh view is built each time a page is instantiated, so a page rebuilt after
         * destroyItem starts without its earlier view state.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val tabItem = items[position]
            val type = tabItem.type
            val view = createPageView(type, container.context)
            container.addView(view)
            return view
        }

        private fun createPageView(type: Int, context: Context): View {
            // type 1 is the recharge page, anything else shows gifts
            val view = if (type == 1) {
                // Both page kinds get this activity as their PayListener, so every payment outcome
                // comes back to the callbacks below.
                PayRechargeView(context).apply {
                    setPayListener(this@PayGoogleActivity)
                }
            } else {
                PayGiftView(context).apply {
                    setPayListener(this@PayGoogleActivity)
                }
            }
            return view
        }

    }


    /**
     * After a successful payment, assets, user info and the card and recharge lists are queried
     * again so the screen shows the new balance.
     */
    override fun onGooglePaySuccess(orderId: String) {
        Logger.i(TAG, "onGooglePaySuccess", 248, "_PayGoogleActivity.kt")
        PayReporter.reportPayStatus(viewModel.payFrom, "recharge_success")
        viewModel.apply {
            queryAssetsMoney2()
            refreshUserInfo()
            queryCardAndRechargeList()
        }
    }

    /**
     * Errors are only reported, with no toast, unlike cancel and pending.
     */
    override fun onGooglePayError(code: Int, msg: String) {
        Logger.i(TAG, "onGooglePayError", 243, "_PayGoogleActivity.kt")
        PayReporter.reportPayStatus(viewModel.payFrom, "recharge_error", code, msg)
    }

    override fun onGooglePayCancel() {
        Logger.i(TAG, "onGooglePayCancel", 256, "_PayGoogleActivity.kt")
        ToastUtils.show(ResourceUtil.getString(R.string.pay_google_pay_cancel), 1)
        PayReporter.reportPayStatus(viewModel.payFrom, "recharge_cancel")
    }

    /**
     * Pending only shows a toast and sends no status report.
     */
    override fun onGooglePayPending() {
        Logger.i(TAG, "onGooglePayPending", 265, "_PayGoogleActivity.kt")
        ToastUtils.show(ResourceUtil.getString(R.string.pay_google_pay_pending), 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the Google Pay controller from calling back into this
        // finished activity.
        ServiceManager.getService(PayService::class.java).getGooglePayCtrl().removeListener(this)
    }

    /**
     * Converts the calendar fields into a whole-day count since the epoch: epoch seconds divided
     * by 86400, with the remainder dropped. For example, 172900 seconds gives day 2. The Date
     * constructor expects the year minus 1900.
     */
    fun getDayIndex(calendar: Calendar): Long {
        return Date(
            calendar.get(Calendar.YEAR) - 1900,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        ).time / 1000 / (24 * 60 * 60)
    }

    //充值提示框开关
    private fun showPayTipsDialog(data: BannerDataItem) {
        // The key joins the banner id with the day index, for example banner 7 on day 19800 gives
        // "7_19800". The dialog shows only when that key differs from the stored one, so a new
        // banner or a new day shows it again. An empty stored value never matches.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dayIndex = getDayIndex(cal)
        val currentKey = "${data.bannerId}_$dayIndex"
        val configKey = KeyValueStore.getInstance(BaseApp.getContext())
            .getString(KEY_PAY_NOTICE_TIPS, "")
        Logger.i(TAG, "showPayTipsDialog currentKey:$currentKey, configKey:$configKey", 284, "_PayGoogleActivity.kt")
        if (currentKey != configKey) {
            val bundle = Bundle()
            bundle.putString("img_url_key", data.iconImageUrl)
            bundle.putString("deep_link_key", data.deepLink)
            //充值提示框开关 点击操作
            CommonNoticeDialog.show(this, bundle) { btnIndex ->
                Logger.i(TAG, "showPayTipsDialog click type $btnIndex", 290, "_PayGoogleActivity.kt")
                // Only button index 1 is reported as a click; any other index is just logged.
                if (btnIndex == 1) {
                    PayReporter.reportEvent("dy_vip_pay_show_dialog_click")
                }
            }
            //缓存KEY
            KeyValueStore.getInstance(BaseApp.getContext())
                .putString(KEY_PAY_NOTICE_TIPS, currentKey)
            // The key is stored as soon as the dialog is shown, not when it is clicked, so
            // dismissing the dialog still counts as today's showing.
            PayReporter.reportEvent("dy_vip_pay_show_dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs the result and does not handle it.
        Logger.i("ThirdPayDialog", "activity onActivityResult ", 93, "_PayGoogleActivity.kt")
    }

    companion object {
        private const val TAG = "PayGoogleActivity_"
        /**
         * Public, so other code can read or reset the stored dialog key.
         */
        const val KEY_PAY_NOTICE_TIPS = "PayGoogleActivity_key_pay_notice_tips"
    }
}
