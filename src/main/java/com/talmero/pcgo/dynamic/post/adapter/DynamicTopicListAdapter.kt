/*
 * Shows topics as a list, with one DynamicTopicItemView per TopicDetailModule, and passes
 * canShowCloseIcon through to each view. Tapping a view's close icon looks up the
 * DynamicPostViewModel from that view and removes the topic by its ugcTopicId.
 */
package com.talmero.pcgo.dynamic.post.adapter

import click.ClickSupport
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.dynamic.post.DynamicPostViewModel
import com.talmero.pcgo.dynamic.post.ui.DynamicTopicItemView
import app.ui.ViewModelUtils
import pelbevio.nano.Common.TopicDetailModule

/**
 * canShowCloseIcon is nullable, defaults to true and is handed to bindTopic unchanged.
 */
class DynamicTopicListAdapter(private val context: Context, val canShowCloseIcon: Boolean? = true) :
    BaseRecyclerAdapter<TopicDetailModule, DynamicTopicListAdapter.DynamicPhotoListHolder>(context) {


    override fun setData(dataList: List<TopicDetailModule>?) {
        super.setData(dataList)

    }


    override fun createHolder(parent: ViewGroup, viewType: Int): DynamicPhotoListHolder {
        return DynamicPhotoListHolder(
            DynamicTopicItemView(context)
        )
    }

    /**
     * Asks the DynamicPostViewModel attached to the clicked view to remove the topic with this
     * ugcTopicId, so the adapter position plays no part in the removal.
     */
    private fun openTopic(itemData: TopicDetailModule, view: View) {
        var managerVM = ViewModelUtils.getViewViewModel(
            view,
            DynamicPostViewModel::class.java
        )
        managerVM.removeTopic(itemData.ugcTopicId)
    }

    override fun onBindViewHolder(holder: DynamicPhotoListHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, position)
        }

    }


    inner class DynamicPhotoListHolder(private val topicView: DynamicTopicItemView) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(topicView) {

        fun bind(itemData: TopicDetailModule, position: Int) {
            topicView.bindTopic(itemData, canShowCloseIcon)
            // The listener is set again on each bind, so a recycled view acts on the topic it
            // currently shows.
            ClickSupport.setClickListener800(topicView.getCloseIcon()) {
                openTopic(itemData, it)
            }
        }

    }

}
