/*
 * Ties a Boolean observable to the focus and keyboard of the room's bottom input field.
 */
package room.bottomoperate

import androidx.lifecycle.Observer
import com.talmero.room.bottomoperate.RoomBottomOperationView
import log.Logger
import ui.helper.SoftKeyboardHelper

class RoomBottomOperationObserver(private val view: RoomBottomOperationView) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        updateFocus(it)
    }

    fun updateFocus(it: Boolean) {
        Logger.log("RoomBottomOperationView", "Observer it $it", 93, "_RoomBottomOperationView.kt")
        // True focuses the view, then its text field, then opens the keyboard; false only hides
        // the keyboard and leaves focus unchanged.
        if (it) {
            view.requestFocus()
            view.binding.etContent.requestFocus()

            SoftKeyboardHelper.toggleKeyboard(view.binding.etContent, true)
        } else {
            SoftKeyboardHelper.toggleKeyboard(view.binding.etContent, false)
        }
    }

}
