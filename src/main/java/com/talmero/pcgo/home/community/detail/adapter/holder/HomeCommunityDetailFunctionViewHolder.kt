package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeCommunityFunctionView
import pelbevio.nano.WebExt

/**
 * Row 103 of the community page: the community's function entries, shown by HomeCommunityFunctionView.
 */
class HomeCommunityDetailFunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(communityData: WebExt.CommunityDetail) {
        itemView.findViewById<HomeCommunityFunctionView>(R.id.functionView).setData(communityData)
    }
}
