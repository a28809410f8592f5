/*
 * Shows the user's money and a paged list of consumption records. onCreate wires the LiveData
 * observers, the list and its listeners, then asks the view model for the money and page 1. Later
 * pages come from the load-more listener, and the empty view's refresh reloads page 1. Each
 * records update carries its page number, which decides whether the adapter's data is replaced or
 * extended.
 */
package com.talmero.pcgo.user.consum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil
import log.Logger
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.common.kotlinx.view.addLoadMoreListener
import com.talmero.pcgo.common.kotlinx.view.applyDefaultSettings
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.modules_api.R as ModulesR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.ActivityConsumRecordBinding
import com.dalvenix.core.ui.baseview.SupportActivity
import pelbevio.nano.WebExt.ConsumptionDetailInfo

class UserConsumRecordActivity : SupportActivity(), CommonEmptyView.EmptyRefreshListener {

    companion object {
        private const val TAG = "UserConsumRecordActivity"
    }

    /**
     * Created on first access, which happens in observeData during onCreate. NewInstanceFactory
     * builds it through its no-argument constructor, and the provider keeps it across
     * configuration changes.
     */
    private val viewModel: UserConsumRecordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[UserConsumRecordViewModel::class.java]
    }

    private lateinit var binding: ActivityConsumRecordBinding
    /**
     * Null until setView runs; the observers and the refresh path reach it through safe calls.
     */
    private var adapter: ConsumRecordAdapter? = null

    private fun loadData() {
        viewModel.refreshAssetsMoney()
        viewModel.queryConsumRecord(1)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun observeData() {
        viewModel.getMoneyLiveData().observe(this, Observer {
            binding.tvMoney.text = "$it"
        })
        viewModel.getRecordsLiveData().observe(
            this,
            Observer { pageInfo: Pair<Int, List<ConsumptionDetailInfo>?> ->
                // page 1 replaces the list, later pages are appended
                if (pageInfo.first == 1) {
                    adapter?.setData(pageInfo.second)
                } else {
                    adapter?.addData(pageInfo.second)
                }
            }
        )
    }

    private fun setListener() {
        binding.emptyView.setOnRefreshListener(this)
        binding.rvRecordView.applyDefaultSettings()
        binding.rvRecordView.addLoadMoreListener {
            Logger.info(TAG, "onLoadMore", 81, "_UserConsumRecordActivity.kt")
            // Further pages are requested only while the view model reports more data, so
            // scrolling past the end of the list sends no query.
            if (viewModel.getHasMore()) {
                viewModel.queryCurrentPage()
            }
        }
        binding.titleBar.imgBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun setView() {
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_consum_record_title)
        adapter = ConsumRecordAdapter(this)
        binding.rvRecordView.adapter = adapter
        binding.rvRecordView.layoutManager = LinearLayoutManager(this)

        val decor = DividerSpacingItemDecoration(ModulesR.drawable.common_divider, DensityUtil.dp2px(this, 10f), RecyclerView.VERTICAL)
        decor.setLineHeight(DensityUtil.dp2px(this, 1f))
        decor.setLineMargin(DensityUtil.dp2px(this, 20f))
        binding.rvRecordView.addItemDecoration(decor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsumRecordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtils.initStatusBar(this)
        // Observers are registered before the adapter exists. This works because LiveData delivers
        // values only once the activity is started, which is after setView has set the adapter.
        observeData()
        setView()
        setListener()
        loadData()
    }

    /**
     * Reloads only page 1, which replaces the list; the money value is not refreshed here.
     */
    override fun onRefreshClick() {
        Logger.info(TAG, "onRefreshClick", 98, "_UserConsumRecordActivity.kt")
        viewModel.queryConsumRecord(1)
    }
}
