/*
 * Hears a new message from the official assistant.
 */
package assistant

import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean

interface ImChikiiAssistantListener {
    fun onAddNewAssistantMsg(imChikiiAssistantMsgBean: ImChikiiAssistantMsgBean)
}
