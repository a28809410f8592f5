package game.session

/**
 * 用于游戏横竖屏模式切换的监听器
 */
interface OrientationListener {
    /**
     * 横屏模式切换
     * @param landscape 是否横屏，true-横屏；false-竖屏
     */
    fun onOrientationChanged(landscape: Boolean)
}
