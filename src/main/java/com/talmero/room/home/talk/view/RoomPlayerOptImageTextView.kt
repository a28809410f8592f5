/*
 * Renders a player-operation chat line and then rebuilds the view. The line holds the avatar, the
 * name, VIP and stamp icons from the base class, and the message content. An extra tag image is
 * added for one free-flag value.
 */
package com.talmero.room.home.talk.view

import android.content.Context
import android.util.AttributeSet
import com.talmero.app.modules.room.R
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import log.Logger

class RoomPlayerOptImageTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRoomTalkImageTextView(context, attributeSet, defStyle) {

    companion object {
        private const val TAG = "RoomPlayerOptImageTextView"

        private const val VERSION_SHOW_TAG = 5
    }

    /**
     * The avatar is 21dp square and has no tap handler; null or empty icons append nothing.
     */
    fun appendAvatarIcon(icon: String?) {
        if (icon?.isNotEmpty() == true) {
            appendImage(
                icon,
                (21 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (21 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (1000 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
        }
    }

    fun setImageTextData(item: TalkMessage?) {
        // A missing item, empty content or missing data all collapse to data == null, so only the
        // error is logged and nothing is appended or rebuilt.
        val data = if (item != null && !item.content.isNullOrEmpty()) item.data else null
        if (item == null || data == null) {
            Logger.error(TAG, "item ==null", 49, "_RoomPlayerOptImageTextView.kt")
        } else {
            appendAvatarIcon(data.userAvatarIcon)
            appendName(data.name, data.vipInfo)
            appendVip(data.vipInfo)
            appendStampIcon(data.stampInfo)
            if (!item.content.isNullOrEmpty()) {
                appendText(item.content, com.talmero.pcgo.modules_api.R.color.P, 12)
            }
            // The tag image, sized from 15dp and 12dp, appears after the content only when
            // freeFlag equals VERSION_SHOW_TAG, which is 5.
            if (data.freeFlag == VERSION_SHOW_TAG) {
                appendImage(
                    R.drawable.d,
                    (15 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                    (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                )
            }
            rebuild()
        }
    }
}
