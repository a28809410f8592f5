/*
 * Conversations with users who are not friends: the list, deleting one, marking one read, and a
 * listener for changes.
 */
package friend

import com.talmero.pcgo.im.api.bean.ImStrangerBean
import imstranger.AdvancedMsgListener

interface StrangerController {
    fun setListener(listener: AdvancedMsgListener?)

    suspend fun getStrangerList(): List<ImStrangerBean>

    fun deleteStranger(strangerId: String)

    fun markRead(strangerId: Long)

    fun release()
}
