/*
 * Shows a paged fans list with pull-to-refresh in a RecyclerView driven by FansViewModel.
 * onCreateView inflates the layout and keeps the binding. onActivityCreated then sets up the list,
 * wires refresh and load-more to initDatas and loadMore, and registers the observers. The first
 * onResume triggers the initial load. A fansList emission replaces the adapter's rows and stops
 * the spinner, pageEntity reports appended ranges, and loadState only stops the spinner.
 */
package com.talmero.pcgo.im.ui.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.kotlinx.view.applyDefaults
import com.talmero.pcgo.common.kotlinx.view.setupLoadMore
import com.talmero.pcgo.common.ui.widget.SpacesItemDecoration
import com.talmero.pcgo.common.ui.widget.WrapContentLinearLayoutManager
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImFragmentContactFansListBinding
import com.talmero.pcgo.im.ui.friend.viewmodel.FansViewModel
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.ui.ViewModelUtils
import app.util2.reportEventWithMap

class FansFragment : Fragment() {

    private lateinit var mBinding: ImFragmentContactFansListBinding

    /**
     * Created on first access with no locking; every use here is in lifecycle callbacks or
     * LiveData observers, which run on the main thread.
     */
    private val viewModel: FansViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelUtils.getFragmentViewModel(this, FansViewModel::class.java) }

    /**
     * Every row holder this adapter creates is given type 3.
     */
    private var adapter: FriendAdapter = FriendAdapter(3)

    private var hasLoaded = false

    companion object {
        private const val SPACING_DP = 8
    }

    private fun observeViewModel() {
        // The observers use the fragment as owner, not its view, so they outlive view recreation;
        // this check stops a repeated onActivityCreated from registering all three a second time.
        if (viewModel.fansList.hasObservers()) return
        viewModel.fansList.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            adapter.setItems(it)
        }

        viewModel.pageEntity.observe(this) {
            // The pair is read as (start position, item count): (20, 10) inserts rows 20 to 29.
            adapter.notifyItemRangeInserted(it.first, it.second)
        }

        viewModel.loadState.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no item animator, range inserts and full refreshes redraw rows without animation.
        mBinding.recyclerView.itemAnimator = null
        // Only the fourth spacing argument is non-zero: 8 dp rounded to pixels, so at density
        // 2.75, 8 × 2.75 + 0.5 = 22.5 truncates to 22.
        mBinding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                0, (SPACING_DP * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
        )
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.applyDefaults()
    }

    private fun setupRefresh() {
        mBinding.swipeRefresh.setOnRefreshListener {
            viewModel.initDatas()
        }
        // Scrolling near the end calls loadMore, and the new rows are announced through the
        // pageEntity observer.
        mBinding.recyclerView.setupLoadMore {
            viewModel.loadMore()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupRefresh()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so the setup in onActivityCreated can
        // use it.
        return ImFragmentContactFansListBinding.bind(inflater.inflate(R.layout.im_fragment_contact_fans_list, container, false)).also {
            mBinding = it
        }!!.root
    }

    override fun onResume() {
        super.onResume()
        Logger.log("FansFragment", "onResume", 63, "_FansFragment.kt")
        // The fans list is only requested on the first resume; later reloads come from pull-to-refresh.
        if (!hasLoaded) {
            hasLoaded = true
            viewModel.initDatas()
        }
        // This page-show event is sent on every resume, not only with the first load.
        reportEventWithMap("friend_page_show", mapOf("type" to "Fans"))
    }
}
