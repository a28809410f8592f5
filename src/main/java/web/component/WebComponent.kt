/*
 * A native view component attached to a view group, shown or hidden.
 */
package web.component

import android.view.ViewGroup
import jsbridge.ParamList

/**
 * 让web呈现出原生部分的能力，比如这里就是展示一个可以显示任意组件
 */
interface WebComponent {

    fun show(args: ParamList?)

    fun hide()

    fun attach(viewGroup: ViewGroup)

}
