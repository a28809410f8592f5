/*
 * Callbacks that a stranger list uses to report item clicks and checkbox changes, and to let the
 * caller bind each item view.
 */
package app.im.stranger

import android.view.View
import android.widget.CheckBox
import com.talmero.pcgo.im.api.bean.ImStrangerBean

interface StrangerListener {
    fun onItemClick(stranger: ImStrangerBean, position: Int)
    fun onCheckChanged(checkBox: CheckBox?, data: ImStrangerBean)
    fun bindItemView(stranger: ImStrangerBean, itemView: View)
}
