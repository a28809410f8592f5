/*
 * Shared state for the chat-room entry steps; chatRoomId defaults to 0, and lateinit fields must
 * be set before the steps run.
 */
package chatroom.step

import android.os.Handler
import app.im.group.ImGroupModel
import listener.StepListener

class ChatRoomEnterContext {

    var chatRoomId: Long = 0
    lateinit var groupModel: ImGroupModel
    lateinit var enterInnerCallback: TerminateListener
    lateinit var handler: Handler
    var communityCallback: StepListener? = null
}
