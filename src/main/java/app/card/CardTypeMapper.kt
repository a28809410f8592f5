/*
 * Converts a user card's fromPage code into the pageName string of an ImPageType, with unknown or
 * missing cards falling back to OTHER.
 */
package app.card

import app.im4.ImPageType
import user.model.UserInfoCard

object CardTypeMapper {

    /**
     * Map a [UserInfoCard] (or null) to the corresponding [ImPageType] pageName string.
     *
     * Mapping:
     *  - null                    → ImPageType.OTHER
     *  - fromPage == 1, 2 or 10  → ImPageType.CHAT_PAGE_CARD
     *  - fromPage == 4, 6, 12    → ImPageType.ROOM_PAGE_CARD
     *  - fromPage == 11          → ImPageType.MEMBER_LIST_PAGE_CARD
     *  - fromPage == 14          → ImPageType.SEARCH_RESULT_CARD
     *  - else                    → ImPageType.OTHER
     */
    fun toCardTypeName(userCardInfoBean: UserInfoCard?): String {
        if (userCardInfoBean == null) return ImPageType.OTHER.pageName

        return when (userCardInfoBean.fromPage) {
            1, 2, 10 -> ImPageType.CHAT_PAGE_CARD.pageName
            4, 6 -> ImPageType.ROOM_PAGE_CARD.pageName
            11 -> ImPageType.MEMBER_LIST_PAGE_CARD.pageName
            // Code 12 has its own branch but gives the same result as 4 and 6, so these arms can
            // be merged or reordered without changing any output.
            12 -> ImPageType.ROOM_PAGE_CARD.pageName
            14 -> ImPageType.SEARCH_RESULT_CARD.pageName
            else -> ImPageType.OTHER.pageName
        }
    }
}
