package app.chat.common

/** What the member list of a chat group or community is opened for (MemberListEnterParams.memberType). */
enum class MemberType {
    SHOW_CHAT_GROUP_MEMBER,
    KILL_OUT_CHAT_GROUP_MEMBER,
    SET_MUTE_FOR_CHAT_GROUP_MEMBER,
    SELECT_CHAT_GROUP_MEMBER,
    SELECT_CHAT_GROUP_MANAGER,
    DELETE_CHAT_GROUP_MANAGER,
    SELECT_COMMUNITY_MANAGER,
    DELETE_COMMUNITY_MANAGER,
    TRANSFER_COMMUNITY_OWNER,
}
