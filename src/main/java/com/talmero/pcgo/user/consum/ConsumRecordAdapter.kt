/*
 * Binds consumption records to list rows. createItemViewHolder inflates the item layout,
 * onBindViewHolder fetches the record at a position, and ConsumHolder writes its time, gold,
 * description and optional expiry into the row.
 */
package com.talmero.pcgo.user.consum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import log.Logger
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserItemConsumBinding
import pelbevio.nano.WebExt.ConsumptionDetailInfo

class ConsumRecordAdapter(context: Context) :
    BaseRecyclerAdapter<ConsumptionDetailInfo, ConsumRecordAdapter.ConsumHolder>(context) {

    companion object {
        private const val TAG = "ConsumRecordAdapter"
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ConsumHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.user_item_consum, parent, false)
        return ConsumHolder(view)
    }

    override fun onBindViewHolder(holder: ConsumHolder, position: Int) {
        // If getItem returns null, the holder is left as it was and keeps whatever a previous bind
        // put there.
        getItem(position)?.let {
            holder.bindItem(it, position)
        }
    }

    inner class ConsumHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: UserItemConsumBinding = UserItemConsumBinding.bind(view)

        fun bindItem(record: ConsumptionDetailInfo, pos: Int) {
            Logger.debug(TAG, "pos:$pos", 27, "_ConsumRecordAdapter.kt")
            with(binding) {
                // Timestamps are multiplied by 1000 before formatting, so a value of 1,700,000,000
                // is passed as 1,700,000,000,000.
                tvTime.text = TimeFormatUtils.formatDate(record.timestamp * 1000).toString()
                tvGold.text = " ${record.gold} "
                tvDesc.text = "${record.desc}"
                // The expiry row appears only for a positive expiry timestamp. A recycled holder
                // may still carry older text, and hiding the row keeps that text out of sight when
                // the new record has no expiry.
                val isShowExpire = record.goldExpireTimestamp > 0L
                tvExpireTime.isVisible = isShowExpire
                if (record.goldExpireTimestamp > 0L) {
                    tvExpireTime.text = ResourceUtil.getFormattedString(R.string.user_consum_expire_time, TimeFormatUtils.formatDate(record.goldExpireTimestamp * 1000).toString())
                }
            }
        }
    }
}
