/*
 * A no-argument function object that returns the bottom operation view's view model from
 * ViewModelUtils, usable wherever a supplier lambda is expected.
 */
package room.bottomoperate

import app.ui.ViewModelUtils
import com.talmero.room.bottomoperate.RoomBottomOperationView
import com.talmero.room.bottomoperate.RoomBottomOperationViewModel

class RoomBottomOperationViewModelLoader(
    private val view: RoomBottomOperationView,
) : () -> RoomBottomOperationViewModel {

    override fun invoke(): RoomBottomOperationViewModel =
        ViewModelUtils.getViewViewModel(
            view,
            RoomBottomOperationViewModel::class.java
        )
}
