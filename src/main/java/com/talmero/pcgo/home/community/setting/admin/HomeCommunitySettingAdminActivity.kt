/*
 * Shows the members of one community in a list where the user picks members and saves them as
 * admins. onCreate reads the community from serialized bytes in the intent, gives its id to the
 * view model, builds the views and wires the listeners, then asks for the first page. Each later
 * result arrives through membersLiveData as a pair of search key and member list, and the adapter
 * either replaces or extends its rows with it. Item clicks and the save button are handed straight
 * to the view model.
 */
package com.talmero.pcgo.home.community.setting.admin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.kotlinx.view.addOnLoadMoreListener
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewDivider
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeActivityCommunitySettingManagerBinding
import community.CommunityDataUtil as CommunityDetailParser
import display.DensityUtil
import log.Logger
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils
import pelbevio.nano.Common.CommunityJoinedMember
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ApiR

class HomeCommunitySettingAdminActivity : AppCompatActivity() {
    /**
     * Lazy without locking. In this class it is only used from setView, setListener and the
     * observer, all of which run on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeCommunitySettingAdminAdapter(this)
    }

    /**
     * The view model is scoped to this activity. Loading, searching, paging, picking and saving
     * are all delegated to it.
     */
    private val viewModel: HomeCommunitySettingAdminViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, HomeCommunitySettingAdminViewModel::class.java)
    }

    /**
     * Assigned in onCreate before setView and setListener read it. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HomeActivityCommunitySettingManagerBinding

    companion object {
        private const val TAG = "HomeCommunitySettingAdminActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityCommunitySettingManagerBinding.inflate(LayoutInflater.from(this)).apply {
            setContentView(root)
        }

        // When the parse result or its baseInfo is null, the community id falls back to 0.
        val communityInfo = CommunityDetailParser.parseCommunityData(intent?.getByteArrayExtra("key_community_data"))
        // The id is stored before the listeners exist and before the first refresh, so no load or
        // save can start without it.
        viewModel.setCommunityId(communityInfo?.baseInfo?.communityId ?: 0)
        setView()
        setListener()
        Logger.info(TAG, "init")
        // This is the initial load. Its result reaches the observer that setListener has just
        // registered.
        viewModel.refreshCommunityMembers()
    }

    private fun setView() {
        // The status bar is drawn over a drawable built from the transparent colour resource.
        val whiteColor = ColorDrawable(ResourceUtil.getColor(ApiR.color.transparent))
        StatusBarUtils.setStatusBarStyle(this, drawable = whiteColor)
        mBinding.titleView.apply {
            centerTitle.text = ResourceUtil.getString(R.string.community_setting_admin)
            tvRight.text = ResourceUtil.getString(CommonR.string.save)
            tvRight.visibility = View.VISIBLE
        }
        // The divider colour comes from the divider resource, and 15dp is converted to pixels
        // before it is passed to createSimple.
        mBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.createSimple(
                this,
                ResourceUtil.getColor(ApiR.color.pcgo_divider_color),
                DensityUtil.dp2px(this, 15f)
            )
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        ClickSupport.setClickListener800(mBinding.titleView.imgBack) {
            Logger.info(TAG, "click imgBack")
            finish()
        }

        ClickSupport.setClickListener800(mBinding.titleView.tvRight) {
            Logger.info(TAG, "click save")
            // This only triggers the request. Nothing in this activity closes the screen or reacts
            // to the outcome.
            viewModel.appointCommunityAdminReq()
        }

        mBinding.searchView.setOnSearchClickListener { searchKey ->
            Logger.info(TAG, "click tvSearch, searchKey:$searchKey")
            // Search results come back through the same membersLiveData observer, not through a
            // return value.
            viewModel.searchMember(searchKey)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            Logger.info(TAG, "refresh")
            viewModel.refreshCommunityMembers()
        }

        mBinding.recyclerView.addOnLoadMoreListener {
            Logger.info(TAG, "loadMore")
            viewModel.loadMoreMembers()
        }

        // Every emission, including a null one, first stops the pull-to-refresh spinner.
        viewModel.membersLiveData.observe(this) { memberGroups ->
            mBinding.refreshLayout.setRefreshing(false)
            if (memberGroups != null) {
                Logger.info(TAG, "mMemberGroups.observe display member")
                // An empty search key means a fresh list, otherwise the page is appended
                if (TextUtils.isEmpty(memberGroups.first)) {
                    adapter.setData(memberGroups.second)
                } else {
                    adapter.addData(memberGroups.second)
                }
                // The empty state appears only for an empty list with no search key. For example,
                // ("", empty) shows NO_DATA and hides the list, while ("abc", empty) keeps the
                // list visible with its earlier rows.
                if (TextUtils.isEmpty(memberGroups.first) && memberGroups.second.isNullOrEmpty()) {
                    mBinding.emptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
                    mBinding.recyclerView.visibility = View.GONE
                } else {
                    mBinding.emptyView.setEmptyStatus(CommonEmptyView.EmptyState.REFRESH_SUCCESS)
                    mBinding.recyclerView.visibility = View.VISIBLE
                }
            }
            // A null emission is only logged. The rows and the empty view keep their previous
            // state.
            if (memberGroups == null) {
                Logger.warn(TAG, "mMemberGroups.observe error, cause memberGroups == null")
            }
        }

        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<CommunityJoinedMember> {
            override fun onItemClick(item: CommunityJoinedMember, position: Int) {
                // By the time this runs, the adapter has already changed the item's powerType in
                // place, so pickMember receives the updated member.
                viewModel.pickMember(position, item)
            }
        })
    }
}
