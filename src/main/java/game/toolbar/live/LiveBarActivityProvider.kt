/*
 * Function object that returns the activity hosting the given LiveBarView, or null when ViewUtils
 * finds none.
 */
package game.toolbar.live

import app.util2.ActivityUtil2
import com.talmero.pcgo.game.ui.toolbar.live.LiveBarView
import com.dalvenix.core.ui.baseview.SupportActivity

class LiveBarActivityProvider(private val view: LiveBarView) : () -> SupportActivity? {
    override fun invoke(): SupportActivity? {
        return ActivityUtil2.getActivity(view) as? SupportActivity
    }
}
