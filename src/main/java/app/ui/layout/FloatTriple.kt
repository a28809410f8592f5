/*
 * Holds a scale and an x and y offset; the constructor takes x, y, then scale.
 */
package app.ui.layout

/**
 * 一个简单的三参数类
 */
class FloatTriple(x: Float, y: Float, value: Float) {
    val scale: Float
    val offsetX: Float
    val offsetY: Float

    init {
        this.offsetX = x
        this.offsetY = y
        this.scale = value
    }
}
