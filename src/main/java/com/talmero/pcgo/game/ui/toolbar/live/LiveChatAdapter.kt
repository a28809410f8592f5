/*
 * Renders a live-room chat list in a RecyclerView, one TextView per TalkMessage, and picks each
 * row's text by the message's numeric type. onBindViewHolder tags each TextView with its message
 * and then dispatches. Types 29 and 2 load a gift image asynchronously and insert it as an inline
 * span, type 32 formats a localized reward line, and every other type goes through
 * buildMessageText, which colors the sender name. Gift callbacks compare the view's tag with their
 * own message, so a result that arrives after the view was rebound is dropped. New lines arrive
 * through addItem, and notifyMessagesChanged refreshes the rows spanning a set of changed
 * messages.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import log.Logger
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import display.DensityUtil
import language.LanguageInitializer
import app.image.ImageLoader
import app.image.ImageTarget
import app.vip.VipHelper
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.game.databinding.GameItemLiveChatBinding
import com.talmero.pcgo.im.api.bean.Message
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import androidx.recyclerview.widget.RecyclerView

class LiveChatAdapter(context: Context?, private val isShowMore: Boolean) :
    BaseRecyclerAdapter<TalkMessage, LiveChatAdapter.ViewHolder>(context) {

    inner class ViewHolder(binding: GameItemLiveChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textView by lazy(LazyThreadSafetyMode.NONE) { binding.tvContent }
    }

    /**
     * Colors the first occurrence of target in source, and a null or empty target returns source
     * unspanned. Callers build source as the name followed by the rest, so the match starts at 0
     * and the span covers exactly the name; for example "Ann：hi" colors indices 0 to 2.
     */
    private fun highlightText(source: String, target: String?, color: Int): CharSequence {
        return target?.let {
            if (it.isEmpty()) {
                return@let source
            }
            val start = source.indexOf(it)
            val end = start + it.length
            val spannable = SpannableString(source)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable
        } ?: source
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GameItemLiveChatBinding.inflate(
            LayoutInflater.from(mContext),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Builds the plain line for non-gift types. A message without data, or a type other than 2, 27
     * or 0, yields an empty string.
     */
    private fun buildMessageText(msg: TalkMessage): CharSequence {
        val data = msg.data ?: return ""
        val color = if (VipHelper.hasVipLevel(data.vipInfo)) {
            VipHelper.getDefaultColorValue()
        } else {
            ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.live_chat_name_color)
        }

        var text: CharSequence = ""
        when (msg.type.toInt()) {
            2, 27 -> {
                // Types 2 and 27 join the name and content with no separator, and return empty
                // text when content is null.
                val content = msg.content ?: return text
                text = highlightText("${data.name}$content", data.name, color)
            }

            // chat message, the translation is shown when there is one
            0 -> {
                // ifEmpty falls back to the original content only when translateContent is empty,
                // and a full-width colon separates the name from the text.
                val content = msg.translateContent.ifEmpty { msg.content }
                text = highlightText("${data.name}：$content", data.name, color)
            }
        }

        return text
    }

    /** Appends one message at the end (the chat loop's next line). */
    fun addItem(message: TalkMessage) {
        mDataList.add(message)
        // The new item sits at the last index, so only that row is inserted and the others keep
        // their positions.
        notifyItemInserted(mDataList.size - 1)
    }

    /**
     * Finds the lowest and highest positions of the given messages and issues one range change
     * covering them. Messages not in the list are ignored, and if none are found nothing is
     * notified. For hits at positions 2 and 5, m=2 and n=5, so rows 2 through 5 (count 4) are
     * rebound, including rows 3 and 4.
     */
    fun notifyMessagesChanged(messages: List<Message>) {
        var m = -1
        var n = -1
        messages.forEach { message ->
            val i = dataList.indexOf(message)
            if (i != -1) {
                if (m == -1 || i < m) {
                    m = i
                }
                if (n == -1 || i > n) {
                    n = i
                }
            }
        }
        if (m != -1) {
            notifyItemRangeChanged(m, n - m + 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val msg = mDataList[position]
        val tv = holder.textView
        // The tag is set before dispatch so the asynchronous gift callbacks can check whether this
        // view still shows the same message.
        tv.tag = msg
        when (msg.type.toInt()) {
            29 -> bindRoomGift(tv, msg)
            2 -> bindGift(tv, msg)
            32 -> bindMagicReward(tv, msg)
            else -> tv.text = buildMessageText(msg)
        }
        if (isShowMore) {
            (tv.parent as ViewGroup).minimumHeight = 0
            val lp = tv.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = DensityUtil.dp2px(mContext, 3f)
        } else {
            tv.maxLines = 2
        }
        // Type 2 gift lines use single line spacing and all others a 1.26 multiplier. Both
        // branches set it because a recycled view may have held the other type.
        if (msg.type == 2L) {
            tv.setLineSpacing(0f, 1f)
        } else {
            tv.setLineSpacing(0f, 1.26f)
        }
    }

    private fun bindRoomGift(tv: TextView, msg: TalkMessage) {
        val talkMessage = msg.data ?: return
        val giftNums = talkMessage.giftNum
        val giftDesText = ResourceUtil.getString(R.string.live_chat_room_gift_desc)
        val whoseRoom = talkMessage.whoseRoom
        // A null or empty owner becomes one space, so the colored prefix below covers that single
        // space.
        val roomWho = if (whoseRoom.isNullOrEmpty()) " " else talkMessage.whoseRoom
        val content = "$roomWho$giftDesText${talkMessage.giftName} x$giftNums "
        ImageLoader.loadIntoTarget(
            BaseApp.gContext,
            talkMessage.giftImg,
            ImageTarget(
                object : ResultCallback<Drawable> {
                    override fun onSuccess(drawable: Drawable?) {
                        // The identity check discards results for a view that was rebound to
                        // another message while the image loaded.
                        if (tv.tag !== msg) return
                        if (drawable is BitmapDrawable && drawable.bitmap != null) {
                            val ss = SpannableString(content)
                            try {
                                val imageSize = DensityUtil.dp2px(BaseApp.gContext, 16f)
                                val mDrawable: Drawable = BitmapDrawable(BaseApp.gContext.resources, drawable.bitmap)
                                mDrawable.setBounds(0, 0, imageSize, imageSize)
                                val imageSpan = ImageSpan(mDrawable)
                                val giftName = talkMessage.giftName
                                if (!giftName.isNullOrEmpty()) {
                                    // With a gift name, the image replaces the trailing space at
                                    // the last index. Without one, it goes on the character right
                                    // after the owner and the description. For example, an owner
                                    // of length 3 and a description of length 6 give index 9,
                                    // which is the space before "x".
                                    ss.setSpan(imageSpan, content.length - 1, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                } else {
                                    val imagePosition = giftDesText.length + roomWho.length
                                    ss.setSpan(imageSpan, imagePosition, imagePosition + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                Logger.i(TAG, "Get image:${talkMessage.giftImg} success!")
                            } catch (e: Exception) {
                                Logger.e(TAG, "Get image:${talkMessage.giftImg} error!", e)
                            }
                            // The owner prefix gets a fixed color whenever a bitmap arrived,
                            // whether or not the image span was added.
                            ss.setSpan(ForegroundColorSpan(0xFFFFE247.toInt()), 0, roomWho.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tv.text = ss
                        } else {
                            tv.text = content
                        }
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        if (tv.tag !== msg) return
                        tv.text = content
                    }
                }
            )
        )
    }

    /**
     * Follows the same flow as bindRoomGift, but the prefix is the sender name and the description
     * comes from the gift description resource.
     */
    private fun bindGift(tv: TextView, msg: TalkMessage) {
        val talkMessage = msg.data ?: return
        val giftNums = talkMessage.giftNum
        val giftDesText = ResourceUtil.getString(com.talmero.pcgo.modules_api.R.string.live_chat_gift_desc)
        val content = "${talkMessage.name}$giftDesText${talkMessage.giftName} x$giftNums "
        ImageLoader.loadIntoTarget(
            BaseApp.gContext,
            talkMessage.giftImg,
            ImageTarget(
                object : ResultCallback<Drawable> {
                    override fun onSuccess(drawable: Drawable?) {
                        if (tv.tag !== msg) return
                        if (drawable is BitmapDrawable && drawable.bitmap != null) {
                            val ss = SpannableString(content)
                            try {
                                val imageSize = DensityUtil.dp2px(BaseApp.gContext, 16f)
                                val mDrawable: Drawable = BitmapDrawable(BaseApp.gContext.resources, drawable.bitmap)
                                mDrawable.setBounds(0, 0, imageSize, imageSize)
                                val imageSpan = ImageSpan(mDrawable)
                                val giftName = talkMessage.giftName
                                if (!giftName.isNullOrEmpty()) {
                                    ss.setSpan(imageSpan, content.length - 1, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                } else {
                                    // Without a gift name, the image sits right after the sender
                                    // name and the description; a name of length 3 plus a
                                    // description of length 6 gives index 9.
                                    val imagePosition = giftDesText.length + talkMessage.name.length
                                    ss.setSpan(imageSpan, imagePosition, imagePosition + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                Logger.i(TAG, "Get image:${talkMessage.giftImg} success!")
                            } catch (e: Exception) {
                                Logger.e(TAG, "Get image:${talkMessage.giftImg} error!", e)
                            }
                            ss.setSpan(ForegroundColorSpan(0xFFFFE247.toInt()), 0, talkMessage.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tv.text = ss
                        } else {
                            tv.text = content
                        }
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        if (tv.tag !== msg) return
                        tv.text = content
                    }
                }
            )
        )
    }

    /**
     * Fills the reward format with the reward name, the gift and reward names for the current
     * language, and the formatted duration. Missing data or reward data returns without setting
     * text, and a missing translation becomes an empty string.
     */
    private fun bindMagicReward(tv: TextView, msg: TalkMessage) {
        val talkMessage = msg.data ?: return
        val rewardData = talkMessage.magicGiftData ?: return
        val language = LanguageInitializer.getCurrentLanguage()
        val content = ResourceUtil.getFormattedString(
            com.talmero.pcgo.modules_api.R.string.live_chat_magic_reward_format,
            rewardData.name,
            rewardData.giftNameLangNameList?.find { it.language == language }?.name ?: "",
            rewardData.magicRewardLangNameList?.find { it.language == language }?.name ?: "",
            TimeFormatUtils.formatDurationCn(rewardData.timeSecond)
        )
        val span = SpannableStringBuilder(content)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#80A6FF")), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = span
    }

    companion object {
        private const val TAG = "LiveChatAdapter"
    }
}
