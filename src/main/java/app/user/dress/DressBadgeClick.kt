/*
 * Click handler for the badge: it reports the badge-up click event first, then routes to the
 * makeup's level-up link using the optional context.
 */
package app.user.dress

import android.content.Context
import app.navigation.RouterHelper
import app.util2.reportEvent
import pelbevio.nano.UserExt.Makeup

class DressBadgeClick(private val makeup: Makeup, private val context: Context?) : Function0<Unit> {
    override fun invoke() {
        reportEvent("user_dress_badge_up_click")
        RouterHelper.jumpRouter(makeup.levelUpLink, context, null)
    }
}
