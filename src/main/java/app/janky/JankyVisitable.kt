package app.janky

/**
 * 抽象访问者访问元素接口
 */
interface JankyVisitable {
    /**
     * 允许访问者访问当前元素
     * @param visitor 访问者（页面状态收集者）
     */
    fun accept(visitor: JankyPageVisitor)
}
