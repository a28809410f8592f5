/*
 * Where a user name is shown; the name decorations pick icon sizes and report names by it.
 */
package app.user.model

enum class SourceType {
    FROM_ME,
    FROM_USER_INFO,
    FROM_USER_CARD_DIALOG,
    FROM_IM_CHAT_ME,
    FROM_IM_CHAT_OTHER,
    FROM_ROOM_CHAT,
    FROM_ROOM_CHAT_WELCOME,
    FROM_ROOM_ONLINE,
    FROM_ROOM_MIC_RANK,
    FROM_FOLLOW,
    FROM_FOLLOW_PAGE_TEM,
    FROM_FOLLOW_PAGE_OFFICIAL_ITEM,
    FROM_FOLLOW_PAGE_INFO_ITEM,
    FROM_TOPIC,
    FROM_DYNAMIC_DETAIL,
    FROM_COMMUNITY_WELCOME,
    FROM_DIALOG_QUEUE,
    FROM_HOME_DRAWER,
    FROM_HOME_VIP_INFO,
    FROM_SEARCH,
    ROOM_PAGE
}
