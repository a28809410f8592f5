/*
 * Immutable rectangle in doubles; x and y become left and top, while width and height keep their
 * names.
 */
package app.ui.layout

class DoubleRect(x: Double, y: Double, width: Double, height: Double) {
    val height: Double
    val left: Double
    val top: Double
    val width: Double

    init {
        this.left = x
        this.top = y
        this.width = width
        this.height = height
    }
}
