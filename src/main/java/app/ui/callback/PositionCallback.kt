/*
 * Item selection callbacks by position, declared for the UI thread.
 */
package app.ui.callback

import androidx.annotation.UiThread

interface PositionCallback {
    @UiThread fun onItemSelected(position: Int)

    @UiThread fun onItemDeselected(position: Int)
}
