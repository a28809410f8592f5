package com.talmero.room.home.talk

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talmero.room.api.bean.TalkMessage

/**
 * The blank talk row (BlankFactory): a bare line of the chat panel with no sender, name or badges,
 * only the message's text (none for a spacer line).
 */
class RoomTalkBlankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setData(talkMessage: TalkMessage?) {
        text = talkMessage?.content.orEmpty()
    }
}
