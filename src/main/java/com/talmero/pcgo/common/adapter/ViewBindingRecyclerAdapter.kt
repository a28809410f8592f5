package com.talmero.pcgo.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmero.pcgo.common.ui.BindingViewHolder

/**
 * A RecyclerView adapter over a list whose rows are view bindings: the subclass creates the
 * binding (onCreateViewBinding) and fills it with an item (bindItem).
 */
abstract class ViewBindingRecyclerAdapter<T, B : ViewBinding> : RecyclerView.Adapter<BindingViewHolder<B>>() {

    val dataList: MutableList<T> = ArrayList()

    abstract fun onCreateViewBinding(parent: ViewGroup, viewType: Int): B

    abstract fun bindItem(binding: B, data: T, position: Int)

    open fun setData(list: List<T>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        return BindingViewHolder(onCreateViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bindItem(holder.binding, dataList[position], position)
    }
}
