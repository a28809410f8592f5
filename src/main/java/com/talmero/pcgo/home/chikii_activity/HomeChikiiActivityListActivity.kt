/*
 * Screen that lists activities grouped into sections, backed by HomeChikiiActivityViewModel and
 * HomeChikiiActivityAdapter. onCreate sets up the views, subscribes to the view model's LiveData,
 * then asks for the list. A non-null list replaces the adapter data, and a null value swaps the
 * list for an empty-state view whose refresh button fetches again.
 */
package com.talmero.pcgo.home.chikii_activity

import decoration.ListDecorator
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils
import click.ClickSupport
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.home.R
import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService

class HomeChikiiActivityListActivity : AppCompatActivity(),
    CommonEmptyView.EmptyRefreshListener {

    /**
     * These lazy lookups resolve only on first use, so they must not be touched before
     * setContentView in onCreate.
     */
    private val backImage: ImageView by lazy { findViewById(R.id.iv_back) }
    private val resultRv: RecyclerView by lazy { findViewById(R.id.rv_result) }
    private val emptyView: CommonEmptyView by lazy { findViewById(R.id.empty_view) }

    private val viewModel: HomeChikiiActivityViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(
            this,
            HomeChikiiActivityViewModel::class.java
        )
    }

    private val adapter: HomeChikiiActivityAdapter by lazy {
        HomeChikiiActivityAdapter(this)
    }

    private fun initViews() {
        StatusBarUtils.setStatusBarStyle(this)
        emptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
        ClickSupport.setClickListener800(backImage) {
            finish()
        }
        resultRv.layoutManager = LinearLayoutManager(this)
        ListDecorator(this@HomeChikiiActivityListActivity).attach(resultRv)
        resultRv.adapter = adapter
        emptyView.setOnRefreshListener(this@HomeChikiiActivityListActivity)
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // The empty view and the list are shown one at a time, never both.
        emptyView.isVisible = isEmpty

        resultRv.isVisible = !isEmpty
    }

    private fun observeData() {
        viewModel.resultLiveData.observe(this) {
            // The view model posts null for an empty result, so null here means nothing to show.
            if (it != null) {
                setEmptyState(false)
                adapter.setData(it)
            } else {
                setEmptyState(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, since that first touches the lazy view fields.
        setContentView(R.layout.home_activity_chikii_activity_list)
        initViews()
        observeData()
        // The result arrives later through the observer registered just above.
        viewModel.getActivityList()
        ServiceManager.getService(GroupService::class.java).activityConversationCtrl.cleanRedCount(0, 0, 0)

    }

    override fun onRefreshClick() {
        // Fetches again; a new result reaches the screen through the same observer.
        viewModel.getActivityList()
    }
}
