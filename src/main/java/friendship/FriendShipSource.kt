/*
 * The follow source sent with a follow request made from a user card: the page the card was
 * opened from (UserInfoCard.fromPage), as the ImPageType names the friend server knows.
 */
package friendship

import app.im4.ImPageType
import user.model.UserInfoCard

object FriendShipSource {
    fun of(card: UserInfoCard?): String {
        val type = when (card?.fromPage) {
            // room: online list, talk and game live bar, audience
            4, 6, 12 -> ImPageType.ROOM_PAGE_CARD
            // chat room, chat and official messages
            1, 2, 13 -> ImPageType.CHAT_PAGE_CARD
            11 -> ImPageType.MEMBER_LIST_PAGE_CARD
            14 -> ImPageType.SEARCH_RESULT_CARD
            else -> ImPageType.OTHER
        }
        return type.pageName
    }
}
