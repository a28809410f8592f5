/*
 * Supplies the Android View that a tab displays.
 */
package hometab

import android.view.View

interface TabViewProvider {
    fun getView(): View
}
