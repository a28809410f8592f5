package game

import android.view.View
import dragmove.IconMoveListener

/** The play view as the game pages get it: the view, whether it is in edit mode, and its drag-move repository. */
class GameViewCallback(val view: View, val isEditMode: Boolean, val dragMoveRepository: IconMoveListener?)
