/*
 * Shows a room's audience list inside a bottom sheet dialog whose height is fixed when the
 * fragment is constructed. onCreate reads the room id from the arguments. onViewCreated then sets
 * up the list and the empty view, registers the load-more listener and the observer, and asks the
 * view model for the first page. Results arrive on rankLiveData as a pair of mode and list.
 * Refreshing from the empty view requests the list with true, and load-more requests it with false
 * only while the view model reports hasMore.
 */
package com.talmero.room.dialog.audience

import log.Logger
import app.util2.StatusBarUtils
import display.DensityUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.getOwnFragmentViewModel
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomAudienceDialogFragmentBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.kotlinx.view.setLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.dalvenix.core.app.BaseApp

class RoomAudienceDialogFragment : DyBottomSheetDialogFragment(layoutId = R.layout.room_audience_dialog_fragment),
    CommonEmptyView.EmptyRefreshListener {

    /**
     * The view model is scoped to this fragment; the lazy initializer is unsynchronized, so first
     * access is expected on the main thread, as onViewCreated and the callbacks do.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getOwnFragmentViewModel(RoomAudienceViewModel::class.java) }
    /**
     * The cast throws if the fragment has no activity, so first access must come after attachment,
     * as setupRecyclerView does.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { RoomAudienceAdapter(activity as Context) }
    /**
     * Assigned in onCreateView; every later method that touches views relies on that having run.
     */
    private lateinit var mBinding: RoomAudienceDialogFragmentBinding

    /**
     * Stays 0 when no room id argument was given.
     */
    private var roomId = 0L


    companion object {
        private const val TAG = "RoomAudienceDialogFragment"
    }

    /**
     * Runs at construction, before any arguments or view exist, and scales screen width rather
     * than height: a 1080 px width with a 72 px status bar gives 545.32 - 72 = 473.32, truncated
     * to 473.
     */
    init {
        // Dialog height: a fixed share of the screen, minus the status bar
        val height =
            (DensityUtil.getScreenWidth(BaseApp.gContext) * 0.5049261f - StatusBarUtils.getStatusBarHeight(
                BaseApp.gContext))
                .toInt()
        setHeight(height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong already yields 0 for an absent key, and the elvis operator covers a null
        // arguments bundle.
        roomId = arguments?.getLong("key_room_id") ?: 0L
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, CommonR.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the base class inflated from layoutId; the non-null assertion throws
        // if that returned null.
        mBinding = RoomAudienceDialogFragmentBinding.bind(view!!)
        return mBinding.root
    }

    private fun setupRecyclerView() {
        // Only a mode 1 result shows or hides the empty view, by whether its list is empty.
        mBinding.emptyView.setState(CommonEmptyView.EmptyState.NO_DATA)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@RoomAudienceDialogFragment.adapter
        }
        mBinding.emptyView.setOnRefreshListener(this)
    }

    override fun onRefreshClick() {
        viewModel.queryAudienceList(roomId, true)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        mBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun observeData() {
        mBinding.recyclerView.setLoadMoreListener {
            if (!viewModel.hasMore) {
                Logger.log(TAG, "LoadMore return, hasMore=true", 104, "_RoomAudienceDialogFragment.kt")
                return@setLoadMoreListener
            }
            viewModel.queryAudienceList(roomId, false)
        }
        viewModel.rankLiveData.observe(this) {
            val mode = it.first
            val data = it.second
            // Mode 1 replaces the list and switches to it, or to the empty view if it is empty; any other mode appends.
            if (mode == 1) {
                updateEmptyState(isEmpty = data.isNullOrEmpty())
                adapter.setData(data)
            } else {
                adapter.addData(data)
            }
        }
    }

    /**
     * Setup runs before observeData because the observer writes to the adapter and to the
     * binding's views, and the first query is issued last so its result reaches a registered
     * observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        viewModel.queryAudienceList(roomId, true)
    }
}
