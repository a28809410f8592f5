/*
 * Base for painters that each draw one key group onto a canvas. The subclass implements draw,
 * which gets the key model, the finger position and both touch-ball bitmaps.
 */
package app.eltania.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import log.Logger
import pelbevio.nano.Gameconfig

abstract class BaseGroupPainter(val index: Int) {

    val tag = "BaseGroupPainter"

    init {
        Logger.info(tag, "<< ${javaClass.simpleName} >> init index=$index")
    }

    abstract fun draw(
        view: View,
        canvas: Canvas,
        keySize: Int,
        keyModel: Gameconfig.KeyModel,
        curFingerPos: Int,
        bmpTouchBallNormal: Bitmap,
        bmpTouchBallSelect: Bitmap,
        isDrawActive: Boolean
    )

    /**
     * Halves the width set in layoutParams, not the measured width, so 101 gives 50.
     */
    fun View.getHalfWidth() = layoutParams.width shr 1

    fun View.getHalfHeight() = layoutParams.height shr 1

    // The painters also call these with the view as an argument, and name the index keyIndex.
    @JvmName("halfWidthOf")
    fun getHalfWidth(view: View) = view.getHalfWidth()

    @JvmName("halfHeightOf")
    fun getHalfHeight(view: View) = view.getHalfHeight()

    /**
     * Reads the index passed to the constructor.
     */
    val keyIndex: Int get() = index

}
