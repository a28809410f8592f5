/*
 * Shows a room's audience list as an embedded page with swipe-to-refresh. newInstance stores the
 * room id in the arguments, and onCreate reads it back. onViewCreated prepares the list, observes
 * rankLiveData and requests the first page. Each result replaces the list for mode 1, otherwise
 * appends it, and then stops the refresh spinner. Pull-to-refresh and onRefreshClick both request
 * with true; load-more requests with false and only while hasMore holds.
 */
package com.talmero.room.dialog.audience

import log.Logger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.getOwnFragmentViewModel
import com.talmero.app.modules.room.databinding.RoomAudienceFragmentBinding
import com.talmero.pcgo.common.kotlinx.view.initRecyclerView
import com.talmero.pcgo.common.kotlinx.view.setLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView

class RoomAudienceFragment : Fragment(), CommonEmptyView.EmptyRefreshListener {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getOwnFragmentViewModel(RoomAudienceViewModel::class.java)
    }

    /**
     * Lives as long as the fragment, across view recreation, which is why onDestroyView detaches
     * it from the RecyclerView.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { RoomAudienceAdapter(activity as Context) }
    private lateinit var mBinding: RoomAudienceFragmentBinding
    private var roomId = 0L

    companion object {
        private const val TAG = "RoomAudienceFragment"

        /**
         * Creating the fragment with the plain constructor leaves roomId at 0, since no argument
         * is then stored.
         */
        fun newInstance(roomId: Long): RoomAudienceFragment {
            return RoomAudienceFragment().apply {
                arguments = Bundle().apply {
                    putLong("key_room_id", roomId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = arguments?.getLong("key_room_id") ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = RoomAudienceFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private fun setupRecyclerView() {
        mBinding.dataRv.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@RoomAudienceFragment.adapter
            // Applied after the layout manager and adapter are set.
            initRecyclerView()
        }
        // A swipe takes the same path as the empty-view refresh callback.
        mBinding.refreshLayout.setOnRefreshListener {
            onRefreshClick()
        }
    }

    private fun observeData() {
        mBinding.dataRv.setLoadMoreListener {
            if (!viewModel.hasMore) {
                Logger.log(TAG, "LoadMore return, hasMore=true", 77, "_RoomAudienceFragment.kt")
                return@setLoadMoreListener
            }
            viewModel.queryAudienceList(roomId, false)
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again on each onViewCreated.
        viewModel.rankLiveData.observe(viewLifecycleOwner) {
            val mode = it.first
            val data = it.second
            if (mode == 1) adapter.setData(data)
            else adapter.addData(data)
            // Cleared after every result, appended or replaced, so the spinner stops whichever
            // request produced it.
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        viewModel.queryAudienceList(roomId, true)
    }

    override fun onRefreshClick() {
        viewModel.queryAudienceList(roomId, true)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it holding on to the
        // destroyed RecyclerView.
        mBinding.dataRv.adapter = null
        super.onDestroyView()
    }
}
