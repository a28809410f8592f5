package app.decor

/**
 * These take the same form as DyPaddingDecorator.reset, where equal left and right scales produce
 * no shift.
 */
interface PaddingScaleListener {
    /**
     *  记录 paddingLeft 和 paddingRight 与 height 之间比例常数
     */
    fun onPaddingScaleChanged(paddingLeftScale: Double, paddingRightScale: Double)
}
