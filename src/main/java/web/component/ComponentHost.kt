/*
 * Contract for a host that shows or hides named native components and calls JavaScript methods
 * with any arguments.
 */
package web.component

import jsbridge.ParamList

interface ComponentHost {

    /**
     * 显示组件，并传递相关参数
     */
    fun showComponent(componentName: String, args: ParamList?)

    /**
     * 隐藏组件
     */
    fun hideComponent(componentName: String)

    /**
     * 调用js方法
     */
    fun callJs(method: String, vararg args: Any?)

}
