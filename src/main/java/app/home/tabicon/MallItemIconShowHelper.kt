/*
 * Drives the mall tab's signal badge and red dot the same way as the home tab, with one more
 * event: WishlistTag events of type 2 set the item's red-dot time window. Both handlers run on the
 * main thread once bind registers this helper, and they stop after release unregisters it. Each
 * update rewrites fields of the bound item and then recomputes which icon shows.
 */
package app.home.tabicon

import android.view.View
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.WebExt

class MallItemIconShowHelper : BaseTabIconHelper() {

    companion object {
        private const val TAG = "MallItemIconShowHelper"
    }

    /**
     * 刷新信号菜单的data数据
     */
    private fun updateSignalData(data: WebExt.DiscoveryListTag?) {
        Logger.info(TAG, "refreshSignalTabData data=$data")
        if (data == null) {
            return
        }
        item?.run {
            // Non-numeric tag text falls back to 0.
            tag = data.tag.toIntOrNull() ?: 0
            tagStartTime = data.tagStartTime
            tagEndTime = data.tagEndTime
            refreshIcons()
        }
    }

    override fun bind(data: WebExt.NavigationBarItem, tabView: HomeNavigationTabItemView) {
        super.bind(data, tabView)
        AppLogger.registerSafely(this)
        refreshIcons()
    }

    override fun resetNum() {
        super.resetNum()
        hideViews()
    }

    override fun release() {
        super.release()
        AppLogger.unregisterSafely(this)
    }

    fun updateRedPointData(data: WebExt.WishlistTag?) {
        Logger.info(TAG, "refreshSignalRedPointTabData data=$data")
        // Types other than 2 are ignored here as well as in the event handler, so direct callers
        // get the same filter.
        if (data == null || data.type != 2) {
            return
        }
        item?.run {
            redPointStartTime = data.tagStartTime
            redPointEndTime = data.tagEndTime
            refreshIcons()
        }
    }

    fun hideViews() {
        val signalView = tabView?.signalView
        val redView = tabView?.redView
        signalView?.setVisibility(View.INVISIBLE)
        redView?.setVisibility(View.GONE)

        signalView?.markShown(item)
        redView?.markShown(item)
    }

    fun refreshIcons() {
        Logger.debug(TAG, "tabData =$item")
        val signalView = tabView?.signalView
        val redView = tabView?.redView
        // The signal badge takes priority: when it shows, the red dot is hidden even if it could
        // show. The red dot is only considered when the signal view cannot show.
        if (signalView?.canShow(item) == true) {
            signalView.setSignalTips(item?.tag)
            signalView.setVisibility(View.VISIBLE)
            redView?.setVisibility(View.GONE)
        } else {
            redView?.setVisibility(
                if (redView?.canShow(item) == true) View.VISIBLE else View.GONE
            )
            signalView?.setVisibility(View.INVISIBLE)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeSignalDataEvent(data: WebExt.DiscoveryListTag) {
        Logger.info(TAG, "onHomeSignalDataEvent data=$data")
        updateSignalData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeSignalRedPointDataEvent(data: WebExt.WishlistTag) {
        Logger.info(TAG, "onHomeSignalRedPointDataEvent data=$data")
        if (data.type == 2) {
            updateRedPointData(data)
        }
    }
}
