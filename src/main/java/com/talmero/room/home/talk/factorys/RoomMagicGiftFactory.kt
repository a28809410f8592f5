/*
 * Renders a magic gift notice as a single line in a plain TextView made in code, colored #80A6FF
 * at 12 sp. On bind, the gift name and reward are each picked for the current app language,
 * falling back to "en" and then to an empty string. Both go, with the magic gift's name and its
 * duration, into one formatted string resource.
 */
package com.talmero.room.home.talk.factorys

import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import language.LanguageInitializer
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.pcgo.modules_api.R
import com.talmero.room.api.bean.TalkMessage

/**
 * 魔法礼物提示
 */
@StabilityInferred(parameters = 0)
class RoomMagicGiftFactory : TalkFactory() {

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is a bare TextView built in code, with no inflated layout.
        return Holder(TextView(parent.context).apply {
            setTextColor(Color.parseColor("#80A6FF"))
            // TextView.textSize is set in sp units.
            textSize = 12f
        })
    }

    inner class Holder(val view: TextView) : BaseViewHolder<TalkMessage>(view) {
        override fun bind(data: TalkMessage?) {
            super.bind(data)
            // Without magicGiftData the text is left as it was.
            val magicGiftData = data?.data?.magicGiftData ?: return

            val lang = LanguageInitializer.getLanguage()
            val giftNameList = magicGiftData.giftNameLangNameList
            // Example: app language "fr" with only an "en" entry gives a null first lookup, so the
            // "en" name is used. A null list or no match at all gives "".
            var giftName = giftNameList?.firstOrNull { it.language == lang }?.name

            if (giftName == null) {
                giftName = giftNameList?.firstOrNull { it.language == ("en") }?.name ?: ""
            }

            val rewardList = magicGiftData.magicRewardLangNameList
            var reward = rewardList?.firstOrNull { it.language == lang }?.name

            if (reward == null) {
                reward = rewardList?.firstOrNull { it.language == ("en") }?.name ?: ""
            }

            // timeSecond is passed through formatDurationCn before it fills the last format
            // argument.
            val content = ResourceUtil.getString(
                R.string.q,
                magicGiftData.name,
                giftName,
                reward,
                TimeFormatUtils.formatDurationCn(magicGiftData.timeSecond)
            )
            view.text = content
        }
    }
}
