/*
 * Shows a one-time signal badge on an explore tab. A per-item boolean in KeyValueStore records
 * whether the badge was dismissed. bind shows the badge until that flag is set, and resetNum hides
 * the badge and sets the flag.
 */
package app.home.tabicon

import android.view.View
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import com.dalvenix.core.app.BaseApp
import storage.KeyValueStore
import pelbevio.nano.WebExt

class ExploreItemIconShowHelper : BaseTabIconHelper() {

    companion object {}

    override fun bind(data: WebExt.NavigationBarItem, tabView: HomeNavigationTabItemView) {
        super.bind(data, tabView)
        // The key is suffixed with the item id, so each tab item keeps its own flag. A missing key
        // reads as false, so the badge shows.
        val show = KeyValueStore.getInstance(BaseApp.getContext())
            .getBoolean("explore_tab_new_shows_" + data.id, false)
        tabView?.signalView?.setSignalTips(2)
        if (show) {
            tabView?.signalView?.setVisibility(View.GONE)
        } else {
            tabView?.signalView?.setVisibility(View.VISIBLE)
        }
    }

    override fun resetNum() {
        super.resetNum()
        val data = item ?: return
        tabView?.signalView?.setVisibility(View.GONE)
        KeyValueStore.getInstance(BaseApp.getContext())
            .putBoolean("explore_tab_new_shows_" + data.id, true)
    }

}
