/*
 * Shows a full-screen vertical list of mall items, backed by a view model chosen from the
 * "function_show" launch extra. The view model receives the intent before the first load, so it
 * can read its own arguments. Either of the two LiveData streams, modules or goods, can fill the
 * same adapter and empty view. Whichever stream posts sets the visibility and the title. Reaching
 * the end of the list and tapping refresh on the empty view both call loadData again, and the view
 * model decides what that request fetches.
 */
package com.talmero.pcgo.home.mall.more

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.setClickListener800
import com.talmero.pcgo.common.kotlinx.view.setOnLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.home.databinding.HomeMallMoreActivityBinding
import com.talmero.pcgo.home.mall.adapter.HomeMallMoreAdapter
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import home.mall.MallMoreViewModelProvider
import log.Logger
import pelbevio.nano.WebExt.GetGameStoreModuleRes as GetGameStoreModuleRes

class HomeMallMoreActivity : AppCompatActivity(), CommonEmptyView.EmptyRefreshListener {
    private lateinit var mViewModel: BaseMallMoreViewModel
    private lateinit var mBinding: HomeMallMoreActivityBinding
    private lateinit var mAdapter: HomeMallMoreAdapter
    /**
     * Falls back to 0 when the extra is absent. The same value picks the view model and configures
     * the adapter, so both must agree on it.
     */
    private var mFunctionShow: Int = 0

    private fun requestData() {
        mViewModel.loadData()
    }

    private fun initViewModel() {
        mFunctionShow = intent?.getIntExtra("function_show", 0) ?: 0
        mViewModel = MallMoreViewModelProvider.createViewModel(mFunctionShow, this)
        Logger.info(TAG, "initObserver mFunctionShow=$mFunctionShow", 58, "_HomeMallMoreActivity.kt")
    }

    private fun initView() {
        StatusBarUtils.setStatusBarStyle(this, drawable = ColorDrawable(ResourceUtil.getColor(R.color.page_background)))
        mAdapter = HomeMallMoreAdapter(this, mFunctionShow)
        mBinding.mallRecycleView.adapter = mAdapter
        mBinding.mallRecycleView.layoutManager = LinearLayoutManager(this)

        // 16dp margins around every item; only the first item also gets a top margin.
        mBinding.mallRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Item 0 gets 16dp on all four sides, and later items drop the top, so gaps
                // between items stay 16dp rather than 32dp. A detached view reports a position of
                // -1 and takes the else branch. Adding 0.5 before truncating rounds to the nearest
                // pixel: at density 2.75, 16 × 2.75 = 44, plus 0.5 is 44.5, which becomes 44px.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    )
                } else {
                    outRect.set(
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        0,
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        (16f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    )
                }
            }
        })

        // Paging lives entirely in the view model: the activity only repeats loadData and renders
        // whatever list is posted next.
        mBinding.mallRecycleView.setOnLoadMoreListener {
            mViewModel.loadData()
        }
    }

    private fun observeData() {
        mViewModel.moduleLiveData.observe(this, object : Observer<GetGameStoreModuleRes?> {
            override fun onChanged(res: GetGameStoreModuleRes?) {
                // A null anywhere along res.module.list, or an empty list, falls into the
                // empty-view branch.
                val list = res?.module?.list?.toList()
                if (!list.isNullOrEmpty()) {
                    mBinding.emptyView.visibility = View.GONE
                    mBinding.mallRecycleView.visibility = View.VISIBLE
                    mAdapter.setData(list)
                } else {
                    mBinding.emptyView.visibility = View.VISIBLE
                    mBinding.mallRecycleView.visibility = View.GONE
                }
                // The title is updated on every post, even an empty one, and a missing module
                // clears it to an empty string.
                mBinding.titleView.centerTitle.text = res?.module?.title ?: ""
            }
        })

        mViewModel.goodsLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mBinding.emptyView.visibility = View.GONE
                mBinding.mallRecycleView.visibility = View.VISIBLE
                mAdapter.setData(it)
            } else {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.mallRecycleView.visibility = View.GONE
            }
            // Unlike the module stream, this title comes from the view model's title field, which
            // must be set before the goods are posted.
            mBinding.titleView.centerTitle.text = mViewModel.title
        }
    }

    private fun setListener() {
        mBinding.titleView.imgBack.setClickListener800 {
            finish()
        }
        mBinding.emptyView.setOnRefreshListener(this)
    }

    private fun dispatchIntent() {
        mViewModel.handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeMallMoreActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The order matters. mViewModel and mFunctionShow are lateinit or defaulted and are used
        // by every later step, so calling initView or dispatchIntent first would throw on
        // mViewModel. requestData runs last, after the adapter and observers exist.
        initViewModel()
        dispatchIntent()
        initView()
        setListener()
        observeData()
        requestData()
    }

    /**
     * A retry issues the same request as the first load.
     */
    override fun onRefreshClick() {
        requestData()
    }

    companion object {
        private const val TAG = "HomeMallMoreActivity"
    }
}
