/*
 * Shows community shortcut entries in a four-column strip, each with an icon, a text label and a
 * fixed width. A tap logs the entry, reports two analytics events and then opens the entry's deep
 * link through the router. The list data and the context come from BaseRecyclerAdapter. Binding
 * reads each item with getItem and hands it to the inner holder, which uses the adapter's lazily
 * computed column width.
 */
package com.talmero.pcgo.home.community.detail.adapter

import display.DensityUtil
import log.Logger
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.report.ReportHub
import app.report.ReportParams
import click.setClickListener800
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.dalvenix.core.service.ServiceManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import pelbevio.nano.WebExt

class HomeCommunityFunctionAdapter(context: Context) : BaseRecyclerAdapter<WebExt.CommunityDynModel, HomeCommunityFunctionAdapter.CommunityFunctionHolder>(context) {
    companion object{
        private const val TAG = "HomeCommunityFunctionAdapter"
    }
    /**
     * Width of one column in pixels: the screen width minus 86dp, split four ways with integer
     * division. For example, a 1080px screen at density 3 gives (1080 - 258) / 4 = 205. NONE skips
     * locking, so the value is computed once, on the thread of the first bind that reads it.
     */
    private val columnWidth by lazy(LazyThreadSafetyMode.NONE) {
        (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context,86f)) / 4
    }
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): CommunityFunctionHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.t, parent, false)
        return CommunityFunctionHolder(inflate,mContext)
    }

    override fun onBindViewHolder(holder: CommunityFunctionHolder, position: Int) {
        val gameFunction = getItem(position)
        // A null item leaves the holder unbound, so it keeps whatever an earlier binding put in
        // it.
        gameFunction?.let {
            holder.bind(it, position)
        }
    }

    inner class CommunityFunctionHolder(view: View, val context: Context) :
        RecyclerView.ViewHolder(view) {
        fun bind(communityFunction: WebExt.CommunityDynModel, position: Int) {
            val functionItemView = itemView.findViewById<ConstraintLayout>(R.id.z)
            val icon = itemView.findViewById<ImageView>(R.id.x0)
            val text = itemView.findViewById<TextView>(R.id.l0)
            // Overrides the inflated width so that each entry takes exactly one computed column.
            functionItemView.layoutParams.width = columnWidth
            ImageLoader.loadWithTransformations(context, communityFunction.icon, icon, useCache = true)
            text.text = communityFunction.desc
            functionItemView.setClickListener800 {
                Logger.info(
                    TAG, " click game function= " +
                            "${communityFunction.desc}, deepLink= ${communityFunction.deepLink}",
                    55, "_HomeCommunityFunctionAdapter.kt"
                )
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(
                    ReportParams("home_community_function_click").apply {
                        putParam("type", communityFunction.desc.toString())
                    })
                ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_group_community_item_toollist_click")
                // Navigation is the last step, after the log line and both reports.
                RouterHelper.jumpRouter(communityFunction.deepLink, context, null)
            }
        }
    }

}
