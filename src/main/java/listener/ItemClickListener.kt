package listener

import android.view.View

/**
 * Told when a list row is clicked, with the row's view and position.
 */
fun interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
