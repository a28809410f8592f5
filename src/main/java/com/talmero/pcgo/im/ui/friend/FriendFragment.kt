/*
 * Shows either the follow list or the friend list, chosen by the ft_type argument, in a
 * RecyclerView with pull-to-refresh backed by FriendViewModel. onActivityCreated reads the type
 * first, because both the adapter and the request code depend on it. It then builds the list,
 * wires refresh, registers the observer and requests data straight away. Each friendList emission
 * replaces all rows and stops the spinner; this list has no paging.
 */
package com.talmero.pcgo.im.ui.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.kotlinx.view.applyDefaults
import com.talmero.pcgo.common.ui.widget.SpacesItemDecoration
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImFragmentContactFriendListBinding
import com.talmero.pcgo.im.ui.friend.viewmodel.FriendViewModel
import com.dalvenix.core.app.BaseApp
import app.ui.ViewModelUtils
import app.util2.reportEventWithMap

class FriendFragment : Fragment() {

    private lateinit var mBinding: ImFragmentContactFriendListBinding
    private val viewModel: FriendViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelUtils.getFragmentViewModel(this, FriendViewModel::class.java) }
    /**
     * Nullable because it is only built in setupAdapter, once friendType has been read from the
     * arguments.
     */
    private var adapter: FriendAdapter? = null
    // Type 1 is the follow list; any other type shows friends.
    private var friendType = 1


    companion object {
        private const val SPACING_DP = 8
    }

    private fun observeFriends() {
        // The observer is owned by the fragment, so it survives view recreation; this check
        // prevents a duplicate registration.
        if (viewModel.friendList.hasObservers()) return
        viewModel.friendList.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            adapter?.setItems(it)
        }
    }

    private fun setupAdapter() {
        adapter = FriendAdapter(friendType)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only the fourth spacing argument is non-zero: 8 dp in pixels, so at density 3, 8 × 3 +
        // 0.5 = 24.5 becomes 24.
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
            // Refresh repeats the request with the same type-to-code mapping as the initial load.
            viewModel.initData(if (friendType == 1) 4 else 2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reset before reading, so a missing bundle or key falls back to the follow list.
        friendType = 1
        arguments?.let {
            friendType = it.getInt("ft_type", 1)
        }
        setupAdapter()
        setupRefresh()
        observeFriends()
        // The follow list is requested with 4, the friend list with 2.
        viewModel.initData(if (friendType == 1) 4 else 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ImFragmentContactFriendListBinding.bind(
            inflater.inflate(R.layout.im_fragment_contact_friend_list, container, false)
        ).also {
            mBinding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, labelled Follow for type 1 and Friend for any other type.
        reportEventWithMap("friend_page_show", mapOf(
            "type" to if (friendType == 1) "Follow" else "Friend"
        ))
    }
}
