/*
 * Renders a normal room chat line in one of two forms. The full form has a clickable avatar, name
 * and badges, the formatted content and a makeup bubble image. The other form shows only the
 * translated text. Every rendered call appends to the view and ends with rebuild().
 */
package com.talmero.room.home.talk.view

import android.content.Context
import android.util.AttributeSet
import com.talmero.app.modules.room.R
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.util2.ResourceUtil

class RoomTalkImageTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRoomTalkImageTextView(context, attributeSet, defStyle) {

    companion object {
        private const val TAG = "RoomImageTextView"
        private const val MAKEUP_BUBBLE = 4
    }

    /**
     * Tapping the 21dp avatar opens the profile card for playerId; null or empty icons are
     * skipped.
     */
    fun appendAvatar(icon: String?, playerId: Long) {
        if (icon?.isNotEmpty() == true) {
            appendImage(
                icon,
                (21 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (21 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (1000 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                clickBlock = { showUserProfile(playerId) }
            )
        }
    }

    /**
     * Null or empty URLs append nothing, so messages without that makeup show no bubble image.
     */
    fun appendMakeup(url: String?) {
        url?.let {
            if (it.isNotEmpty()) {
                appendImage(
                    it,
                    height = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                    alignType = 1
                )
            }
        }
    }

    fun renderMessage(item: TalkMessage, isTranslate: Boolean = false) {
        val data = item.data
        // Without data nothing is appended and rebuild() is not called.
        if (data == null) {
            Logger.error(TAG, "item ==null", 49, "_RoomTalkImageTextView.kt")
            return
        }

        if (!isTranslate) {
            // One shared handler makes the name and every badge open the sender's profile, using
            // item.id as the player id.
            val clickBlock = {
                showUserProfile(item.id)
            }
            appendAvatar(data.userAvatarIcon, item.id)
            appendName(data.name, data.vipInfo, clickBlock)
            appendVerifyIcon(data.userVerifyList, clickBlock)
            appendVip(data.vipInfo, clickBlock)
            appendStampIcon(data.stampInfo, clickBlock)
            appendText(
                ResourceUtil.getString(R.string.X, item.content),
                com.talmero.pcgo.modules_api.R.color.L,
                12
            )
            // The makeup image is taken at MAKEUP_BUBBLE; a null makeups collection passes null,
            // which appendMakeup ignores.
            appendMakeup(data.makeups?.get(MAKEUP_BUBBLE)?.image)

        } else {
            // Translated lines carry no avatar, badges or click handlers, only translateContent in
            // colour a.
            appendText(item.translateContent, R.color.a, 12)
        }
        rebuild()
    }
}
