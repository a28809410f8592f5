/*
 * Lets the user change a joystick's runLockDistance by dragging vertically on it. Moves show the
 * offset from the press point on the view. On release the offset is applied to the stored key
 * model, which is then laid out, saved in session data and announced with a KeyEditEvent.
 */
package app.gamekey.touch

import android.view.MotionEvent
import android.view.View
import events.EventCenter
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import im.events.KeyEditEvent
import app.gamekey.GameKeyInternalService
import kotlin.math.max
import app.keyconfig.util.KeyLayoutParamsUtils
import pelbevio.nano.Gameconfig.KeyModel

class JoystickTouchProxy(private val index: Int) {
    private var downY = 0f

    private fun saveModel(view: View, keyModel: KeyModel) {
        KeyLayoutParamsUtils.applyLayoutParams(view, keyModel)
        GameKeyInternalService.sessionData.updateKeyModel(index, keyModel)
        EventCenter.post(KeyEditEvent(index, false))
    }

    fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val model = GameKeyInternalService.sessionData.getKeyModel(index)
                if (model != null) {
                    // Dragging up raises the distance and dragging down lowers it, never below 1:
                    // from 100, a 30 px drag up gives 130 and a 150 px drag down gives 1.
                    model.runLockDistance =
                        max(1, model.runLockDistance - (event.y - downY).toInt())
                    saveModel(view, model)
                }
                (view as BaseJoystickView).setScrollDiffY(0f)
            }
            MotionEvent.ACTION_MOVE -> {
                (view as BaseJoystickView).setScrollDiffY(event.y - downY)
            }
        }
        return true
    }

}
