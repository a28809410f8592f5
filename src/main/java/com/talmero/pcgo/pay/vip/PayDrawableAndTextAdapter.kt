/*
 * A RecyclerView adapter that binds PayVipDrawableAndTextData items into rows with an icon, a
 * description and an optional join button. An item's imageAlpha decides whether the row looks
 * active or inactive. Tapping join reports an event and sends a CheckPaidFeedbackChatRoom request.
 * EnterQaGroupCallback then opens the chat room screen through ARouter for a non-zero room id, or
 * shows a toast otherwise.
 */
package com.talmero.pcgo.pay.vip

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.modules_api.R
import com.talmero.pcgo.pay.databinding.PayVipUserItemBinding
import com.dalvenix.core.data.exception.DataException
import log.Logger
import pay.ui.model.PayVipDrawableAndTextData
import app.rpc.ChatRoomRpcRequest
import app.util2.ResourceUtil
import app.util2.reportEvent
import pelbevio.nano.ChatRoomExt

class PayDrawableAndTextAdapter(private val context: Context) :
    BaseRecyclerAdapter<PayVipDrawableAndTextData, PayDrawableAndTextAdapter.VipUserHolder>(
        context
    ) {


    companion object {}

    /**
     * Declared inner so the click handler can reach the adapter's requestQaChatRoom.
     */
    inner class VipUserHolder(view: PayVipUserItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        private val binding = view

        fun bind(item: PayVipDrawableAndTextData) {
            // A null alpha counts as fully opaque. With 0.4, the background circle shows, the icon
            // is faded, and the text uses the inactive colour.
            val alpha = item.imageAlpha ?: 1f
            binding.apply {
                pvuiIvBgCircle.isVisible = alpha != 1f
                pvuiIv.setImageResource(item.iconResId)
                pvuiIv.alpha = alpha
                pvuiTvDesc.setTextColor(
                    if (alpha == 1f) ResourceUtil.getColor(R.color.text_active) else ResourceUtil.getColor(
                        R.color.text_inactive
                    )
                )
                pvuiTvDesc.text = ResourceUtil.getString(item.nameResId)

                pvuiTvJoin.isVisible = item.showCustomJoin ?: false


                // The listener is set again on every bind, even when the join button is hidden.
                ClickSupport.setClickListener800(pvuiTvJoin) {
                    reportEvent("pay_enter_click")
                    requestQaChatRoom()
                }
            }
        }

    }

    private fun requestQaChatRoom() {
        // The request is sent with no fields set.
        val req = ChatRoomExt.CheckPaidFeedbackChatRoomReq()
        EnterQaGroupCallback(req).execute()
    }

    /**
     * Being a nested class rather than an inner one, the callback holds no reference to the
     * adapter.
     */
    class EnterQaGroupCallback(req: ChatRoomExt.CheckPaidFeedbackChatRoomReq) :
        ChatRoomRpcRequest.CheckPaidFeedbackChatRoomRequest(req) {
        override fun onResponse(response: ChatRoomExt.CheckPaidFeedbackChatRoomRes?,
                                fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // A null response is handled the same way as a room id of 0.
            val chatRoomId = response?.chatRoomId ?: 0L
            if (chatRoomId == 0L) {
                ToastUtils.showToast("no chat room")
                Logger.i("PayDrawableAndTextAdapter",
                    "enterQAGroup onResponse chatRoomId == 0, return", 68,
                    "_PayDrawableAndTextAdapter.kt")
                return
            }
            // Opens the chat room route with the room id, room type 6, and a flag to scroll to the
            // last read message.
            ARouter.getInstance().build("/im/ui/ChatRoomActivity").withLong("chat_room_id",
                chatRoomId).withInt(
                "chat_room_type", 6)
                .withBoolean("chat_room_scroll_last_read_seq", true)
                .navigation()
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.i("PayDrawableAndTextAdapter",
                "enterQAGroup onError(" + dataException.code + " " + dataException.message + ")", 82,
                "_PayDrawableAndTextAdapter.kt")
            // The user sees the exception's message, while the log line also records its code.
            ToastUtils.showToast(dataException.message)
        }
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): VipUserHolder {
        // Inflating without a parent leaves the row root without RecyclerView layout params until
        // it is attached.
        val binding = PayVipUserItemBinding.inflate(LayoutInflater.from(context))
        return VipUserHolder(binding)
    }

    override fun onBindViewHolder(holder: VipUserHolder, position: Int) {
        // When getItem returns null, the holder keeps whatever it last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }


}
