/*
 * Holds the navigation item and tab view that a tab badge works on. bind stores both and release
 * clears both, and subclasses hook the show, hide and reset callbacks to change the badge.
 */
package app.home.tabicon

import com.talmero.pcgo.home.explore.tabitem.HomeNavigationTabItemView
import pelbevio.nano.WebExt

/**
 * 导航菜单icon展示的helper
 */
open class BaseTabIconHelper {

    companion object

    var item: WebExt.NavigationBarItem? = null
    var tabView: HomeNavigationTabItemView? = null

    /**
     * 当绑定数据的时候
     */
    open fun bind(data: WebExt.NavigationBarItem, tabView: HomeNavigationTabItemView) {
        this.item = data
        this.tabView = tabView
    }

    open fun onShow() {

    }

    open fun resetNum() {
        tabView?.setNum(0)
    }

    open fun onHide() {

    }

    open fun release() {
        item = null
        tabView = null
    }


}
