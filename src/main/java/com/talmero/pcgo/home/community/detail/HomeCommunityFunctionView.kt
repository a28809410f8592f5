/*
 * Shows a community's dynamic function entries as a horizontal list and sends item taps to the
 * community controller. The layout manager and adapter are built once, during construction.
 * setData then replaces the adapter's items and records the community id that later clicks report.
 * The click listener reads the stored id rather than the clicked item, so setData must run before
 * taps carry a meaningful id.
 */
package com.talmero.pcgo.home.community.detail

import log.Logger
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.ActivityService
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.community.detail.adapter.HomeCommunityFunctionAdapter
import com.dalvenix.core.service.ServiceManager
import kotlin.jvm.JvmOverloads
import pelbevio.nano.WebExt.CommunityDetail
import pelbevio.nano.WebExt.CommunityDynModel

class HomeCommunityFunctionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {}

    private lateinit var mAdapter: HomeCommunityFunctionAdapter
    /**
     * Stays 0 until setData receives a non-empty list, so clicks before that report 0.
     */
    private var communityId: Int = 0
    init {
        initView()
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


        mAdapter = HomeCommunityFunctionAdapter(context)
        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<CommunityDynModel> {
            override fun onItemClick(data: CommunityDynModel?, position: Int) {
                Logger.info("HomeCommunityFunctionView", "onItemClick mCommunityId:$communityId", 40, "_HomeCommunityFunctionView.kt")
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.onChannelClicked(communityId)
            }
        })
        setAdapter(mAdapter)
    }

    fun setData(communityData: CommunityDetail) {
        val dynFunctionList = communityData.dynModelOpt.toList()
        // An empty list returns early and leaves the previous items and community id in place.
        if (dynFunctionList.isNullOrEmpty()) {
            Logger.error("HomeCommunityFunctionView", "setData return, cause dynFunctionList.isNullOrEmpty", 50, "_HomeCommunityFunctionView.kt")
            return
        }
        communityId = communityData.baseInfo.communityId
        Logger.info("HomeCommunityFunctionView", "setData mCommunityId:$communityId", 54, "_HomeCommunityFunctionView.kt")
        // Clearing first makes each call a full replacement rather than an append.
        mAdapter.clear()
        mAdapter.addAll(dynFunctionList.toMutableList())
    }

}
