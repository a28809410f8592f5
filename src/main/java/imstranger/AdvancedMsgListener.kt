/*
 * Hears the stranger conversation list change: a whole new list, one stranger removed, one changed.
 */
package imstranger

import com.talmero.pcgo.im.api.bean.ImStrangerBean

interface AdvancedMsgListener {
    fun onUpdateStranger(strangerlist: MutableList<ImStrangerBean>)

    fun onRemoveStranger(imStrangerBean: ImStrangerBean)

    fun onChangeStranger(imStrangerBean: ImStrangerBean)
}
