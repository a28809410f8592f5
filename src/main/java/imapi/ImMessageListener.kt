/*
 * Hears new messages of one conversation.
 */
package imapi

import com.talmero.component.dyim.bean.ImBaseMsg

interface ImMessageListener {
    fun onReceiveMessages(list: List<ImBaseMsg>)
}
