/*
 * A span text line for a magic gift send. setMagicInfo appends, in order, a send tip, the gift
 * icon and a current/total count string, then calls rebuild to apply them.
 */
package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import com.talmero.pcgo.common.view.span.DYSpanTextView
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.modules_api.R as ModulesR
import com.dalvenix.core.app.BaseApp
import spans.BaseViewProvider as SpanImageItem
import app.util2.ResourceUtil
import pelbevio.nano.GiftExt.MagicGiftSendInfo

class GiftMagicTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : DYSpanTextView(context, attributeSet, defStyle) {

    fun addGiftIcon(icon: String?) {
        if (icon.isNullOrEmpty()) {
            return
        }
        val size = 14f
        // Converts 14dp to pixels for use as the icon height. At density 3, 42 + 0.5 truncates to
        // 42.
        val radius = (BaseApp.gContext.resources.displayMetrics.density * size + 0.5f).toInt()
        SpanImageItem(this, this.spannable, icon, height = radius)
        appendImage(icon, height = radius)
    }

    fun setMagicInfo(data: MagicGiftSendInfo, giftIcon: String) {
        // A belongTo value of 1 selects the belong variant of the tip, and any other value uses
        // the plain tip.
        val sendTips = if (data.belongTo == 1) ResourceUtil.getString(R.string.gift_magic_send_tips_belong) else ResourceUtil.getString(R.string.gift_magic_send_tips)
        appendText(sendTips, ModulesR.color.gift_magic_msg_text, 14)
        addGiftIcon(giftIcon)
        val sendMagic = ResourceUtil.getString(R.string.gift_magic_send_count, data.curGiftNum, data.totalGiftNum)
        appendText(sendMagic, ModulesR.color.gift_magic_msg_text, 14)
        rebuild()
    }


}
