/*
 * A RecyclerView adapter binds the gift grid: name, icon, price, bag count, magic marker and the
 * room's ad-gift claim counter. Each cell switches between an unselected layout and a selected one
 * with a send button, info icon and highlighted background. Selection is stored on the
 * GiftDisplayEntry items themselves. Tapping an unselected cell clears the old selection through
 * clearSelection, marks the new item, refreshes both cells and plays a short scale pulse. Send and
 * info taps go to the GiftItemListener given by setGiftListener. roomGiftInfo is read once when
 * the adapter is created and is not reassigned in this class.
 */
package com.talmero.pcgo.gift.board.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.gift.BagService2 as BagService
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.R
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import gift.GiftDisplayEntry
import giftapi.GiftAvailabilityService
import gift2.IntValueWrapper
import app.gift.listener.GiftItemListener
import app.image.ImageLoader
import room.RoomService2 as RoomService

class GiftAdapter(context: Context) : BaseRecyclerAdapter<GiftDisplayEntry, GiftAdapter.GiftItemHolder>(context) {
    /**
     * Set only from outside through setSelectedIndex. A tap posts this value, not the tapped
     * position.
     */
    private var selectedIndex = 0

    private var listener: GiftItemListener? = null
    private var roomGiftInfo = ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.getAdGiftInfo()

    /**
     * One lazily created animation is shared by all cells. It grows to 110% around the centre in
     * 80 ms and reverses once, about 160 ms in total, ending at normal size.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 80
            fillAfter = false
            repeatMode = Animation.REVERSE
            repeatCount = 1
        }
    }

    fun setGiftListener(listener: GiftItemListener?) {
        this.listener = listener
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun setData(dataList: MutableList<GiftDisplayEntry>?) {
        super.setData(dataList)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GiftItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.gift_item_view, parent,
            false)
        return GiftItemHolder(view)
    }

    override fun onBindViewHolder(holder: GiftItemHolder, position: Int) {
        getItem(position)?.apply {
            holder.bind(this, position)
        }
    }

    /**
     * Stops at the first selected item it finds, so it expects at most one selected entry.
     */
    fun clearSelection() {
        // 遍历 dataList 找到当前选中的礼物
        for (item in mDataList) {
            if (item.isSelected) {
                // 保存选中的礼物对应的索引
                val index = mDataList.indexOf(item)
                // 设置选中状态为 false
                item.isSelected = false
                // 通知列表更新指定位置的项
                notifyItemChanged(index)
                // 找到一个就退出循环
                break
            }
        }
    }

    inner class GiftItemHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every view is looked up again with findViewById on each bind.
         */
        fun bind(itemData: GiftDisplayEntry, position: Int) {
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            val llContent = view.findViewById<ConstraintLayout>(R.id.ll_content)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val tvSend = view.findViewById<TextView>(R.id.tv_send)
            val tvCount = view.findViewById<TextView>(R.id.tv_count)
            val ivInfo = view.findViewById<ImageView>(R.id.iv_info)
            val ivGold = view.findViewById<ImageView>(R.id.iv_gold)
            val frameReceiveNum = view.findViewById<FrameLayout>(R.id.frame_receive_num)
            val tvReceiveNum = view.findViewById<TextView>(R.id.tv_receive_num)
            val tvStatus = view.findViewById<View>(R.id.tv_status)
            val magicIcon = view.findViewById<ImageView>(R.id.iv_magic)//魔法

            //礼物图标,名字
            tvName.text = itemData.baseItemInfo.name //名字
            ImageLoader.loadWithDefaultDrawable(context, itemData.baseItemInfo.icon, ivIcon) //icon

            // True when this entry is the gift the room offers as its ad gift.
            val isAdRoom = this@GiftAdapter.roomGiftInfo?.giftId == itemData.baseItemInfo.itemId

            // 初始化 price
            val price = if (isAdRoom) {
                ivGold.setImageResource(R.drawable.gift_ic_ad_gift)
                1
            } else {
                if (itemData.config?.gem == 0) {
                    ivGold.setImageResource(com.talmero.pcgo.common.R.drawable.common_ic_gold)
                    itemData.config?.goldPrice ?: 0
                } else {
                    ivGold.setImageResource(com.talmero.pcgo.common.R.drawable.common_ic_gem)
                    itemData.config?.gem ?: 0
                }
            }

            // 更新 price 和相关 UI 元素
            if (price == 0) {
                tvPrice.text = "free"
                ivGold.visibility = View.GONE
            } else {
                tvPrice.text = price.toString()
                ivGold.visibility = View.VISIBLE
            }
            tvPrice.text = if (price != 0) "$price" else "free"

            // 更新 count
            val count = ServiceManager.getService(BagService::class.java).normalCtrl.getItemCount(itemData.baseItemInfo.itemId)
            val isReceived = ServiceManager.getService(GiftAvailabilityService::class.java).isGiftAvailable(itemData.baseItemInfo.itemId)
            // The bag count appears only on the selected cell, and only when it is non-zero.
            if (count != 0 && itemData.isSelected) {
                tvCount.visibility = View.VISIBLE
                tvCount.text = count.toString()
            } else {
                tvCount.visibility = View.GONE
            }

            //是否是魔法
            val baseItemInfo = itemData.baseItemInfo
            // The magic marker shows only on unselected cells.
            if (!itemData.isSelected && baseItemInfo != null && baseItemInfo.isMagic) {
                magicIcon?.visibility = View.VISIBLE
            } else {
                magicIcon?.visibility = View.GONE
            }

            // 控制广告礼物的计数显示
            val isRewardGiftVisible =
                isAdRoom && this@GiftAdapter.roomGiftInfo?.receivedNum!! < this@GiftAdapter.roomGiftInfo?.canReceiveNum!! && count == 0 && itemData.isSelected
            val isVisible = !isRewardGiftVisible

            // 设置 UI 元素的背景和可见性
            llContent.setBackgroundResource(if (itemData.isSelected) R.drawable.gift_item_selected_bg else 0)
            tvSend.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE
            // The send button's selected state follows gift availability, letting its drawable
            // reflect whether the gift can be sent.
            tvSend.isSelected = isReceived
            tvName.visibility = if (itemData.isSelected) View.GONE else View.VISIBLE
            ivInfo.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE

            // 设置点击事件
            llContent.setOnClickListener {
                // 检查 itemData 是否已被选中
                if (!itemData.isSelected) {
                    // 调用 clearSelection 方法取消之前选中的礼物
                    clearSelection()
                    AppLogger.postCallback(IntValueWrapper(selectedIndex))
                    listener?.onGiftSelected(itemData.baseItemInfo)
                    // 将当前选中的礼物状态设置为 true
                    itemData.isSelected = true
                    // 通知列表更新当前项
                    notifyItemChanged(position)
                    llContent.startAnimation(scaleAnimation)
                }
            }
            // tvSend and ivInfo are visible only on the selected cell, so these taps come from
            // that cell.
            ClickSupport.setClickListener800(tvSend) {
                listener?.onSendClick(itemData)
            }
            ClickSupport.setClickListener800(ivInfo) {
                listener?.onShowDesc(itemData.config?.itemDesc)
            }


            // The claim counter frame is shown only when isRewardGiftVisible is true. Its text is
            // set on every bind.
            frameReceiveNum.visibility = if (isVisible) View.GONE else View.VISIBLE
            val receivedNum = this@GiftAdapter.roomGiftInfo?.receivedNum
            val canReceiveNum = this@GiftAdapter.roomGiftInfo?.canReceiveNum
            tvReceiveNum.text = "($receivedNum/$canReceiveNum)"


        }
    }

}
