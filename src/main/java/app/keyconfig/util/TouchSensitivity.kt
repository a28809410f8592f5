/*
 * Chooses the touch scale for aim and move gestures from whichever sibling key view is pressed.
 * Each view's Int tag is its position from KeyLayoutParamsUtils.createView and indexes the
 * session's key models. Only the first pressed sibling counts.
 */
package app.keyconfig.util

import android.view.View
import android.view.ViewGroup
import app.gamekey.GameKeyInternalService

object TouchSensitivity {

    /**
     * The session's keyMapper value is returned unless there is a parent, a pressed sibling with
     * an Int tag, and a model with aimEnabled. In that case the sensitivity is divided by 20, so
     * the default 30 gives 1.5.
     */
    @JvmStatic
    fun getAimScale(touchView: View): Float {
        //瞄准灵敏度
        var scale = GameKeyInternalService.getCurrentSession().keyMapper.keyTextSizeLarge
        val parent = touchView.parent as? ViewGroup ?: return scale
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child.isPressed) {
                (child.tag as? Int)?.let { position ->
                    val model = GameKeyInternalService.getSessionData().getKeyModel(position)
                    if (model != null) {
                        val aimResult = model.keyData?.aimEnabled == true
                        if (aimResult) {
                            scale = model.getAimSensitivity() / 2.0f / 10
                        }
                    }
                } ?: return scale
                return scale
            }
        }
        return scale
    }

    /**
     * The same search as getAimScale with its own session default, but the sensitivity is divided
     * by 100, so 30 gives 0.3.
     */
    @JvmStatic
    fun getMoveScale(touchView: View): Float {
        var scale = GameKeyInternalService.getCurrentSession().keyMapper.strokeWidth
        val parent = touchView.parent as? ViewGroup ?: return scale
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child.isPressed) {
                (child.tag as? Int)?.let { position ->
                    val model = GameKeyInternalService.getSessionData().getKeyModel(position)
                    if (model != null) {
                        val aimResult = model.keyData?.aimEnabled == true
                        if (aimResult) {
                            scale = model.getAimSensitivity() / 100.0f
                        }
                    }
                } ?: return scale
                return scale
            }
        }
        return scale
    }
}
