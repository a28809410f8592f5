/*
 * Shows one tag's communities in a paged list, taking the tag id and title from the launching
 * intent. onCreate binds the layout, sets up the list and its listeners, registers the LiveData
 * observer and then requests the first results. When the list scrolls to its end it asks the view
 * model for more, but only while hasMore is true. Each result either replaces or extends the
 * adapter data. The empty view takes the list's place whenever no rows remain, and its refresh
 * button reloads from the start.
 */
package com.talmero.pcgo.home.label

import log.Logger
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.getOwnActivityViewModel
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.kotlinx.view.setOnLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeTagActivityBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import android.os.Bundle

class HomeGameTagActivity : AppCompatActivity(), CommonEmptyView.EmptyRefreshListener {

    private lateinit var mBinding: HomeTagActivityBinding

    /**
     * These lazy values are created without locking; they are only reached from onCreate and UI
     * callbacks in this class, all of which run on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeTagAdapter(this)
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getOwnActivityViewModel(HomeTagViewModel::class.java)
    }

    private val labelId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Defaults to 0 when the intent has no label_id, and that 0 is still sent as the query id.
        intent.getIntExtra("label_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeTagActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initViews()
        observeData()
        // Passes true here and in onRefreshClick, while load-more passes false.
        viewModel.queryCommunitiesByTag(labelId, true)
    }

    private fun initViews() {
        mBinding.titleTv.text = intent.getStringExtra("label_name") ?: ""
        // The state is set once here; whether the view is shown is decided later by
        // updateEmptyState.
        mBinding.emptyView.setState(CommonEmptyView.EmptyState.NO_DATA)

        mBinding.resultRv.apply {
            val itemMargin = ResourceUtil.getDimension(R.dimen.home_tag_item_space).toInt()
            addItemDecoration(
                DividerSpacingItemDecoration(
                    ModulesApiR.drawable.common_divider,
                    itemMargin,
                    RecyclerView.VERTICAL
                ).apply {
                    setMargin(ResourceUtil.getDimension(R.dimen.home_tag_item_margin).toInt())
                }
            )
            layoutManager = LinearLayoutManager(this@HomeGameTagActivity)
            adapter = this@HomeGameTagActivity.adapter
        }

        ClickSupport.setClickListener800(mBinding.backIv) {
            finish()
        }

        mBinding.emptyView.setOnRefreshListener(this)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // Keeps exactly one of the two views visible: the empty view or the list.
        mBinding.emptyView.isVisible = isEmpty
        mBinding.resultRv.isVisible = !isEmpty
    }

    private fun observeData() {
        mBinding.resultRv.setOnLoadMoreListener {
            // Skips the request when the view model reports that no further results exist.
            if (viewModel.hasMore) {
                Logger.info(TAG, "LoadMore tagId:$labelId", 65, "_HomeGameTagActivity.kt")
                viewModel.queryCommunitiesByTag(labelId, false)
            } else {
                Logger.warn(TAG, "LoadMore return, hasMore=true", 62, "_HomeGameTagActivity.kt")
            }
        }

        viewModel.resultLiveData.observe(this) {
            it.second.communitys.toList().let { list ->
                if (it.first == 1) {
                    adapter.setData(list)
                } else {
                    adapter.addData(list)
                }
                updateEmptyState(adapter.itemCount <= 0)
            }

        }
    }

    override fun onRefreshClick() {
        viewModel.queryCommunitiesByTag(labelId, true)
    }

    companion object {
        private const val TAG = "HomeGameTagActivity"
    }
}
