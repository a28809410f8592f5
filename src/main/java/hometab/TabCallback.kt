/*
 * Receives new HomeTab.TabParams to apply to a tab.
 */
package hometab

import com.talmero.pcgo.home.widget.hometab.HomeTab

interface TabCallback {
    fun updateTab(tabParams: HomeTab.TabParams)
}
