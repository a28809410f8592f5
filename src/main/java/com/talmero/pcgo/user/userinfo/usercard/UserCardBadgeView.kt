package com.talmero.pcgo.user.userinfo.usercard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.navigation.RouterHelper
import app.report.ReportHub
import click.setClickListener800
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.Common

/**
 * The player's user-level badge on the card: "Lv.N", hidden for level 0. A click opens the
 * player's level page (userLevelLink) when there is one and reports the source.
 */
class UserCardBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setPlayer(player: Common.Player?, source: String) {
        val level = player?.userLevel ?: 0
        visibility = if (level > 0) View.VISIBLE else View.GONE
        text = "Lv.$level"
        val link = player?.userLevelLink
        if (link.isNullOrEmpty()) {
            setOnClickListener(null)
            return
        }
        setClickListener800 {
            ServiceManager.getService(ReportHub::class.java).report("user_level_badge_click_$source")
            RouterHelper.jumpRouter(link, context, null)
        }
    }
}
