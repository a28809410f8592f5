/*
 * Renders a room welcome line and then rebuilds the view. The line holds a fixed leading string,
 * the user's name with VIP and stamp badges, and a fixed trailing string. Missing data logs an
 * error and appends nothing.
 */
package com.talmero.room.home.talk.view

import android.content.Context
import android.util.AttributeSet
import com.talmero.app.modules.room.R
import com.talmero.room.api.bean.TalkMessage
import log.Logger
import app.util2.ResourceUtil

class RoomWelcomeImageTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRoomTalkImageTextView(context, attributeSet, defStyle) {

    companion object {
        private const val TAG = "RoomWelcomeImageTextView"
    }

    fun setImageTextData(item: TalkMessage) {
        val data = item.data
        if (data == null) {
            Logger.error(TAG, "item ==null", 41, "_RoomWelcomeImageTextView.kt")
            return
        }
        appendText(ResourceUtil.getString(R.string.O1), com.talmero.pcgo.modules_api.R.color.L, 12)
        // The name comes from item.name rather than data.name, and none of these pieces has a tap
        // handler.
        appendName(item.name, data.vipInfo)
        appendVip(data.vipInfo)
        appendStampIcon(data.stampInfo)
        appendText(ResourceUtil.getString(R.string.V), com.talmero.pcgo.modules_api.R.color.L, 12)
        rebuild()
    }
}
