/*
 * Shows one dynamic item's detail, driven by DynamicDetailViewModel. onCreate inflates the
 * binding, runs init (handleIntent, initView, loadData), attaches the title bar clicks and starts
 * observing detailLiveData. The observer rebuilds the content area on every emission, choosing an
 * empty view, a commentable layout or a no-comment layout. onNewIntent swaps the intent and reruns
 * only init, so the listeners and the observer from onCreate stay attached and render the reload.
 * A StayTimeReporter starts in onStart and reports in onStop, using the last loaded detail's event
 * id and type.
 */
package com.talmero.pcgo.dynamic.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import click.ClickSupport
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicDetailActivityBinding
import com.talmero.pcgo.dynamic.databinding.DynamicDetailNoCommentViewBinding
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailView
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.report3.CommentReporter as DynamicReport
import app.staytime.StayTimeReporter
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils

class DynamicDetailActivity : AppCompatActivity() {
    companion object {}

    lateinit var mBinding: DynamicDetailActivityBinding
    /**
     * Built on first access without locking. Every read shown here happens on the main thread, and
     * the first one is in handleIntent during init, after setContentView.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelUtils.getOwnActivityViewModel(this, DynamicDetailViewModel::class.java)
        }
    val viewModel by viewModelLazy
    private val tracker = StayTimeReporter()

    private fun loadData() {
        viewModel.loadCommentDetail()
    }

    private fun init() {
        handleIntent()
        initView()
        loadData()
    }

    private fun initView() {
        // Runs after handleIntent in init, so the report reads the view model's unique tag and
        // source only after the current intent has been handed to it.
        reportEvent()
        StatusBarUtils.setStatusBarStyle(
            this,
            drawable = ColorDrawable(Color.parseColor("#ff0000"))
        )
        // Modify right button：change margin 16dp and size 32dp
        val hitView = mBinding.titleBar
        val imgRight: ImageView = hitView.getImgRight()
        val params = imgRight.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 16dp gives 44 +
        // 0.5 = 44.5, which truncates to 44 px; 32dp gives 88.5, which truncates to 88 px.
        params.marginEnd =
            (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        params.width =
            (32 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        params.height =
            (32 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        imgRight.setPadding(0, 0, 0, 0)
        imgRight.setImageResource(R.drawable.dynamic_ic_more)

        mBinding.titleBar.getCenterTitle().apply {
            text = ResourceUtil.getString(R.string.dynamic_detail_title)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun observeData() {
        with(viewModel) {
            detailLiveData.observe(this@DynamicDetailActivity) { detail ->
                mBinding.contentLayout.removeAllViews()
                // A null detail leaves the content area empty and shows only the empty view.
                if (detail == null) {
                    mBinding.emptyView?.visibility = View.VISIBLE
                    return@observe
                } else {
                    mBinding.emptyView?.visibility = View.GONE
                }

                val commentModule = detail.commonModule
                val isShowPoster = viewModel.showPoster
                // A missing commonModule is treated the same as commenting being disabled, and
                // both fall to the no-comment layout.
                if (commentModule != null && commentModule.canComment) {
                    val dynamicDetailView = DynamicDetailView(this@DynamicDetailActivity)
                    dynamicDetailView.setDetailData(detail, isShowPoster)
                    mBinding.contentLayout.addView(dynamicDetailView)
                } else {
                    val dynamicDetailNoCommentViewBinding = DynamicDetailNoCommentViewBinding.inflate(LayoutInflater.from(this@DynamicDetailActivity))
                    dynamicDetailNoCommentViewBinding.detailView.setDetailData(detail, isShowPoster)
                    mBinding.contentLayout.addView(dynamicDetailNoCommentViewBinding.root)
                }
            }
        }
    }

    private fun setListener() {
        ClickSupport.setClickListener800(mBinding.titleBar.getImgBack()) {
            finish()
        }

        ClickSupport.setClickListener500(mBinding.titleBar.getImgRight()) {
            Logger.info("DynamicDetailActivity", "click imgRight", 104, "_DynamicDetailActivity.kt")
            showMoreMenu()
        }
    }

    fun reportEvent() {
        val itemUniTag = viewModel.dynamicUniTag
        DynamicReport.reportDynamicDetail(
            itemUniTag?.eventType,
            "",
            itemUniTag?.dynamicOwnerId,
            viewModel.from,
            0,
            itemUniTag?.eventId
        )
    }

    fun handleIntent() {
        viewModel.handleIntent(intent)
    }

    fun showMoreMenu() {
        viewModel.showSettingDialog(this@DynamicDetailActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DynamicDetailActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        init()
        setListener()
        observeData()
    }

    @Suppress("GuardedBy", "GuardedByFix")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.info("DynamicDetailActivity", "onNewIntent", 146, "_DynamicDetailActivity.kt")
        // setIntent comes before init because handleIntent passes the activity's intent property
        // to the view model.
        setIntent(intent)
        init()
    }

    override fun onStart() {
        super.onStart()
        tracker.markStart()
    }

    override fun onStop() {
        super.onStop()
        // Nothing is reported if no detail has loaded yet or if the last emission was null.
        viewModel.detailLiveData.value?.let { detail ->
            tracker.reportDynamicStayTime(
                detail.uniqueTag.eventId.toString(),
                detail.uniqueTag.eventType.toString(),
                viewModel.from
            )
        }
    }
}
