package app.common.visibility

/**
 * 可见性监听器接口
 * 用于监听可见性变化
 */
interface VisibilityListener {
    /**
     * 可见性变化回调
     * @param isVisible 是否可见
     */
    fun onVisibilityChanged(isVisible: Boolean)
}
