/*
 * Shows topic entries in a RecyclerView, one inflated row per item. The base adapter supplies
 * items through getItem, and onBindViewHolder hands each non-null item to its holder. The holder
 * writes the name, the compact comment and discussion counts, and a kind icon into the row.
 */
package com.talmero.pcgo.dynamic.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicTopicRecommendItemViewBinding
import app.util2.NumberFormatter
import pelbevio.nano.Common.TopicDetailModule

@StabilityInferred(parameters = 0)
class DynamicSearchRecommendTopicAdapter(private val context: Context) :
    BaseRecyclerAdapter<TopicDetailModule, DynamicSearchRecommendTopicAdapter.DynamicSearchRecommendTopicHolder>(context) {
    override fun createItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): DynamicSearchRecommendTopicHolder {
        val inflator = LayoutInflater.from(context)
        val view =
            DynamicTopicRecommendItemViewBinding.inflate(inflator, parent, false)
        return DynamicSearchRecommendTopicHolder(view)
    }

    override fun onBindViewHolder(holder: DynamicSearchRecommendTopicHolder, position: Int) {
        // When getItem returns null the holder is not rebound, so a recycled row keeps the content
        // from its previous item.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class DynamicSearchRecommendTopicHolder(private val binding: DynamicTopicRecommendItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: TopicDetailModule) {
            // Each count is padded with one space on both sides, for example " 1.2k ", if the
            // formatter gives that compact form.
            binding.tvComment.text = " ${NumberFormatter.formatCompactCount(itemData.commentNum)} "
            binding.tvTopicName.text = itemData.topicName
            binding.tvDiscuss.text = " ${NumberFormatter.formatCompactCount(itemData.discussNumber)} "
            // The icon depends on the topic kind
            when (itemData.kind) {
                // Kinds 2 and 3 get their own icons.
                2 -> {
                    binding.ivKind.setImageResource(R.drawable.dynamic_topic_kind2_icon)
                }
                3 -> {
                    binding.ivKind.setImageResource(R.drawable.dynamic_topic_kind3_icon)
                }
                else -> {
                    // Every other kind value, including 0, falls back to the default icon.
                    binding.ivKind.setImageResource(R.drawable.dynamic_topic_kind_default_icon)
                }
            }
        }
    }
}
