/*
 * Shows channel setting entries as single-choice rows, with the choice kept only as one channel id
 * inside the adapter. The id can be set from outside before the data arrives, or by tapping a row.
 * Each change rebinds every row, so at most the rows matching that id show as selected.
 * getSelectedBelongItem turns the current id back into an entry by searching the loaded list.
 */
package com.talmero.pcgo.channel.chatgroupsetting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.databinding.ChatGroupBelongListBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import log.Logger
import pelbevio.nano.WebExt.ChannelSettingData

class ChatGroupBelongAdapter(
    private val context: Context
) :
    BaseRecyclerAdapter<ChannelSettingData, ChatGroupBelongAdapter.LanguageSelectHolder>(context) {

    companion object

    /**
     * -1 means no selection. The value is stored as a Long but narrowed to Int whenever it is
     * compared with an entry's channelId.
     */
    private var mSelectedChannelId = -1L

    inner class LanguageSelectHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        var binding: ChatGroupBelongListBinding = ChatGroupBelongListBinding.bind(view)

        fun bind(item: ChannelSettingData, position: Int) {
            // Divider shown above every row except the first
            binding.divider?.isVisible = position > 0
            binding.nameText.text = item.name
            // With the initial -1, no row is selected unless an entry's channelId is itself -1.
            binding.selectView.isSelected = mSelectedChannelId.toInt() == item.channelId
            // Tapping a row only ever selects it; tapping the already selected row leaves the
            // selection as it is.
            ClickSupport.setClickListener800(view) {
                setSelectedChannelId(item.channelId.toLong())
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): LanguageSelectHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_group_belong_list,
            parent,
            false
        )
        return LanguageSelectHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageSelectHolder, position: Int) {
        val item = getItem(position)
        item ?: return
        holder.bind(item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedChannelId(channelId: Long) {
        mSelectedChannelId = channelId
        // A full rebind is what clears the highlight on the previously selected row.
        notifyDataSetChanged()
    }

    /**
     * Returns the first entry whose channelId matches, or null when nothing is selected or the id
     * is not in the list.
     */
    fun getSelectedBelongItem(): ChannelSettingData? {
        val channelSettingData: ChannelSettingData? =
            mDataList.find { it.channelId == mSelectedChannelId.toInt() }
        Logger.info(
            "ChatGroupBelongAdapter",
            "getSelectBelongItem channelId=${channelSettingData?.channelId},name=${channelSettingData?.name}",
            58,
            "_ChatGroupBelongAdapter.kt"
        )
        return channelSettingData
    }
}
