/*
 * Shows a player's level as an "LV n" badge. The badge starts hidden and appears only when the
 * level is positive. A tap reports a click tagged with the caller's source and follows the
 * player's level link, but only when the player's id matches the signed-in user.
 */
package com.talmero.pcgo.common.view.userlevel

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.navigation.RouterHelper
import app.report.ReportParams
import app.user.ctrl.UserService2
import app.util2.reportEntry
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.Common

/**
 * <pre>
 *     desc   : 用户等级view
 * </pre>
 */
class CommonUserLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.k1)
        visibility = GONE
    }

    fun setUserLevel(player: Common.Player?, from: String) {
        // A null player or a level of zero or below falls through to the run branch. For example,
        // level 3 shows "LV 3" and level 0 hides the badge.
        player?.takeIf { it.userLevel > 0 }?.let { target ->
            visibility = VISIBLE
            setClickListener800 {
                // Only the player's own level badge opens the level page
                if (target.id2 == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId) {
                    ReportParams("user_level_click").apply {
                        putParam("from", from)
                    }.reportEntry()

                    RouterHelper.jumpRouter(target.userLevelLink, context, null)
                }
            }
            text = "LV ${target.userLevel}"
        } ?: run {
            // Hiding here matters when the view is reused for another player, because a badge
            // shown earlier would otherwise stay visible.
            visibility = GONE
        }
    }
}
