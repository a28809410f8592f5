/*
 * Builds chat rows that hand the whole message to a custom option view through view binding. The
 * factory inflates the binding, and the holder passes each bound message on.
 */
package com.talmero.room.home.talk.factorys

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.app.modules.room.databinding.RoomApplyControlItemBinding
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkMessage

class RoomPlayerOptFactory : TalkFactory() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RoomApplyControlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplyControlHolder(binding)
    }

    inner class ApplyControlHolder(val binding: RoomApplyControlItemBinding) :
        BaseViewHolder<TalkMessage?>(binding.root) {
        override fun bindData(data: TalkMessage?) {
            super.bindData(data)
            // The message is passed even when it is null, so the option view has to handle an
            // empty row itself.
            binding.optImageTextView.setImageTextData(data)
        }
    }
}
