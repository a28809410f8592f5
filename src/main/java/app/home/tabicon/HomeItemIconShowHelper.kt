/*
 * Chooses between a signal badge and a red dot on the home tab. The signal view wins when it can
 * show for the item; otherwise the red dot shows if allowed. The helper registers on the event bus
 * at bind and unregisters at release, so DiscoveryListTag events arriving in between update the
 * item's tag window and redraw the icons.
 */
package app.home.tabicon

import android.view.View
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.WebExt

class HomeItemIconShowHelper : BaseTabIconHelper() {

    companion object {
        private const val TAG = "HomeItemIconShowHelper"
    }

    private fun hideViews() {
        val signalView = tabView?.signalView
        val redView = tabView?.redView
        // INVISIBLE keeps the signal view's space while GONE drops the red dot's. Both views are
        // then marked shown against the item.
        signalView?.setVisibility(View.INVISIBLE)
        redView?.setVisibility(View.GONE)

        signalView?.markShown(item)
        redView?.markShown(item)
    }

    private fun refreshIcons() {
        Logger.debug(TAG, "tabData =$item")
        val signalView = tabView?.signalView
        val redView = tabView?.redView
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

    /**
     * 刷新信号菜单的data数据
     */
    fun updateSignalData(data: WebExt.DiscoveryListTag?) {
        Logger.info(TAG, "refreshSignalTabData data=$data")
        // A null tag leaves the item and icons unchanged, and without a bound item nothing happens
        // either.
        if (data == null) {
            return
        }
        item?.run {
            // A tag that does not parse as an integer becomes 0.
            tag = data.tag.toIntOrNull() ?: 0
            tagStartTime = data.tagStartTime
            tagEndTime = data.tagEndTime
            refreshIcons()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeSignalDataEvent(data: WebExt.DiscoveryListTag) {
        Logger.info(TAG, "onHomeSignalDataEvent data=$data")
        updateSignalData(data)
    }

}
