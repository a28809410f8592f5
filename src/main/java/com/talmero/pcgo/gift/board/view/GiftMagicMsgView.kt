/*
 * A horizontally scrollable card describing a magic gift send. bindMessage fills the text line, a
 * rounded image and the reward duration from MagicGiftSendInfo. It also makes the content row
 * report a click event carrying the gift name and then open GiftMagicMsgDialogFragment.
 */
package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import click.ClickSupport
import com.talmero.pcgo.gift.board.dialog.GiftMagicMsgDialogFragment
import com.talmero.pcgo.gift.databinding.GiftMagicMsgViewBinding
import com.dalvenix.core.app.BaseApp
import app.image.ImageLoader
import transform.RoundedCornersTransform
import app.report.ReportParams
import app.util2.TimeFormatUtils
import app.util2.reportEntry
import pelbevio.nano.GiftExt.BaseItemInfo
import pelbevio.nano.GiftExt.MagicGiftSendInfo

class GiftMagicMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val binding = GiftMagicMsgViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindMessage(data: MagicGiftSendInfo?, giftItemData: BaseItemInfo?) {
        // Null data leaves the current content untouched.
        if (data == null) return
        binding.tvMagicInfo.setMagicInfo(data, giftItemData?.icon ?: "")
        // Converts 8dp to pixels, rounding to the nearest whole pixel. At density 2.75 this is 22
        // + 0.5, which truncates to 22.
        val radius = (BaseApp.gContext.resources.displayMetrics.density * 8f + 0.5f).toInt()
        val transform = RoundedCornersTransform(radius, 0)
        ImageLoader.loadWithTransforms(context, data.img, binding.ivMagicImg, transformation = transform)
        binding.tvRewardTime.text = "*${TimeFormatUtils.formatDurationCn(data.rewardTimeSec)}"

        ClickSupport.setClickListener800(binding.llContent) {
            // The same name is passed to both the report and the dialog.
            val name = giftItemData?.name ?: ""
            ReportParams("room_magic_gift_show_click").apply {
                putParam("gift_name", name)
            }.reportEntry()
            GiftMagicMsgDialogFragment.showDialog(data, name)
        }
    }
}
