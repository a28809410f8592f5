/*
 * Identifies whose info card to show, the source page (1 by default) and an optional earlier chat
 * item, which preMessageWrapper exposes under a second name.
 */
package user.model

import chat.dialog.DialogChatItem
import java.io.Serializable

data class UserInfoCard(var userId: Long, var fromPage: Int = 1, var preMessageWraperInfo: DialogChatItem? = null
) : Serializable {
    /** preMessageWraperInfo under the name the card screens read. */
    val preMessageWrapper: DialogChatItem?
        get() = preMessageWraperInfo

    override fun toString(): String {
        return "UserInfoCardBean(userId=$userId, fromPage=$fromPage, preMessageWraperInfo=$preMessageWraperInfo)"
    }

    companion object
}
