/*
 * Builds the chat row for a gift broadcast message and fills its text once the gift image has
 * loaded. On bind, a click listener on the broadcast icon posts a GiftBroadcastClickEvent and asks
 * the room module service to enter the message's room. The gift image is then loaded
 * asynchronously. The text view's tag holds the bound message, so a callback that arrives after
 * the row is rebound is ignored. With a bitmap, the text has the gift icon drawn in place of one
 * space and the gift name in white. Without one, the same words are shown as plain text.
 */
package com.talmero.room.home.talk.factorys

import log.Logger
import display.DensityUtil
import app.config3.AppLogger
import app.image.ImageLoader
import app.image.ImageTarget
import app.util2.ResourceUtil
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import click.ClickSupport
import com.talmero.app.modules.room.databinding.RoomChatBroadcastGiftBinding
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import event.GiftBroadcastClickEvent
import app.room3.RoomModuleService as IRoomModuleService
import com.talmero.app.modules.room.R as RoomR

/**
 * 房间礼物公告
 */
@StabilityInferred(parameters = 0)
class RoomBroadcastGiftFactory : TalkFactory() {

    companion object {
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RoomChatBroadcastGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftFactoryViewHolder(binding)
    }

    override fun destory() {

    }

    inner class GiftFactoryViewHolder(val binding: RoomChatBroadcastGiftBinding) : BaseViewHolder<TalkMessage>(binding.root) {

        override fun bind(item: TalkMessage?) {
            super.bind(item)
            Logger.i("RoomBroadcastGiftFactory", "礼物公告 RoomBroadcastGiftFactory--bind---调用", 50, "_RoomBroadcastGiftFactory.kt")
            item?.let {
                // The lambda captures the message bound at this call, so the click enters that
                // message's room.
                ClickSupport.setClickListener800(binding.ivBroadcast, complete = { event ->
                    AppLogger.postCallback(GiftBroadcastClickEvent())
                    val service = ServiceManager.getService(IRoomModuleService::class.java)
                    service.enterRoom(it.data.roomId)

                })
                val context = BaseApp.getContext()
                // The tag must be set before the load starts: both callbacks compare it by
                // identity against this message, and a later bind with another message replaces
                // it.
                binding.tvContent.tag = item
                // The text view is only written from the load's callbacks. When the image fails to load,
                // onError shows the plain text content.
                ImageLoader.loadIntoTarget(context, item.data.giftImg, ImageTarget(object : ResultCallback<Drawable> {

                    override fun onSuccess(resource: Drawable?) {
                        // A recycled row now shows another message: this late result is dropped.
                        if (binding.tvContent.tag !== item) return
                        val whoseRoom = item.data.whoseRoom
                        val sThanks = ResourceUtil.getString(R.string.h)
                        val giftName = item.data.giftName
                        // The text is whoseRoom, then sThanks, one space, giftName and a suffix
                        // string. For example, whoseRoom "Ann" (3 chars) and a 2-char sThanks put
                        // the space at index 5 and the gift name from index 6.
                        val content = StringBuilder().append(whoseRoom).append(sThanks).append(" ").append(giftName)
                            .append(ResourceUtil.getString(RoomR.string.G)).toString()
                        if (resource is BitmapDrawable && resource.bitmap != null) {
                            // A separate drawable is built from the bitmap so that this row's
                            // bounds can be set on it.
                            val bitmapDrawable = BitmapDrawable(BaseApp.getContext().resources, resource.bitmap)
                            //图标宽高为16 dp
                            val size: Int = DensityUtil.dp2px(BaseApp.gContext, 16f)
                            // ImageSpan draws the drawable at its bounds, so the 16 dp square must
                            // be set before the span is made.
                            bitmapDrawable.setBounds(0, 0, size, size)
                            val indexSThanks = sThanks.length
                            // The gift name starts right after the space that follows sThanks.
                            val startIndex = whoseRoom.length + indexSThanks + 1
                            val gSpannableString = SpannableString(content)
                            gSpannableString.setSpan(
                                ForegroundColorSpan(Color.WHITE), startIndex, startIndex + giftName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The image span covers exactly the one space character. With the
                            // example above that is [5, 6), so the icon replaces the space and the
                            // white span [6, 6 + giftName.length) follows it.
                            gSpannableString.setSpan(
                                ImageSpan(bitmapDrawable), whoseRoom.length + indexSThanks, whoseRoom.length + indexSThanks + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvContent.setText(gSpannableString)
                        } else {
                            //拿不到图片？那么就不要了吧，只显示文案内容即可
                            binding.tvContent.setText(content)
                        }
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        if (binding.tvContent.tag !== item) return
                        // Rebuilds the same string as content in onSuccess; the two must be kept
                        // in step if the wording changes.
                        binding.tvContent.setText(StringBuilder().append(item.data.whoseRoom).append(ResourceUtil.getString(R.string.h)).append(" ")
                            .append(item.data.giftName).append(ResourceUtil.getString(RoomR.string.G)).toString())
                    }
                }))
            }


        }
    }

}
