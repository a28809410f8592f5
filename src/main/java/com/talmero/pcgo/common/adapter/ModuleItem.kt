package com.talmero.pcgo.common.adapter

import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder

/**
 * One module of a vlayout page: its own items, view types and layout helper, laid out in one
 * RecyclerView by VLayoutAdapter. Holders are inflated from getLayoutResId(viewType).
 * The lifecycle hooks are called by the page that owns the modules.
 */
abstract class ModuleItem : DelegateAdapter.Adapter<BaseViewHolder>() {

    abstract fun createLayoutHelper(): LayoutHelper

    override fun onCreateLayoutHelper(): LayoutHelper = createLayoutHelper()

    open fun getLayoutResId(viewType: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder.createFromLayout(parent.context, parent, getLayoutResId(viewType))
    }

    open fun isFullSpan(): Boolean = false

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroyView() {}

    open fun release() {}
}
