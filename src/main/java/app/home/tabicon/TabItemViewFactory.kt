/*
 * Builds a CommonBaseTabItemView on the given context as the TabItem for every type value.
 */
package app.home.tabicon

import android.content.Context
import com.talmero.pcgo.common.view.tab.CommonBaseTabItemView
import tab.TabItem

object TabItemViewFactory {

    fun createTabView(type: Int, context: Context): TabItem {
        return CommonBaseTabItemView(context)
    }

}
