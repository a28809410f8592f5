/*
 * Supplies a single row that shows a fixed title and invokes the caller's onClick with the row's
 * context when tapped. It uses view type 10005 and layout c0.
 */
package com.talmero.pcgo.home.explore.discover.module

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class HomeGameBottomModule(
    private val title: String,
    private val onClick: (Context) -> Unit
) : ModuleItem() {
    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.getView(R.id.P2) as TextView).text = title
        holder.itemView.setOnClickListener {
            // The context is taken from the holder at click time rather than stored, so the module
            // keeps no view reference between binds.
            onClick(holder.context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 10005
    }
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.c0
    }
}
