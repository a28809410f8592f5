package home.compose

import com.talmero.pcgo.home.ui.main.module.AbsFlatModule

/**
 * 此模块可以被复制
 */
interface CloneableModule {
    /**
     * 这里返回新的实例
     */
    fun clone(): AbsFlatModule<*>
}
