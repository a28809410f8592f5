/*
 * Holds shared state for entering a community group. Lateinit fields must be assigned before any
 * read, and mode defaults to 0.
 */
package chatroom.step

import android.os.Handler
import app.community2.ImCommunityGroupEnterParam
import app.im.group.CommunityGroupModel
import listener.StepListener

class EnterContext {
    lateinit var enterParam: ImCommunityGroupEnterParam
    lateinit var communityGroupModel: CommunityGroupModel
    lateinit var enterInnerCallback: TerminateListener
    lateinit var handler: Handler
    var communityCallback: StepListener? = null
    var mode: Int = 0
}
