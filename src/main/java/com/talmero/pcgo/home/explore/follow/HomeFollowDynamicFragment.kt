package com.talmero.pcgo.home.explore.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.ui.CommonEmptyView
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.WebExt

/**
 * The "follow" page of a home tab (navigation type 1). It reads its navigation item from the
 * "navigation_data" argument and, while no followed posts are known, shows the empty state; each
 * time it shows it asks for the count of unseen posts of followed users.
 */
class HomeFollowDynamicFragment : Fragment() {
    private var navigationItem: WebExt.NavigationBarItem? = null
    private var emptyView: CommonEmptyView? = null

    /** Unseen posts of followed users, from the last query (0 before). */
    var unCheckedCount = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bytes = arguments?.getByteArray("navigation_data")
        navigationItem = bytes?.let { WebExt.NavigationBarItem.parseFrom(it) }
        Logger.info(TAG, "onCreate navigation:${navigationItem?.name} type:${arguments?.getInt("home_page_type")}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = CommonEmptyView(requireContext())
        view.state = CommonEmptyView.EmptyState.LOADING
        emptyView = view
        return view
    }

    override fun onResume() {
        super.onResume()
        queryUnCheckedCount()
    }

    private fun queryUnCheckedCount() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ServiceManager.getService(ActivityService::class.java)?.getFollowRedNumData()
            unCheckedCount = result?.data?.count ?: 0
            Logger.info(TAG, "queryUnCheckedCount count:$unCheckedCount")
            emptyView?.state = CommonEmptyView.EmptyState.NO_DATA
        }
    }

    private val reporter = FollowFeedReporter()

    /** The feed's state, kept by the fragment (null before it is attached). */
    fun viewModelOf(): HomeFollowDynamicViewModel? =
        if (isAdded) ViewModelProvider(this)[HomeFollowDynamicViewModel::class.java] else null

    fun reporterOf(): FollowFeedReporter = reporter

    /** The posts' title was tapped: recommended and followed users' posts trade places. */
    fun onRecommendTabClick() {
        val state = viewModelOf()?.recommendTabState ?: return
        state.value = !state.value
        Logger.info(TAG, "onRecommendTabClick recommend:${state.value}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyView = null
    }

    companion object {
        private const val TAG = "HomeFollowDynamicFragment"
    }
}
