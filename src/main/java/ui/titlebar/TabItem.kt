/*
 * Contract for a titlebar tab: its view, optional title and attach/detach hooks.
 */
package ui.titlebar

import android.view.View

interface TabItem {
    val view: View
    val title: String?
    fun setTitleAndIcon(title: String, icon: String) {}

    fun onAttach() {}

    fun onDetach() {}
}
